/*
 * Defines a block with a six-way FACING and a WATERLOGGED flag, each backed by its own
 * ClosedNetherStarBarrelBlockEntity. Placement sets FACING from the placement context and
 * WATERLOGGED from the fluid at the target spot; rotation and mirroring change only FACING. The
 * shape is a core box plus two rim frames at the ends of the facing axis. Menu lookup, block
 * events, contents spilled on removal and the comparator value all go through the block entity
 * found at the position. Both the pick item and the fallback drop are EMPTY_BARREL.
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
import net.minecraft.world.level.ItemLike;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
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
import net.rensavo.moreblox.block.entity.ClosedNetherStarBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedNetherStarBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * FACING and WATERLOGGED are the only properties registered in m_7926_, and every state this
     * class builds sets both.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedNetherStarBarrelBlock() {
        // The trailing lambda answers false for every state, getter and position it is given.
        super(BlockBehaviour.Properties.m_284310_()
            .m_278183_()
            .m_280658_(NoteBlockInstrument.BASS)
            .m_284180_(MapColor.f_283825_)
            .m_60918_(SoundType.f_56736_)
            .m_60978_(5.0F)
            .m_60955_()
            .m_278166_(PushReaction.BLOCK)
            .m_60924_((bs, br, bp) -> false));
        // The default state faces NORTH and is not waterlogged. m_5573_ starts from it and
        // overwrites both values, so only states made without a placement context keep these
        // defaults.
        this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
    }

    /**
     * Returns true for every argument, whatever fluid state is passed in.
     */
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter blockAndTintGetter, BlockPos pos, FluidState fluidState) {
        return true;
    }

    /**
     * The result depends only on the state's fluid state, which m_5888_ derives from WATERLOGGED.
     * Two states that differ only in FACING therefore give the same answer.
     */
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    /**
     * Constant 0 for every state and position.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * Returns the same shape for every state and ignores FACING, unlike m_5940_.
     */
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Each case is the union of nine boxes on a 0–16 grid. There is a core from 1 to 15 on every
     * axis, plus two frames two units deep at both ends of the facing axis. Each frame is four
     * strips one unit wide around the core's 1–15 span.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        // SOUTH is the only one of the six directions with no case, so it reaches default.
        switch ((Direction) state.m_61143_(FACING)) {
            case NORTH:
                // NORTH places its frames at z 0–2 and z 14–16. For example, the strip 1,0,0 to
                // 15,1,2 is the bottom edge of the front frame.
                shape = Shapes.m_83124_(
                    this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    this.m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
                    this.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0),
                    this.m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
                    this.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
                    this.m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
                    this.m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
                    this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
                    this.m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0)
                );
                break;
            case EAST:
                // EAST and WEST list the same boxes in a different order, with frames at x 0–2 and
                // x 14–16. The shape therefore depends only on the axis, not on which way along it
                // the block faces.
                shape = Shapes.m_83124_(
                    this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    this.m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
                    this.m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0),
                    this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
                    this.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
                    this.m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
                    this.m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
                    this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
                    this.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0)
                );
                break;
            case WEST:
                shape = Shapes.m_83124_(
                    this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    this.m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
                    this.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0),
                    this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
                    this.m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
                    this.m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
                    this.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
                    this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
                    this.m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0)
                );
                break;
            case UP:
                // UP and DOWN also give one identical union, with frames at y 0–2 and y 14–16.
                shape = Shapes.m_83124_(
                    this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    this.m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
                    this.m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
                    this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
                    this.m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0),
                    this.m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
                    this.m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
                    this.m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
                    this.m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0)
                );
                break;
            case DOWN:
                shape = Shapes.m_83124_(
                    this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    this.m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
                    this.m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
                    this.m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
                    this.m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0),
                    this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
                    this.m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
                    this.m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
                    this.m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0)
                );
                break;
            default:
                // This branch is reached by SOUTH. It lists the same nine boxes as NORTH, so both
                // produce the same shape.
                shape = Shapes.m_83124_(
                    this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    this.m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
                    this.m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0),
                    this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
                    this.m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
                    this.m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
                    this.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
                    this.m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
                    this.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0)
                );
        }
        return shape;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here. Otherwise the m_61124_ calls on them in the
        // constructor and in m_5573_ would ask for a property the state does not have.
        builder.m_61104_(new Property[] { FACING, WATERLOGGED });
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // True only when the fluid type at the target position is exactly Fluids.f_76193_. Any
        // other fluid, or none at all, gives false.
        boolean isWaterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING does not take the context direction as it is. It takes the direction that
        // m_122424_ returns for it.
        return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, isWaterlogged);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is mapped through rot, so WATERLOGGED carries over unchanged.
        return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a Rotation for the current FACING and applied with m_60717_,
        // so it ends up as a FACING-only change as in m_6843_.
        return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
    }

    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports the fluid state of Fluids.f_76193_ built with
        // m_76068_(false). A dry state falls back to the superclass.
        return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if ((Boolean) state.m_61143_(WATERLOGGED)) {
            // This extra call happens only for waterlogged states. It passes the position, the
            // fluid and that fluid's m_6718_ value for this world.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        // The returned state always comes from super; this method itself never changes FACING or
        // WATERLOGGED.
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Picking this block yields an EMPTY_BARREL stack, not an item tied to this block.
        return new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get());
    }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // BLOCKED for every state and every mob.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // When the loot-based drops contain anything, they are returned untouched.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        } else {
            // EMPTY_BARREL is the fallback only when the loot result is empty. The list from
            // singletonList is immutable, so callers cannot add to it.
            return Collections.singletonList(new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get()));
        }
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when no block entity exists or when the one present does not implement
        // MenuProvider.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call creates a fresh entity bound to the given position and state.
        return new ClosedNetherStarBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The superclass result is discarded. The answer is the block entity's m_7531_ for the
        // same event id and parameter, or false when there is no entity.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Work happens only when the block itself changes. A change to FACING or WATERLOGGED on
        // the same block keeps the entity and its contents, and super is skipped as well.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedNetherStarBarrelBlockEntity) {
                ClosedNetherStarBarrelBlockEntity be = (ClosedNetherStarBarrelBlockEntity) blockEntity;
                // Contents are dropped before super runs, while the entity can still be found at
                // pos. m_46717_ is then called for pos and this block.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }

            // Super is called whenever the block changes, even when no matching block entity was
            // found.
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    /**
     * True for every state; the value itself comes from m_6782_.
     */
    public boolean m_7278_(BlockState state) {
        return true;
    }

    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // The value is AbstractContainerMenu.m_38938_ over the entity's contents. It falls back to
        // 0 when the entity is missing or of another type.
        return tileentity instanceof ClosedNetherStarBarrelBlockEntity be ? AbstractContainerMenu.m_38938_(be) : 0;
    }
}
