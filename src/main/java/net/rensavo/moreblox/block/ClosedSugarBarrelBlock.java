/*
 * Defines a barrel block with a block entity, a facing and a waterlogged flag, plus per-facing
 * outline geometry. The facing is set on placement and changed by rotation and mirroring, and the
 * waterlogged flag is set from the fluid at the placement position. Menus, block events and the
 * number from m_6782_ are delegated to the block entity at the same position. When the block is
 * replaced by a different block, the entity's items are spilled before the base removal runs.
 * Pick-block gives EMPTY_BARREL, and so does breaking when the loot table produces nothing.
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
import net.rensavo.moreblox.block.entity.ClosedSugarBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mixes in SimpleWaterloggedBlock and EntityBlock, so the state must carry WATERLOGGED and each
 * placed block gets its own ClosedSugarBarrelBlockEntity.
 */
public class ClosedSugarBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

    /**
     * Reuses the shared property constants rather than defining new ones, so these values behave
     * like the same properties on other blocks.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedSugarBarrelBlock() {
        super(BlockBehaviour.Properties
                .m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_60918_(SoundType.f_56736_)
                .m_284180_(MapColor.f_283825_)
                .m_60978_(5.0F)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((state, getter, pos) -> {
                    // The predicate ignores its state, getter and position arguments and answers
                    // false for every block.
                    return false;
                })
        );
        // Default state starts facing NORTH and not waterlogged; both properties must already be
        // registered in m_7926_ for these assignments to be valid.
        m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    /**
     * Returns true for every state and position, so the fluid overlay is never suppressed by this
     * block.
     */
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState p_60547_, @NotNull BlockGetter p_60548_, @NotNull BlockPos p_60549_) {
        // The answer depends only on the state passed in; the getter and position are ignored.
        return p_60547_.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, @NotNull BlockGetter worldIn, @NotNull BlockPos pos) {
        // Returns 0 regardless of facing or waterlogging.
        return 0;
    }
    @Override
    public @NotNull VoxelShape m_5909_(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // This shape is the same for every state, unlike m_5940_, which varies with FACING.
        return Shapes.m_83040_();
    }

    @Override
    public @NotNull VoxelShape m_5940_(BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Every case unions the same core with arguments 1..15 on all three axes and eight thinner
        // pieces forming two square rims, one at each end of the facing axis, each two units deep.
        // For NORTH the rims sit at z 0..2 and z 14..16; opposite facings list the same nine
        // argument groups in a different order, so NORTH and the default case share geometry, as
        // do EAST with WEST and UP with DOWN.
        return switch (state.m_61143_(FACING)) {
            case NORTH -> Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                    m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D),
                    m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D),
                    m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D),
                    m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D),
                    m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D),
                    m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D),
                    m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D),
                    m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D));
            // Here the rims lie at x 0..2 and x 14..16, spanning y and z.
            case EAST -> Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), m_49796_(14.0D, 0.0, 1.0, 16.0, 1.0, 15.0),
                    m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D), m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D),
                    m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D), m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D),
                    m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D), m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D),
                    m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D));
            case WEST -> Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                    m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D),
                    m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D),
                    m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D),
                    m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D),
                    m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D),
                    m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D),
                    m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D),
                    m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D));
            // Here the rims lie at y 0..2 and y 14..16, spanning x and z.
            case UP -> Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                    m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D),
                    m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
                    m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D),
                    m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D),
                    m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D),
                    m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
                    m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D),
                    m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D));
            case DOWN -> Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                    m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D),
                    m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
                    m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D),
                    m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D),
                    m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D),
                    m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
                    m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D),
                    m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D));
            // Only SOUTH reaches this case, since the other five directions are handled above.
            default -> Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                    m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D),
                    m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D),
                    m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D),
                    m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D),
                    m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D),
                    m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D),
                    m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D),
                    m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D));
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be listed here, or the constructor and m_5573_ could not assign
        // them on this block's states.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The flag is true only when the fluid at the placement position has type Fluids.f_76193_,
        // the same fluid m_5888_ reports for waterlogged states.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING is taken from the placement context's direction passed through m_122424_, not
        // from the clicked face.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING changes under rotation; WATERLOGGED keeps its value.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public @NotNull FluidState m_5888_(BlockState state) {
        // While waterlogged the block reports a fluid state built from Fluids.f_76193_; otherwise
        // it falls back to the base block's fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, @NotNull LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Each neighbour update on a waterlogged block schedules a fluid tick at this
            // position, using the delay that fluid gives for this world, so the fluid keeps
            // flowing.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        // The base result is returned unchanged, so neighbour changes never alter FACING or
        // WATERLOGGED here.
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull BlockState state, @NotNull HitResult target, @NotNull BlockGetter world, BlockPos pos, @NotNull Player player) {
        // Pick-block always gives the EMPTY_BARREL item, never an item for this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public @NotNull BlockPathTypes getBlockPathType(BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, Mob entity) {
        // Every mob's pathfinding treats this block as BLOCKED, whatever its state.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public @NotNull List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        @NotNull List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // A non-empty loot result is kept as is; an empty one becomes a single EMPTY_BARREL stack
        // of count 1, so breaking always drops at least one item.
        return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    @Nullable
    public MenuProvider m_7246_(@NotNull BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity blockEntity = worldIn.m_7702_(pos);
        // Returns null when there is no block entity at the position or it does not implement
        // MenuProvider.
        return blockEntity instanceof MenuProvider ? (MenuProvider) blockEntity : null;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placement creates a new entity bound to this position and state.
        return new ClosedSugarBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, int eventID, int eventParam) {
        // The base result is discarded; the return value comes only from the block entity and is
        // false when none exists.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity != null && blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes, not for state-only changes such as rotation or
        // waterlogging, so the entity and its items survive those changes.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedSugarBarrelBlockEntity be) {
                // Items are spilled while the entity still exists, before the base removal call
                // below runs.
                Containers.m_19002_(world, pos, be);
                // Neighbours are notified after the contents leave, so anything reading this
                // container through m_6782_ sees the emptied state.
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(@NotNull BlockState state) {
        // True for every state; the number itself comes from m_6782_.
        return true;
    }

    @Override
    public int m_6782_(@NotNull BlockState blockState, @NotNull Level world, @NotNull BlockPos pos) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if(blockEntity instanceof ClosedSugarBarrelBlockEntity be) {
            // The value is computed from the entity's contents by AbstractContainerMenu.m_38938_.
            return AbstractContainerMenu.m_38938_(be);
        }
        // A missing or different block entity yields 0.
        return 0;
    }
}
