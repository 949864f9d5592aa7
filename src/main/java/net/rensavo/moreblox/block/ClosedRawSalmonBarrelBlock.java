/*
 * Implements a barrel block that faces any of six directions, can hold water, and hands its
 * container work to a ClosedRawSalmonBarrelBlockEntity. Its state holds FACING and WATERLOGGED,
 * which m_7926_ registers together; placement sets them from the context, and rotation and
 * mirroring remap FACING, which also selects the outline shape. m_142194_ creates the block entity
 * for each position, and later calls find it again by position to serve menus, block events and
 * the integer from m_6782_, and to spill its contents when the block is replaced. Pick-block gives
 * the EMPTY_BARREL item, and so does breaking when the loot list comes back empty.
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
import net.rensavo.moreblox.block.entity.ClosedRawSalmonBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedRawSalmonBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

    /**
     * FACING and WATERLOGGED reuse the shared property instances, so every state of this block
     * carries exactly these two values.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedRawSalmonBarrelBlock() {
        // The last setter takes a lambda that returns false for every state, reader and position,
        // whatever it is asked.
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_)
                .m_60978_(5.0F)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((bs, br, bp) -> false));
        // Starts from f_49792_ with FACING NORTH and WATERLOGGED false, then passes that state to
        // m_49959_; both properties must already be registered by m_7926_, or setting them fails.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_())
                .m_61124_(FACING, Direction.NORTH))
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        // Returns true for every state and position, so the fluid overlay never depends on
        // WATERLOGGED.
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        FluidState fluidstate = state.m_60819_();
        return fluidstate.m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Gives 0 for every state, position and world.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns the same fixed Shapes.m_83040_ value for every facing, unlike the
        // facing-dependent shape in m_5940_.
        return Shapes.m_83040_();
    }

    /**
     * The shape is a union of a centre box from 1 to 15 on each axis of the 0 to 16 grid, plus
     * eight thin pieces that form a frame two units deep at each end of the FACING axis. For
     * example, NORTH puts frames at z 0 to 2 and z 14 to 16, while EAST puts them at x 0 to 2 and
     * x 14 to 16.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        switch ((Direction)state.m_61143_(FACING)) {
            case NORTH:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), new VoxelShape[]{m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0)});
                break;
            case EAST:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), new VoxelShape[]{m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0)});
                break;
            case WEST:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), new VoxelShape[]{m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0)});
                break;
            case UP:
                // UP and DOWN list the same boxes in a different order, so both give the same
                // frames at y 0 to 2 and y 14 to 16.
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), new VoxelShape[]{m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0)});
                break;
            case DOWN:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), new VoxelShape[]{m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0)});
                break;
            // Direction has six values, so only SOUTH reaches this branch; its frames sit at the
            // same z ranges as NORTH.
            default:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), new VoxelShape[]{m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0)});
        }
        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every m_61124_ call in this class on FACING or WATERLOGGED depends on this registration.
        builder.m_61104_(new Property[]{FACING, WATERLOGGED});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // flag is true only when the fluid at the placed position is Fluids.f_76193_, the same
        // fluid that m_5888_ reports when the block is waterlogged.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from m_122424_ applied to the context's m_7820_ direction, not from that
        // direction directly.
        return (BlockState)((BlockState)this.m_49966_()
                .m_61124_(FACING, context.m_7820_().m_122424_())
                .m_61124_(WATERLOGGED, flag));
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is remapped through the rotation, and WATERLOGGED carries over unchanged.
        return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Mirroring is done by turning the mirror into a rotation of the current FACING and
        // applying it with m_60717_.
        return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports f_76193_'s m_76068_(false) state, and otherwise it defers to
        // the superclass.
        return (Boolean)state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if ((Boolean)state.m_61143_(WATERLOGGED)) {
            // On each neighbour update while waterlogged, a fluid tick is scheduled at this
            // block's own position, with the delay from m_6718_; the superclass result is then
            // returned unchanged.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Pick-block always gives an EMPTY_BARREL stack, never an item for this block.
        return new ItemStack((ItemLike)MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Reports BLOCKED to every mob, whatever the state.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // A non-empty list from the superclass is returned as it is; otherwise breaking yields
        // exactly one EMPTY_BARREL stack.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack((ItemLike)MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        // Returns null when nothing is at the position or the block entity is not a MenuProvider,
        // so callers must handle null.
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call builds a fresh block entity for the given position and state.
        return new ClosedRawSalmonBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The superclass result is discarded; the event's outcome comes from the block entity's
        // m_7531_, or false when no block entity exists.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // The work runs only when the block type changes, so changes to FACING or WATERLOGGED
        // alone keep the block entity and skip the superclass call.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedRawSalmonBarrelBlockEntity) {
                ClosedRawSalmonBarrelBlockEntity be = (ClosedRawSalmonBarrelBlockEntity)blockEntity;
                // Contents are spilled through Containers.m_19002_ and neighbours are notified
                // with m_46717_ before the superclass runs, while the block entity can still be
                // read.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // Returns true for every state, which pairs with m_6782_ below.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        // The value comes from the block entity's contents through AbstractContainerMenu.m_38938_;
        // when the block entity is missing or of another type, the result is 0.
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedRawSalmonBarrelBlockEntity) {
            ClosedRawSalmonBarrelBlockEntity be = (ClosedRawSalmonBarrelBlockEntity)tileentity;
            return AbstractContainerMenu.m_38938_(be);
        }
        return 0;
    }
}
