/*
 * Defines a block that points along one of six directions, can hold a fluid, and owns a
 * ClosedClayBallBarrelBlockEntity that does most of the work. The block state carries FACING and
 * WATERLOGGED. Placement, rotation and mirroring set FACING, while the fluid value drives the
 * fluid state and fluid scheduling. Menu lookup, block events, the integer from m_6782_ and
 * content dropping on removal are all forwarded to the block entity at the same position. Picking
 * the block, and breaking it when the normal drop list is empty, both yield the EMPTY_BARREL item
 * instead of this block.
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
import net.rensavo.moreblox.block.entity.ClosedClayBallBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedClayBallBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

    /**
     * Shared with DirectionalBlock, so FACING can take all six directions, including UP and DOWN.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * The lambda passed last answers false for every state, level and position. Strength is given
     * as 5f.
     */
    public ClosedClayBallBarrelBlock() {
        super(BlockBehaviour.Properties
                .m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_)
                .m_60978_(5f)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((bs, br, bp) -> false)
        );
        // The default state sets both properties that m_7926_ registers, so a freshly made state
        // points NORTH and holds no fluid.
        this.m_49959_(
                this
                        .f_49792_
                        .m_61090_()
                        .m_61124_(FACING, Direction.NORTH)
                        .m_61124_(WATERLOGGED, false)
        );
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Reads the fluid state that m_5888_ builds, so the answer changes with WATERLOGGED rather
        // than with FACING.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The same shape for every state and facing, unlike m_5940_ below.
        return Shapes.m_83040_();
    }

    /**
     * Returns the block's outline shape for its facing.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Each case joins a 14x14x14 core box (1 to 15 on every axis) with two rims, each 2 units
        // deep, at the two ends of the facing axis. For NORTH, the rims span z 0 to 2 and z 14 to
        // 16, and each rim is built from four bars: y 0 to 1, y 15 to 16, x 0 to 1 and x 15 to 16.
        // EAST and WEST place the rims along x, and UP and DOWN place them along y.
        return switch (state.m_61143_(FACING)) {
            case NORTH -> Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 0, 15, 1, 2),
                    m_49796_(15, 0, 0, 16, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2),
                    m_49796_(0, 0, 0, 1, 16, 2),
                    m_49796_(1, 0, 14, 15, 1, 16),
                    m_49796_(15, 0, 14, 16, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16),
                    m_49796_(0, 0, 14, 1, 16, 16));
            case EAST -> Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(14, 0, 1, 16, 1, 15),
                    m_49796_(14, 0, 15, 16, 16, 16),
                    m_49796_(14, 15, 1, 16, 16, 15),
                    m_49796_(14, 0, 0, 16, 16, 1),
                    m_49796_(0, 0, 1, 2, 1, 15),
                    m_49796_(0, 0, 15, 2, 16, 16),
                    m_49796_(0, 15, 1, 2, 16, 15),
                    m_49796_(0, 0, 0, 2, 16, 1));
            case WEST -> Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(0, 0, 1, 2, 1, 15),
                    m_49796_(0, 0, 0, 2, 16, 1),
                    m_49796_(0, 15, 1, 2, 16, 15),
                    m_49796_(0, 0, 15, 2, 16, 16),
                    m_49796_(14, 0, 1, 16, 1, 15),
                    m_49796_(14, 0, 0, 16, 16, 1),
                    m_49796_(14, 15, 1, 16, 16, 15),
                    m_49796_(14, 0, 15, 16, 16, 16));
            case UP -> Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 14, 0, 15, 16, 1),
                    m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 15, 15, 16, 16),
                    m_49796_(0, 14, 0, 1, 16, 16),
                    m_49796_(1, 0, 0, 15, 2, 1),
                    m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 15, 15, 2, 16),
                    m_49796_(0, 0, 0, 1, 2, 16));
            case DOWN -> Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 15, 15, 2, 16),
                    m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 0, 15, 2, 1),
                    m_49796_(0, 0, 0, 1, 2, 16),
                    m_49796_(1, 14, 15, 15, 16, 16),
                    m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 0, 15, 16, 1),
                    m_49796_(0, 14, 0, 1, 16, 16));
            // Builds the same nine boxes as NORTH, listed in a different order.
            default -> Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 14, 15, 1, 16),
                    m_49796_(0, 0, 14, 1, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16),
                    m_49796_(15, 0, 14, 16, 16, 16),
                    m_49796_(1, 0, 0, 15, 1, 2),
                    m_49796_(0, 0, 0, 1, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2),
                    m_49796_(15, 0, 0, 16, 16, 2));
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here before the constructor and the placement code
        // can set them.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Flag is true only when the fluid already at the target position has the same type as
        // Fluids.f_76193_, so placing the block into that fluid keeps the fluid.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from the context's m_7820_ direction after m_122424_, not from the clicked
        // face.
        return (BlockState) ((BlockState)
                this.m_49966_()
                        .m_61124_(FACING, context.m_7820_().m_122424_()))
                        .m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation only remaps FACING. WATERLOGGED is kept as it is.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Mirroring converts the mirror into a value derived from the current FACING and applies
        // it to the state through m_60717_.
        return state.m_60717_(mirrorIn.m_54846_(state
                .m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // When WATERLOGGED is set, reports the Fluids.f_76193_ state built with false. Otherwise
        // it falls back to the default fluid state.
        return state.m_61143_(WATERLOGGED)
                ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state,
                              Direction facing,
                              BlockState facingState,
                              LevelAccessor world,
                              BlockPos currentPos,
                              BlockPos facingPos) {
        // Whenever a neighbour changes while the block holds fluid, it schedules Fluids.f_76193_
        // at this position, using the value that fluid returns from m_6718_ for this world, so the
        // held fluid keeps being updated.
        if (state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Picking the block gives the EMPTY_BARREL item, not an item for this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Any drops produced by the inherited logic take priority. Only an empty list is replaced
        // with a single EMPTY_BARREL item.
        List<ItemStack> dropsOriginal = super.m_49635_(state,builder);
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when no block entity is present or when the block entity does not implement
        // MenuProvider.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ClosedClayBallBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // After super runs, the event id and parameter go to the block entity. The result is false
        // when there is no block entity at pos.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block type itself changes. A state-only change, such as a rotation or
        // a change of WATERLOGGED, skips the whole body, including the call to super.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            // The block entity is looked up and its contents are dropped before super is called. A
            // block entity of any other type drops nothing and does not trigger the m_46717_ call.
            if (blockEntity instanceof ClosedClayBallBarrelBlockEntity be) {
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // Returns true for every state, which makes m_6782_ below the source of this block's
        // integer output.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        // Returns the value AbstractContainerMenu.m_38938_ computes from the block entity, or 0
        // when no ClosedClayBallBarrelBlockEntity is present at pos.
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedClayBallBarrelBlockEntity be)
            return AbstractContainerMenu.m_38938_(be);
        else
            return 0;
    }
}
