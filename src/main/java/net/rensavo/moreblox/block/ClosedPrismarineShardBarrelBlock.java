/*
 * Defines a directional, waterloggable barrel block whose state carries FACING and WATERLOGGED.
 * Placement sets FACING from a direction the placement context supplies and sets WATERLOGGED from
 * the fluid already at the spot, while rotation and mirroring only rework FACING. The outline
 * shape is a core cube with two rim frames on the pair of faces along the facing axis. Each barrel
 * owns a ClosedPrismarineShardBarrelBlockEntity, and menu lookups, block events and the integer
 * from m_6782_ all go through it. When a different block replaces this one, the entity's contents
 * go to Containers before the default removal runs.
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
import net.rensavo.moreblox.block.entity.ClosedPrismarineShardBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

/**
 * Every state-reading method below assumes both FACING and WATERLOGGED exist on the state, which
 * m_7926_ guarantees.
 */
public class ClosedPrismarineShardBarrelBlock extends Block
        implements SimpleWaterloggedBlock, EntityBlock {

    /**
     * Orientation of the barrel, and the only property that m_6843_ and m_6943_ change.
     */
    public static final DirectionProperty FACING =
            DirectionalBlock.f_52588_;

    /**
     * True when the barrel shares its space with the fluid Fluids.f_76193_. Placement, m_5888_ and
     * m_7417_ all read it.
     */
    public static final BooleanProperty WATERLOGGED =
            BlockStateProperties.f_61362_;

    /**
     * Builds the block's fixed properties, then fixes the default state used by m_49966_ in
     * placement.
     */
    public ClosedPrismarineShardBarrelBlock() {

        // The lambda ignores its three arguments and returns false for every state and position.
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_)
                .m_60978_(5.0F)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((bs, br, bp) -> false)
        );

        // The defaults are NORTH and not waterlogged. Placement overrides both.
        m_49959_(
                f_49792_.m_61090_()
                        .m_61124_(FACING, Direction.NORTH)
                        .m_61124_(WATERLOGGED, false)
        );
    }

    /**
     * Returns true for every state, whatever the fluid or position.
     */
    public boolean shouldDisplayFluidOverlay(
            BlockState state,
            BlockAndTintGetter world,
            BlockPos pos,
            FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(
            BlockState state,
            BlockGetter reader,
            BlockPos pos) {

        // The result comes from the fluid the state reports, with no property of this block read
        // directly here.
        return state.m_60819_()
                .m_76178_();
    }

    @Override
    public int m_7753_(
            BlockState state,
            BlockGetter worldIn,
            BlockPos pos) {

        // A constant 0 for every state and position.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(
            BlockState state,
            BlockGetter world,
            BlockPos pos,
            CollisionContext context) {

        // The same shape is returned for every facing, unlike m_5940_.
        return Shapes.m_83040_();
    }

    /**
     * Coordinates run 0 to 16 across the block. Each case unions a 1..15 core with eight boxes
     * forming two rectangular frames, each 2 units deep, on the two faces along the facing axis.
     */
    @Override
    public VoxelShape m_5940_(
            BlockState state,
            BlockGetter world,
            BlockPos pos,
            CollisionContext context) {

        VoxelShape shape;

        // Because both ends are framed, opposite facings such as EAST and WEST give identical
        // volumes.
        switch (state.m_61143_(FACING)) {

            // For NORTH the front frame spans z 0..2: a bottom strip x 1..15 at y 0..1, a top
            // strip at y 15..16, and full-height side posts at x 0..1 and x 15..16. Together they
            // ring the whole 16 by 16 face.
            case NORTH -> shape = Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),

                    m_49796_(1, 0, 0, 15, 1, 2),
                    m_49796_(15, 0, 0, 16, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2),
                    m_49796_(0, 0, 0, 1, 16, 2),

                    m_49796_(1, 0, 14, 15, 1, 16),
                    m_49796_(15, 0, 14, 16, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16),
                    m_49796_(0, 0, 14, 1, 16, 16)
            );

            // The same frames as NORTH, moved to the x axis: x 14..16 and x 0..2, with strips
            // running along z.
            case EAST -> shape = Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),

                    m_49796_(14, 0, 1, 16, 1, 15),
                    m_49796_(14, 0, 15, 16, 16, 16),
                    m_49796_(14, 15, 1, 16, 16, 15),
                    m_49796_(14, 0, 0, 16, 16, 1),

                    m_49796_(0, 0, 1, 2, 1, 15),
                    m_49796_(0, 0, 15, 2, 16, 16),
                    m_49796_(0, 15, 1, 2, 16, 15),
                    m_49796_(0, 0, 0, 2, 16, 1)
            );

            case WEST -> shape = Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),

                    m_49796_(0, 0, 1, 2, 1, 15),
                    m_49796_(0, 0, 0, 2, 16, 1),
                    m_49796_(0, 15, 1, 2, 16, 15),
                    m_49796_(0, 0, 15, 2, 16, 16),

                    m_49796_(14, 0, 1, 16, 1, 15),
                    m_49796_(14, 0, 0, 16, 16, 1),
                    m_49796_(14, 15, 1, 16, 16, 15),
                    m_49796_(14, 0, 15, 16, 16, 16)
            );

            // The frames lie on the y axis, at y 14..16 and y 0..2, each ringing the horizontal
            // face.
            case UP -> shape = Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),

                    m_49796_(1, 14, 0, 15, 16, 1),
                    m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 15, 15, 16, 16),
                    m_49796_(0, 14, 0, 1, 16, 16),

                    m_49796_(1, 0, 0, 15, 2, 1),
                    m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 15, 15, 2, 16),
                    m_49796_(0, 0, 0, 1, 2, 16)
            );

            case DOWN -> shape = Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),

                    m_49796_(1, 0, 15, 15, 2, 16),
                    m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 0, 15, 2, 1),
                    m_49796_(0, 0, 0, 1, 2, 16),

                    m_49796_(1, 14, 15, 15, 16, 16),
                    m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 0, 15, 16, 1),
                    m_49796_(0, 14, 0, 1, 16, 16)
            );

            // Only SOUTH reaches this branch. It holds the same boxes as NORTH in a different
            // order, so the union is the same.
            default -> shape = Shapes.m_83124_(
                    m_49796_(1, 1, 1, 15, 15, 15),

                    m_49796_(1, 0, 14, 15, 1, 16),
                    m_49796_(0, 0, 14, 1, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16),
                    m_49796_(15, 0, 14, 16, 16, 16),

                    m_49796_(1, 0, 0, 15, 1, 2),
                    m_49796_(0, 0, 0, 1, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2),
                    m_49796_(15, 0, 0, 16, 16, 2)
            );
        }

        return shape;
    }

    @Override
    protected void m_7926_(
            StateDefinition.Builder<Block, BlockState> builder) {

        // Both properties must be registered here. Otherwise the m_61124_ calls in the constructor
        // and in placement have no property to set.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {

        // Compares the fluid type at the placement position with Fluids.f_76193_. Any other fluid,
        // or none, leaves the barrel dry.
        boolean flag =
                context.m_43725_()
                        .m_6425_(context.m_8083_())
                        .m_76152_()
                        == Fluids.f_76193_;

        // FACING takes the context's direction after m_122424_ is applied to it, so the barrel
        // does not simply copy that direction.
        return m_49966_()
                .m_61124_(
                        FACING,
                        context.m_7820_().m_122424_()
                )
                .m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(
            BlockState state,
            Rotation rot) {

        // Only FACING changes. WATERLOGGED is carried over unchanged.
        return state.m_61124_(
                FACING,
                rot.m_55954_(state.m_61143_(FACING))
        );
    }

    @Override
    public BlockState m_6943_(
            BlockState state,
            Mirror mirrorIn) {

        // The mirrored facing is handed to state.m_60717_, which produces the returned state.
        return state.m_60717_(
                mirrorIn.m_54846_(state.m_61143_(FACING))
        );
    }

    @Override
    public FluidState m_5888_(BlockState state) {

        // A waterlogged state reports a fluid state built from Fluids.f_76193_ with the argument
        // false. A dry state falls back to the parent's fluid.
        return state.m_61143_(WATERLOGGED)
                ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(
            BlockState state,
            Direction facing,
            BlockState facingState,
            LevelAccessor world,
            BlockPos currentPos,
            BlockPos facingPos) {

        // Only waterlogged barrels call into the world here. Dry ones go straight to the default
        // neighbour handling.
        if (state.m_61143_(WATERLOGGED)) {

            // Passes this position, the fluid and that fluid's m_6718_ value for the current
            // world.
            world.m_186469_(
                    currentPos,
                    Fluids.f_76193_,
                    Fluids.f_76193_.m_6718_(world)
            );
        }

        // The state is returned unchanged apart from whatever the parent does, so FACING is not
        // recomputed from neighbours.
        return super.m_7417_(
                state,
                facing,
                facingState,
                world,
                currentPos,
                facingPos
        );
    }

    @Override
    public ItemStack getCloneItemStack(
            BlockState state,
            HitResult target,
            BlockGetter world,
            BlockPos pos,
            Player player) {

        // The result is an EMPTY_BARREL item, not an item for this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(
            BlockState state,
            BlockGetter world,
            BlockPos pos,
            Mob entity) {

        // Every mob gets BLOCKED, regardless of state or position.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(
            BlockState state,
            LootParams.Builder builder) {

        // Drops come from the parent first, normally from the block's loot table.
        List<ItemStack> dropsOriginal =
                super.m_49635_(state, builder);

        if (!dropsOriginal.isEmpty()) {
            // A non-empty parent list is returned as is, with no barrel added.
            return dropsOriginal;
        }

        // The fallback is a single EMPTY_BARREL stack. Collections.singletonList cannot be
        // modified, so callers cannot add to it.
        return Collections.singletonList(
                new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get())
        );
    }

    @Override
    public MenuProvider m_7246_(
            BlockState state,
            Level worldIn,
            BlockPos pos) {

        // The menu comes from the block entity rather than from the block.
        BlockEntity tileEntity =
                worldIn.m_7702_(pos);

        // Returns null both when there is no block entity and when it does not implement
        // MenuProvider.
        return tileEntity instanceof MenuProvider menuProvider
                ? menuProvider
                : null;
    }

    @Override
    public BlockEntity m_142194_(
            BlockPos pos,
            BlockState state) {

        // Each placed barrel gets its own new entity bound to its position and state.
        return new ClosedPrismarineShardBarrelBlockEntity(
                pos,
                state
        );
    }

    @Override
    public boolean m_8133_(
            BlockState state,
            Level world,
            BlockPos pos,
            int eventID,
            int eventParam) {

        // The parent's boolean result is discarded. Only the block entity decides the return
        // value.
        super.m_8133_(
                state,
                world,
                pos,
                eventID,
                eventParam
        );

        BlockEntity blockEntity =
                world.m_7702_(pos);

        // The event id and parameter are forwarded unchanged, and the result is false when the
        // position has no entity.
        return blockEntity == null
                ? false
                : blockEntity.m_7531_(
                        eventID,
                        eventParam
                );
    }

    @Override
    public void m_6810_(
            BlockState state,
            Level world,
            BlockPos pos,
            BlockState newState,
            boolean isMoving) {

        // Compares blocks, not states. For example, toggling WATERLOGGED or rotating keeps the
        // same block, so the contents stay and nothing below runs.
        if (state.m_60734_() != newState.m_60734_()) {

            BlockEntity blockEntity =
                    world.m_7702_(pos);

            // The contents are handled only when the entity is this barrel's own type.
            if (blockEntity instanceof ClosedPrismarineShardBarrelBlockEntity be) {

                // Hands the entity's contents to Containers at this position before the entity is
                // removed.
                Containers.m_19002_(
                        world,
                        pos,
                        be
                );

                // Passes the position and this block to world.m_46717_ once the contents are
                // handled.
                world.m_46717_(
                        pos,
                        this
                );
            }

            super.m_6810_(
                    state,
                    world,
                    pos,
                    newState,
                    isMoving
            );
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {

        // A constant true for every state.
        return true;
    }

    @Override
    public int m_6782_(
            BlockState blockState,
            Level world,
            BlockPos pos) {

        BlockEntity tileentity =
                world.m_7702_(pos);

        // Reads the value from the barrel's own entity type only, via
        // AbstractContainerMenu.m_38938_.
        if (tileentity instanceof ClosedPrismarineShardBarrelBlockEntity be) {

            return AbstractContainerMenu.m_38938_(be);
        }

        // 0 when the position has no entity or an entity of another type.
        return 0;
    }
}
