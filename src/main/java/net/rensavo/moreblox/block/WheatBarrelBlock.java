/*
 * Defines a directional, waterloggable barrel block whose inventory lives in a
 * WheatBarrelBlockEntity at the same position. Block state holds FACING and WATERLOGGED: placement
 * sets both, rotation and mirroring turn FACING, and the outline shape is chosen from FACING.
 * After m_6807_ runs, the block schedules a tick on itself 10 ticks ahead, and each tick runs
 * OpenBarrelUpdateTickProcedure at its coordinates and then schedules the next one, so the chain
 * never ends on its own. Menus, block events, dropped contents and the container-derived signal
 * all look up the block entity at the block's own position.
 */
package net.rensavo.moreblox.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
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
import net.rensavo.moreblox.block.entity.WheatBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class WheatBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public WheatBarrelBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5.0f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
        // The default state must set both properties registered in m_7926_; a new block starts
        // facing NORTH and not waterlogged.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
    }
    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Returns true only when the state's fluid state is empty. Through m_5888_, a WATERLOGGED
        // state reports water, so a waterlogged barrel returns false.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Each shape is a 1..15 core cube plus four frame strips at each end of the FACING axis,
        // in 0..16 block units. For example, NORTH puts strips at z 0..2 and z 14..16, and UP and
        // DOWN put them at y 0..2 and y 14..16.
        return switch (state.m_61143_(FACING)) {
            // With cases for NORTH, EAST, WEST, UP and DOWN, only SOUTH reaches this branch. It
            // uses the same z-axis boxes as NORTH, listed in a different order.
            default -> Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0));
            case NORTH -> Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0));
            case EAST -> Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0));
            case WEST -> Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0));
            case UP -> Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0));
            case DOWN -> Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0), m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0), m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0));
        };
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The barrel is waterlogged on placement only if the fluid already at the target position
        // is the same fluid type that m_5888_ reports for WATERLOGGED states.
        boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING is not taken directly from the context; it is the context's direction passed
        // through m_122424_.
        return (BlockState)((BlockState)this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, waterlogged);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation changes only FACING; WATERLOGGED is kept.
        return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // When WATERLOGGED is true, this reports water with m_76068_(false); otherwise it defers
        // to Block's own fluid state.
        return (Boolean)state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if ((Boolean)state.m_61143_(WATERLOGGED)) {
            // While waterlogged, each neighbour update schedules a water tick at the barrel's
            // position, using the fluid's own delay for this world, so the contained water keeps
            // reacting to its surroundings.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Picking the block gives an EMPTY_BARREL item, not an item for this block.
        return new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get());
    }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Mob pathfinding treats the position as BLOCKED whatever the outline shape is.
        return BlockPathTypes.BLOCKED;
    }
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // The loot-table result is used whenever it is non-empty. Only an empty result falls back
        // to a single EMPTY_BARREL stack.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        } else
            return Collections.singletonList(
                    new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get())
            );
    }

    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(blockstate, world, pos, oldState, moving);
        // This starts the self-rescheduling tick chain that m_213897_ continues every 10 ticks.
        world.m_186460_(pos, this, 10);
    }

    @Override
    public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        super.m_213897_(blockstate, world, pos, random);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // The procedure receives the server world and integer block coordinates, not the block
        // state or the block entity.
        OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
        // Reschedule so the procedure keeps running every 10 ticks
        world.m_186460_(pos, this, 10);
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when no block entity is present or when it is not a MenuProvider.
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WheatBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // The block event is handed to the block entity at this position, and its answer becomes
        // the result. Without a block entity the result is false, and the return value of super is
        // ignored.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents are dropped only when the block type itself changes. A change of state alone,
        // such as a new FACING or WATERLOGGED, skips this whole branch, super included, so the
        // block entity and its items stay.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof WheatBarrelBlockEntity be) {
                // Items are spilled at the position before super runs, while the block entity can
                // still be found there.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public boolean m_7278_(BlockState state) {
        // Returns true for every state, so m_6782_ is always consulted for this block.
        return true;
    }

    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // The signal comes from the block entity's contents through
        // AbstractContainerMenu.m_38938_. It is 0 when the position holds no
        // WheatBarrelBlockEntity.
        if (tileentity instanceof WheatBarrelBlockEntity inv) {
            return AbstractContainerMenu.m_38938_(inv);
        } else {
            return 0;
        }
    }
}
