/*
 * Defines a directional, waterloggable barrel block whose items are held by a
 * ClosedKelpBarrelBlockEntity. Placement picks a facing and a water flag, the two state properties
 * registered in m_7926_, and the shape, fluid, rotation and mirror methods read those two values.
 * Menu lookup, block events and comparator output are passed to the block entity found at the
 * position. When the block is replaced by a different block, its contents are spilled. The
 * pick-block item and the fallback drop are both MorebloxModBlocks.EMPTY_BARREL, not this block.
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
import net.rensavo.moreblox.block.entity.ClosedKelpBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedKelpBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

    /**
     * FACING and WATERLOGGED must both stay registered in m_7926_, because the constructor and
     * m_5573_ set both, and setting a property that is not in the state definition fails.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedKelpBarrelBlock() {
        // The lambda given to m_60924_ answers false for every state, world and position, and 5.0F
        // is the value passed to m_60978_.
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5.0F).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((state, world, pos) -> {
            return false;
        }));
        // Default state is facing NORTH and dry. m_5573_ replaces both values when the block is
        // placed.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluid) {
        return true;
    }

    /**
     * True only when the state carries no fluid, so a waterlogged barrel answers false because
     * m_5888_ then returns water.
     */
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    /**
     * Returns 0 for every state and position.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * Returns the same fixed shape from Shapes.m_83040_ for every facing, unlike m_5940_, which
     * varies with FACING.
     */
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Builds the shape as a core cube from 1 to 15 on each axis, in sixteenths of a block, joined
     * with eight boxes that form two rims: a one-unit-thick ring, two units deep, at each end of
     * the facing axis. For NORTH the rings sit at z 0 to 2 and z 14 to 16. Because both ends get a
     * ring, opposite facings (NORTH and default, EAST and WEST, UP and DOWN) produce the same
     * volume and differ only in the order of the boxes.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        switch ((Direction)state.m_61143_(FACING)) {
            case NORTH:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D), this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D), this.m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D), this.m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D), this.m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D), this.m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D)});
                break;
            case EAST:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D), this.m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D), this.m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D), this.m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D), this.m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D), this.m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D)});
                break;
            case WEST:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D), this.m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D), this.m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D), this.m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D), this.m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D), this.m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D), this.m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D)});
                break;
            case UP:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D), this.m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D), this.m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D), this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D), this.m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D)});
                break;
            case DOWN:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D), this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D), this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D), this.m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D), this.m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D), this.m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D)});
                break;
            // Reached only for SOUTH, the one facing without its own case. Its rings lie on the z
            // axis, as with NORTH.
            default:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D), this.m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D), this.m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D), this.m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D), this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D)});
        }

        return shape;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, WATERLOGGED});
    }

    /**
     * Faces opposite the placer's nearest looking direction (m_7820_ then m_122424_). It starts
     * waterlogged when the fluid at the target position is Fluids.f_76193_, the same fluid m_5888_
     * reports for a waterlogged state.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        return (BlockState)this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    /**
     * Only FACING is rotated; WATERLOGGED is carried over unchanged.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
    }

    /**
     * Mirroring is expressed as a rotation: the mirror supplies the rotation that maps the current
     * facing to its mirrored one, and that rotation is applied to the state.
     */
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Waterlogged states report a non-falling Fluids.f_76193_ state (m_76068_ with false); dry
        // states defer to the parent.
        return (Boolean)state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // On any neighbour change, a waterlogged barrel schedules a tick of its fluid after that
        // fluid's own delay (m_6718_), so the water can react to the changed neighbour.
        if ((Boolean)state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    /**
     * Picking the block yields an empty barrel item, not this block.
     */
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        return new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get());
    }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // Keeps the parent's drops when there are any. Only an empty list falls back to a single
        // empty barrel, so the returned list is never empty.
        return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new ItemStack((ItemLike)MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Null when the block entity is missing or is not a MenuProvider, in which case no menu is
        // offered.
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ClosedKelpBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The parent handles the event first, but its result is discarded. The block entity's
        // answer is returned, or false when there is no block entity.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to a different block spills the items and calls the parent. A state-only
        // change, such as toggling WATERLOGGED or rotating FACING, skips both, so the block entity
        // and its contents are kept.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedKelpBarrelBlockEntity) {
                ClosedKelpBarrelBlockEntity be = (ClosedKelpBarrelBlockEntity) blockEntity;
                // Drops every stored stack into the world, then notifies neighbours so that
                // comparators stop reading the old contents.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    /**
     * Returning true lets comparators read this block through m_6782_.
     */
    public boolean m_7278_(BlockState state) {
        return true;
    }

    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        // The signal is computed by AbstractContainerMenu.m_38938_ from the block entity's slots.
        // Any other block entity, or none, gives 0.
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedKelpBarrelBlockEntity) {
            ClosedKelpBarrelBlockEntity be = (ClosedKelpBarrelBlockEntity) tileentity;
            return AbstractContainerMenu.m_38938_(be);
        } else {
            return 0;
        }
    }
}
