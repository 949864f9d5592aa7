/*
 * Defines a directional barrel block that can hold water and keeps its inventory in a
 * ClosedAmethystShardBarrelBlockEntity created per position. Placement sets FACING and
 * WATERLOGGED, and the shape switch, rotation and mirroring all read FACING. The menu lookup,
 * block events, the integer read from the inventory and removal all fetch the block entity at the
 * same position and defer to it. Pick-block, and loot when the table gives nothing, both yield an
 * EMPTY_BARREL item rather than this block.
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
import net.rensavo.moreblox.block.entity.ClosedAmethystShardBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedAmethystShardBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Reuses the shared directional property, so all six directions are valid values, not only
     * horizontal ones.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedAmethystShardBarrelBlock() {
        // The final lambda answers false for every state and position; the remaining settings fix
        // sound, instrument, colour, the 5f value and PushReaction.BLOCK for all states.
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK)
                .m_60924_((state, world, pos) -> false));

        // Placement replaces both values, so NORTH and dry apply only where a state is built
        // without m_5573_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState blockState, BlockAndTintGetter level, BlockPos pos, FluidState fluidState) {
        // Answers true for every state and fluid, with no check of WATERLOGGED.
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Follows the fluid from m_5888_, so a waterlogged state and a dry one can give different
        // answers here.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        // Fixed at 0 for every state and position.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Unlike m_5940_, this ignores FACING and returns the same shape for every state.
        return Shapes.m_83040_();
    }

    /**
     * Builds the shape from a central box spanning 1 to 15 on each axis plus eight thin rim boxes,
     * four at each end of the FACING axis. For NORTH the rims sit at z 0 to 2 and z 14 to 16; for
     * EAST they move to x 14 to 16 and x 0 to 2.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        switch (state.m_61143_(FACING)) {
            case NORTH -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 0, 15, 1, 2),
                    m_49796_(15, 0, 0, 16, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2),
                    m_49796_(0, 0, 0, 1, 16, 2),
                    m_49796_(1, 0, 14, 15, 1, 16),
                    m_49796_(15, 0, 14, 16, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16),
                    m_49796_(0, 0, 14, 1, 16, 16));

            case EAST -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(14, 0, 1, 16, 1, 15),
                    m_49796_(14, 0, 15, 16, 16, 16),
                    m_49796_(14, 15, 1, 16, 16, 15),
                    m_49796_(14, 0, 0, 16, 16, 1),
                    m_49796_(0, 0, 1, 2, 1, 15),
                    m_49796_(0, 0, 15, 2, 16, 16),
                    m_49796_(0, 15, 1, 2, 16, 15),
                    m_49796_(0, 0, 0, 2, 16, 1));

            case WEST -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(0, 0, 1, 2, 1, 15),
                    m_49796_(0, 0, 0, 2, 16, 1),
                    m_49796_(0, 15, 1, 2, 16, 15),
                    m_49796_(0, 0, 15, 2, 16, 16),
                    m_49796_(14, 0, 1, 16, 1, 15),
                    m_49796_(14, 0, 0, 16, 16, 1),
                    m_49796_(14, 15, 1, 16, 16, 15),
                    m_49796_(14, 0, 15, 16, 16, 16));

            case UP -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 14, 0, 15, 16, 1),
                    m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 15, 15, 16, 16),
                    m_49796_(0, 14, 0, 1, 16, 16),
                    m_49796_(1, 0, 0, 15, 2, 1),
                    m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 15, 15, 2, 16),
                    m_49796_(0, 0, 0, 1, 2, 16));

            case DOWN -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 15, 15, 2, 16),
                    m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 0, 15, 2, 1),
                    m_49796_(0, 0, 0, 1, 2, 16),
                    m_49796_(1, 14, 15, 15, 16, 16),
                    m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 0, 15, 16, 1),
                    m_49796_(0, 14, 0, 1, 16, 16));

            // Uses the same z-end rims as NORTH, listed in a different order.
            default -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 14, 15, 1, 16),
                    m_49796_(0, 0, 14, 1, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16),
                    m_49796_(15, 0, 14, 16, 16, 16),
                    m_49796_(1, 0, 0, 15, 1, 2),
                    m_49796_(0, 0, 0, 1, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2),
                    m_49796_(15, 0, 0, 16, 16, 2));
        }

        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor and m_5573_ set them on
        // states.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Water is detected by comparing the fluid type at the target position with
        // Fluids.f_76193_, so placing into that fluid sets WATERLOGGED to true.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING is not taken as is: the placement context's direction passes through m_122424_
        // first.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING changes; WATERLOGGED carries over unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Mirroring is expressed as the rotation the Mirror gives for the current FACING, which is
        // then applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Waterlogged states report the fluid from Fluids.f_76193_ with argument false; dry states
        // fall back to the parent's fluid.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Runs on every neighbour change while waterlogged, before the parent's handling, and
        // passes the fluid with the value that fluid computes for this world.
        if (state.m_61143_(WATERLOGGED))
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Pick-block gives an EMPTY_BARREL item, not this block, whatever the state.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob mob) {
        // Mobs treat this block as BLOCKED in every state.
        return BlockPathTypes.BLOCKED;
    }

    // Drops an empty barrel when the loot table yields nothing
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> base = super.m_49635_(state, builder);
        // A non-empty loot list comes back as is, so a table giving two items returns those two
        // and no extra barrel.
        return !base.isEmpty() ? base : Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        // Returns null when there is no block entity or it is not a MenuProvider, so no menu
        // opens.
        return be instanceof MenuProvider mp ? mp : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ClosedAmethystShardBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int eventID, int eventParam) {
        // The parent is called first, but its result is discarded; only the block entity's answer
        // is returned.
        super.m_8133_(state, level, pos, eventID, eventParam);
        BlockEntity blockentity = level.m_7702_(pos);
        // Without a block entity the event is reported as unhandled.
        return blockentity == null ? false : blockentity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skips everything when only the state changes and the block stays the same, such as a
        // FACING or WATERLOGGED update, so the inventory stays in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity tileentity = world.m_7702_(pos);
            if (tileentity instanceof ClosedAmethystShardBarrelBlockEntity be) {
                // The block entity goes to Containers before super runs, while it can still be
                // read at this position.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            // The parent runs on every block change, even when the block entity is missing or of
            // another type.
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // Answers true for every state; the value itself comes from m_6782_.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // The value is computed by AbstractContainerMenu from the barrel's contents and is 0 when
        // the position holds no such block entity.
        return tileentity instanceof ClosedAmethystShardBarrelBlockEntity barrel ? AbstractContainerMenu.m_38938_(barrel) : 0;
    }
}
