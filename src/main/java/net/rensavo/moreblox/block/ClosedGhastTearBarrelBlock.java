/*
 * Defines a directional container block that can hold a fluid. Its state has a FACING and a
 * WATERLOGGED property, and its storage lives in ClosedGhastTearBarrelBlockEntity. At placement,
 * m_5573_ sets FACING from the click context and sets WATERLOGGED from the fluid at that position.
 * From then on, m_5888_ and m_7417_ keep the fluid behaviour in step with that flag. Menus, block
 * events and the m_6782_ signal are delegated to the block entity. Its contents are scattered only
 * when the block is replaced by a different block, and pick-block and empty loot both yield
 * EMPTY_BARREL.
 */
package net.rensavo.moreblox.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.moreblox.block.entity.ClosedGhastTearBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedGhastTearBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Reuses DirectionalBlock's property, so all six directions are possible, and m_5940_ has a
     * case for each of them.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedGhastTearBarrelBlock() {
        // The last predicate, m_60924_, returns false for every state, getter and position.
        super(Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_)
                .m_60978_(5.0F)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((bs, br, bp) -> false));

        // Starting state is FACING NORTH with WATERLOGGED false, and m_5573_ replaces both when
        // the block is placed.
        m_49959_((BlockState) ((BlockState) ((BlockState) (this.f_49792_.m_61090_()))
                .m_61124_(FACING, Direction.NORTH))
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
            FluidState fluidstate) {
        // Returns true for every state, whether or not the block holds fluid.
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // The result follows the fluid state from m_5888_, so it can differ between the two
        // WATERLOGGED values.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 0 for every state and position.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns the same Shapes.m_83040_ shape for every state and ignores FACING, unlike
        // m_5940_, which depends on the facing.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;

        // Inner body plus the rims at both ends, oriented along the facing axis
        switch ((Direction) state.m_61143_(FACING)) {
            case NORTH:
                // For NORTH the end rims sit at z 0–2 and z 14–16. Each rim is a square frame made
                // of a bottom strip (x 1–15, y 0–1), a top strip (y 15–16) and two full-height
                // side strips (x 0–1 and x 15–16) around the 1–15 body cube.
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(1, 0, 0, 15, 1, 2),
                        m_49796_(15, 0, 0, 16, 16, 2),
                        m_49796_(1, 15, 0, 15, 16, 2),
                        m_49796_(0, 0, 0, 1, 16, 2),
                        m_49796_(1, 0, 14, 15, 1, 16),
                        m_49796_(15, 0, 14, 16, 16, 16),
                        m_49796_(1, 15, 14, 15, 16, 16),
                        m_49796_(0, 0, 14, 1, 16, 16));
                break;
            case EAST:
                // For EAST the same frames lie across the x axis, at x 0–2 and x 14–16, with the
                // side strips running along z.
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(14, 0, 1, 16, 1, 15),
                        m_49796_(14, 0, 15, 16, 16, 16),
                        m_49796_(14, 15, 1, 16, 16, 15),
                        m_49796_(14, 0, 0, 16, 16, 1),
                        m_49796_(0, 0, 1, 2, 1, 15),
                        m_49796_(0, 0, 15, 2, 16, 16),
                        m_49796_(0, 15, 1, 2, 16, 15),
                        m_49796_(0, 0, 0, 2, 16, 1));
                break;
            case WEST:
                // WEST uses the same boxes as EAST in a different order, because the shape is
                // symmetric along its axis.
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(0, 0, 1, 2, 1, 15),
                        m_49796_(0, 0, 0, 2, 16, 1),
                        m_49796_(0, 15, 1, 2, 16, 15),
                        m_49796_(0, 0, 15, 2, 16, 16),
                        m_49796_(14, 0, 1, 16, 1, 15),
                        m_49796_(14, 0, 0, 16, 16, 1),
                        m_49796_(14, 15, 1, 16, 16, 15),
                        m_49796_(14, 0, 15, 16, 16, 16));
                break;
            case UP:
                // For UP the frames lie flat at y 0–2 and y 14–16, with the strips running along x
                // and z.
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(1, 14, 0, 15, 16, 1),
                        m_49796_(15, 14, 0, 16, 16, 16),
                        m_49796_(1, 14, 15, 15, 16, 16),
                        m_49796_(0, 14, 0, 1, 16, 16),
                        m_49796_(1, 0, 0, 15, 2, 1),
                        m_49796_(15, 0, 0, 16, 2, 16),
                        m_49796_(1, 0, 15, 15, 2, 16),
                        m_49796_(0, 0, 0, 1, 2, 16));
                break;
            case DOWN:
                // DOWN combines the same boxes as UP, since both ends of the shape are identical.
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(1, 0, 15, 15, 2, 16),
                        m_49796_(15, 0, 0, 16, 2, 16),
                        m_49796_(1, 0, 0, 15, 2, 1),
                        m_49796_(0, 0, 0, 1, 2, 16),
                        m_49796_(1, 14, 15, 15, 16, 16),
                        m_49796_(15, 14, 0, 16, 16, 16),
                        m_49796_(1, 14, 0, 15, 16, 1),
                        m_49796_(0, 14, 0, 1, 16, 16));
                break;
            default:
                // Combines the same boxes as the NORTH case.
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(1, 0, 14, 15, 1, 16),
                        m_49796_(0, 0, 14, 1, 16, 16),
                        m_49796_(1, 15, 14, 15, 16, 16),
                        m_49796_(15, 0, 14, 16, 16, 16),
                        m_49796_(1, 0, 0, 15, 1, 2),
                        m_49796_(0, 0, 0, 1, 16, 2),
                        m_49796_(1, 15, 0, 15, 16, 2),
                        m_49796_(15, 0, 0, 16, 16, 2));
                break;
        }
        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor, m_5573_, m_6843_ and
        // m_5888_ all read or set them.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // This is an identity comparison, so the flag is true only when the fluid type at the
        // placement position is exactly Fluids.f_76193_. Any other fluid, or no fluid, leaves it
        // false.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING is taken from context.m_7820_() passed through m_122424_, and the flag from the
        // line above becomes WATERLOGGED.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())
                .m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is transformed by the rotation, and WATERLOGGED carries over unchanged.
        return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror is converted into a Rotation derived from the current FACING, and that
        // rotation is then applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Ties the fluid to the flag: WATERLOGGED true yields Fluids.f_76193_.m_76068_(false), and
        // false defers to Block's default.
        return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
            BlockPos currentPos, BlockPos facingPos) {
        if ((Boolean) state.m_61143_(WATERLOGGED)) {
            // While the block is flagged, every neighbour change schedules a tick for
            // Fluids.f_76193_ at this position, using that fluid's own m_6718_ delay.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
            Player player) {
        // Pick-block gives an EMPTY_BARREL item, not an item tied to this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Mob pathing treats the block as BLOCKED for every state, independent of the shapes
        // above.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // Loot from the superclass takes priority. For example, when that list is empty, the
        // result is exactly one EMPTY_BARREL stack.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when there is no block entity at pos, or when it does not implement
        // MenuProvider.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placement gets its own new block entity bound to this position and state.
        return new ClosedGhastTearBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The superclass result is discarded, and the event is forwarded to the block entity. The
        // method returns false when no block entity exists.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Acts only when the block type changes. A state-only change, such as a rotation or the
        // WATERLOGGED flag flipping, keeps the block entity and its contents, and super.m_6810_ is
        // not called in that case.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedGhastTearBarrelBlockEntity be) {
                // Contents are scattered at pos before super.m_6810_ runs, while the block entity
                // can still be read. world.m_46717_ is then called with this block.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // Returns true for every state, and the matching value comes from m_6782_.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        // The value is computed from the block entity's contents by
        // AbstractContainerMenu.m_38938_. It is 0 when the block entity is missing or of another
        // type.
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedGhastTearBarrelBlockEntity be)
            return AbstractContainerMenu.m_38938_(be);
        else {
            return 0;
        }
    }
}
