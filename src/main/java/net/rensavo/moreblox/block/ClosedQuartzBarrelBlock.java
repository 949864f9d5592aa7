/*
 * Defines a barrel block that faces a direction, can hold a fluid, and keeps its contents in a
 * ClosedQuartzBarrelBlockEntity created for each position. Placement sets FACING and WATERLOGGED
 * from the placement context, and rotation and mirroring rewrite FACING. The outline shape is
 * rebuilt from FACING on every call. Menu lookup, block events, the m_6782_ value and item
 * spilling on replacement all go through the block entity found at the position. Cloning gives an
 * EMPTY_BARREL item, and so do drops when the loot table yields nothing.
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
import net.rensavo.moreblox.block.entity.ClosedQuartzBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedQuartzBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Reuses DirectionalBlock's property rather than creating one, so its allowed values are that
     * property's own. This is why the shape switch handles UP and DOWN as well as the horizontal
     * directions.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedQuartzBarrelBlock() {
        // The final lambda ignores its state, getter and position and returns false, so that
        // predicate is false for every placed barrel.
        super(BlockBehaviour.Properties.m_284310_()
            .m_278183_()
            .m_280658_(NoteBlockInstrument.BASS)
            .m_284180_(MapColor.f_283825_)
            .m_60918_(SoundType.f_56736_)
            .m_60978_(5.0f)
            .m_60955_()
            .m_278166_(PushReaction.BLOCK) 
            .m_60924_((s, g, p) -> false));
        // Only the default state is set here; m_5573_ replaces both values when a player places
        // the block.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(WATERLOGGED, false));
    }

    /**
     * Returns true for every state, position and fluid.
     */
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    /**
     * Depends only on the state's own fluid state, so the answer changes when WATERLOGGED flips,
     * through m_5888_.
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

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns the same Shapes result for every state, so FACING has no effect here, unlike
        // m_5940_.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Each case joins nine boxes on a 0 to 16 grid: a core from 1 to 15 on every axis, plus a
        // one-unit-thick rim, two units deep, at each end along the facing axis. For NORTH the
        // rims span z 0 to 2 and z 14 to 16, and each is four strips framing the core's edge.
        VoxelShape shape;
        switch (state.m_61143_(FACING)) {
            case NORTH:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0));
                break;
            case EAST:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0));
                break;
            case WEST:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0));
                break;
            case UP:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0), 
                        m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0));
                break;
            case DOWN:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0), 
                        m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0));
                break;
            // Only SOUTH reaches here. It lists the same boxes as NORTH in a different order, so
            // the union is identical.
            default:
                shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0));
                break;
        }
        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The constructor, m_5573_ and the rotate and mirror methods all set FACING and
        // WATERLOGGED, so both must be registered here.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // WATERLOGGED becomes true only when the fluid already at the target position is the same
        // fluid constant that m_5888_ reports for a waterlogged state.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from the context's direction passed through m_122424_, not from that
        // direction directly.
        return this.m_49966_()
            .m_61124_(FACING, context.m_7820_().m_122424_())
            .m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Unlike m_6843_, this turns the whole state by the rotation the mirror derives from the
        // current FACING.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports the fixed fluid state built with false. Any other state
        // falls back to the parent's fluid.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Whenever a neighbour update reaches a waterlogged barrel, the fluid and its m_6718_
        // value for this world are passed to the level at this position before the parent handles
        // the update.
        if (state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // The cloned item is EMPTY_BARREL, not this block, whatever the state or hit target.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Every mob gets BLOCKED here, whatever the state or position.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // A non-empty loot result is returned unchanged. Only an empty one is replaced by a single
        // EMPTY_BARREL stack.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when the position holds no block entity or one that does not implement
        // MenuProvider.
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call makes a fresh block entity that is bound to the given position and state.
        return new ClosedQuartzBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // The parent call runs first, but its result is discarded. The answer comes from the block
        // entity, or is false if none exists.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block type changes. A change to FACING or WATERLOGGED alone keeps the
        // same block, so neither the spill nor the parent call happens.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedQuartzBarrelBlockEntity) {
                ClosedQuartzBarrelBlockEntity be = (ClosedQuartzBarrelBlockEntity) blockEntity;
                // Spills the block entity's items into the world at this position, before the
                // parent call runs with the new state.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedQuartzBarrelBlockEntity) {
            // The value comes from AbstractContainerMenu.m_38938_ over the block entity's
            // contents. A position without a ClosedQuartzBarrelBlockEntity gives 0.
            return AbstractContainerMenu.m_38938_((ClosedQuartzBarrelBlockEntity) tileentity);
        }
        return 0;
    }
}
