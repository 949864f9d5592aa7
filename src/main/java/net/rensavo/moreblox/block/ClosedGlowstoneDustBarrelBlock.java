/*
 * A directional, waterloggable barrel block whose state carries FACING and WATERLOGGED, and whose
 * contents live in a ClosedGlowstoneDustBarrelBlockEntity created by m_142194_. m_7246_, m_8133_,
 * m_6810_ and m_6782_ each look up the block entity at the same position and act only when a
 * suitable one is found. m_5573_ sets both state values at placement, m_5940_ reads FACING to
 * choose a shape, and m_5888_ and m_7417_ read WATERLOGGED. The pick-block item and the fallback
 * drop are both MorebloxModBlocks.EMPTY_BARREL rather than this block.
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
import net.rensavo.moreblox.block.entity.ClosedGlowstoneDustBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedGlowstoneDustBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

    /**
     * FACING and WATERLOGGED reuse shared property constants, so both must be registered in
     * m_7926_ before any state can hold them.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedGlowstoneDustBarrelBlock() {
        // The property chain includes a lambda returning false for every state, world and
        // position, and PushReaction.BLOCK.
        super(Properties.m_284310_().m_278183_().m_60978_(5.0F).m_60918_(SoundType.f_56736_)
                .m_60955_().m_278166_(PushReaction.BLOCK)
                .m_60924_((state, world, pos) -> false)
                .m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_));
        // The default state needs a value for every registered property; NORTH and false are its
        // starting values until m_5573_ sets both at placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        // Returns true for every state and position, whatever fluid is passed in.
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // This follows m_5888_: the fluid state is the inherited one only when WATERLOGGED is
        // false, so a waterlogged barrel can differ here.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Constant 0 for every state.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Same result for every state; FACING is not consulted here, unlike in m_5940_.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Each case builds the same centre piece, spanning 1 to 15 on all three axes, plus eight
        // thin pieces forming two rims at opposite ends of the axis FACING lies on.
        switch (state.m_61143_(FACING)) {
            case NORTH:
                // For NORTH the rims sit at z 0 to 2 and z 14 to 16, each framed by four strips
                // one unit thick around the full 16 by 16 face.
                return Shapes.m_83124_(
                        Block.m_49796_(1, 1, 1, 15, 15, 15),
                        Block.m_49796_(1, 0, 0, 15, 1, 2),
                        Block.m_49796_(15, 0, 0, 16, 16, 2),
                        Block.m_49796_(1, 15, 0, 15, 16, 2),
                        Block.m_49796_(0, 0, 0, 1, 16, 2),
                        Block.m_49796_(1, 0, 14, 15, 1, 16),
                        Block.m_49796_(15, 0, 14, 16, 16, 16),
                        Block.m_49796_(1, 15, 14, 15, 16, 16),
                        Block.m_49796_(0, 0, 14, 1, 16, 16)
                );
            case EAST:
                // EAST and WEST both put the rims at x 0 to 2 and x 14 to 16; the two cases list
                // the same pieces in a different order, so they give the same shape.
                return Shapes.m_83124_(
                        Block.m_49796_(1, 1, 1, 15, 15, 15),
                        Block.m_49796_(14, 0, 1, 16, 1, 15),
                        Block.m_49796_(14, 0, 15, 16, 16, 16),
                        Block.m_49796_(14, 15, 1, 16, 16, 15),
                        Block.m_49796_(14, 0, 0, 16, 16, 1),
                        Block.m_49796_(0, 0, 1, 2, 1, 15),
                        Block.m_49796_(0, 0, 15, 2, 16, 16),
                        Block.m_49796_(0, 15, 1, 2, 16, 15),
                        Block.m_49796_(0, 0, 0, 2, 16, 1)
                );
            case WEST:
                return Shapes.m_83124_(
                        Block.m_49796_(1, 1, 1, 15, 15, 15),
                        Block.m_49796_(0, 0, 1, 2, 1, 15),
                        Block.m_49796_(0, 0, 0, 2, 16, 1),
                        Block.m_49796_(0, 15, 1, 2, 16, 15),
                        Block.m_49796_(0, 0, 15, 2, 16, 16),
                        Block.m_49796_(14, 0, 1, 16, 1, 15),
                        Block.m_49796_(14, 0, 0, 16, 16, 1),
                        Block.m_49796_(14, 15, 1, 16, 16, 15),
                        Block.m_49796_(14, 0, 15, 16, 16, 16)
                );
            case UP:
                // UP and DOWN put the rims at y 0 to 2 and y 14 to 16, again the same pieces in a
                // different order.
                return Shapes.m_83124_(
                        Block.m_49796_(1, 1, 1, 15, 15, 15),
                        Block.m_49796_(1, 14, 0, 15, 16, 1),
                        Block.m_49796_(15, 14, 0, 16, 16, 16),
                        Block.m_49796_(1, 14, 15, 15, 16, 16),
                        Block.m_49796_(0, 14, 0, 1, 16, 16),
                        Block.m_49796_(1, 0, 0, 15, 2, 1),
                        Block.m_49796_(15, 0, 0, 16, 2, 16),
                        Block.m_49796_(1, 0, 15, 15, 2, 16),
                        Block.m_49796_(0, 0, 0, 1, 2, 16)
                );
            case DOWN:
                return Shapes.m_83124_(
                        Block.m_49796_(1, 1, 1, 15, 15, 15),
                        Block.m_49796_(1, 0, 15, 15, 2, 16),
                        Block.m_49796_(15, 0, 0, 16, 2, 16),
                        Block.m_49796_(1, 0, 0, 15, 2, 1),
                        Block.m_49796_(0, 0, 0, 1, 2, 16),
                        Block.m_49796_(1, 14, 15, 15, 16, 16),
                        Block.m_49796_(15, 14, 0, 16, 16, 16),
                        Block.m_49796_(1, 14, 0, 15, 16, 1),
                        Block.m_49796_(0, 14, 0, 1, 16, 16)
                );
            default:
                // The only remaining direction, SOUTH, gets the z-axis rims, the same pieces as
                // NORTH.
                return Shapes.m_83124_(
                        Block.m_49796_(1, 1, 1, 15, 15, 15),
                        Block.m_49796_(1, 0, 14, 15, 1, 16),
                        Block.m_49796_(0, 0, 14, 1, 16, 16),
                        Block.m_49796_(1, 15, 14, 15, 16, 16),
                        Block.m_49796_(15, 0, 14, 16, 16, 16),
                        Block.m_49796_(1, 0, 0, 15, 1, 2),
                        Block.m_49796_(0, 0, 0, 1, 16, 2),
                        Block.m_49796_(1, 15, 0, 15, 16, 2),
                        Block.m_49796_(15, 0, 0, 16, 16, 2)
                );
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Leaving either property out would make the m_61124_ calls in the constructor and m_5573_
        // refer to a property the state does not have.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // flag is true only when the fluid type at the placement position is identical to
        // Fluids.f_76193_; any other fluid, or none, places the barrel with WATERLOGGED false.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from the context direction after m_122424_ is applied, so the default NORTH
        // is always replaced at placement.
        return this.m_49966_()
                .m_61124_(FACING, context.m_7820_().m_122424_())
                .m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING changes under rotation; WATERLOGGED is carried over unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged barrel reports the fluid built by Fluids.f_76193_.m_76068_(false);
        // otherwise the inherited fluid state is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // While waterlogged, each neighbour change schedules a tick for Fluids.f_76193_ here,
            // with the delay that fluid gives for this world, before the inherited update decides
            // the returned state.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // The item given back is EMPTY_BARREL, not one tied to this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos,
            Mob entity) {
        // Every state reports BLOCKED, independent of shape or waterlogging.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // When the inherited loot yields anything, it is returned untouched.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Only an empty inherited list falls back to a single EMPTY_BARREL stack, so breaking the
        // block still yields one item.
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when there is no block entity or it does not implement MenuProvider.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed barrel gets a new entity bound to its position and state; the lookups in
        // this class find it by that position.
        return new ClosedGlowstoneDustBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The inherited call runs first but its result is discarded; the answer comes from the
        // block entity alone.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // With no block entity at pos the event is reported as not handled.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes; a change of FACING or WATERLOGGED keeps this
        // block and skips everything, so contents stay in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedGlowstoneDustBarrelBlockEntity) {
                // Contents are dropped from the entity before the inherited removal runs, while
                // the entity can still be read.
                Containers.m_19002_(world, pos, (ClosedGlowstoneDustBarrelBlockEntity) blockEntity);
                // Neighbours are notified after the drop, with this block as the source.
                world.m_46717_(pos, this);
            }
            // The inherited removal runs in this branch even when no matching entity was found.
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState blockState) {
        // Constant true for every state.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedGlowstoneDustBarrelBlockEntity) {
            // The value is computed from the entity's contents by AbstractContainerMenu.m_38938_.
            return AbstractContainerMenu.m_38938_((ClosedGlowstoneDustBarrelBlockEntity) tileentity);
        }
        // Without a matching entity the result is 0.
        return 0;
    }
}
