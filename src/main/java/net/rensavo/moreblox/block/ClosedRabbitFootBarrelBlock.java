/*
 * Defines a directional, waterloggable block whose state holds FACING and WATERLOGGED, backed by a
 * ClosedRabbitFootBarrelBlockEntity. Placement sets both properties from the placement context and
 * the fluid at the target position. FACING then selects the rimmed shape in m_5940_, and
 * WATERLOGGED decides the reported fluid and whether fluid is rescheduled when a neighbour
 * changes. The block entity is looked up at the block's position to supply the menu, answer block
 * events, spill its contents when the block is replaced and feed the value from m_6782_. Clone
 * picks always give the EMPTY_BARREL item, and drops give it when the normal loot is empty.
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
import net.rensavo.moreblox.block.entity.ClosedRabbitFootBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedRabbitFootBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Together with WATERLOGGED, these are the only properties registered in m_7926_, so every
     * state of this block is one FACING and WATERLOGGED pair.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
            FluidState fluidstate) {
        // Returns true for every state, position and fluid, without checking WATERLOGGED.
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    public int m_7753_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Returns 0 for every state and position.
        return 0;
    }

    public ClosedRabbitFootBarrelBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_()
                .m_278166_(PushReaction.BLOCK).m_60924_((state, world, pos) -> false));
        // Default state is FACING NORTH, not waterlogged; m_5573_ overrides both on placement.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Shape is a 1..15 inner core plus eight bars forming two rims, each 2 deep, on the two faces
     * across the FACING axis. For NORTH, the rim boxes lie at z 0..2 and z 14..16, e.g.
     * (1,0,0,15,1,2) is a bottom bar 14 wide and 1 high. Opposite facings list the same nine boxes
     * in a different order, so NORTH and the final fallback, EAST and WEST, and UP and DOWN each
     * give identical shapes; editing one branch of a pair alone breaks that symmetry.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
       return state.m_61143_(FACING) == Direction.NORTH ? 
        Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 0, 15, 1, 2), m_49796_(15, 0, 0, 16, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 0, 14, 15, 1, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 15, 14, 15, 16, 16), m_49796_(0, 0, 14, 1, 16, 16)) : state.m_61143_(FACING) == Direction.EAST ?
        Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 15, 16, 16, 16), m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 15, 2, 16, 16), m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 0, 2, 16, 1)) : state.m_61143_(FACING) == Direction.WEST ?
        Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 0, 2, 16, 1), m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 15, 2, 16, 16), m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 15, 16, 16, 16)) : state.m_61143_(FACING) == Direction.UP ? 
        Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 15, 15, 16, 16), m_49796_(0, 14, 0, 1, 16, 16), m_49796_(1, 0, 0, 15, 2, 1), m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(0, 0, 0, 1, 2, 16)) : state.m_61143_(FACING) == Direction.DOWN ?
        Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 0, 15, 2, 1), m_49796_(0, 0, 0, 1, 2, 16), m_49796_(1, 14, 15, 15, 16, 16), m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(0, 14, 0, 1, 16, 16)) :
        Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 14, 15, 1, 16), m_49796_(0, 0, 14, 1, 16, 16), m_49796_(1, 15, 14, 15, 16, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 0, 0, 15, 1, 2), m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(15, 0, 0, 16, 16, 2));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor and m_5573_ set them
        // and the other methods read them.
        builder.m_61104_(new Property[] {FACING, WATERLOGGED});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Reads the fluid already at the placement position, so placing into that fluid starts the
        // block waterlogged.
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        // True only for exactly the Fluids.f_76193_ type, the same fluid m_5888_ reports and
        // m_7417_ schedules.
        boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;
        // FACING comes from a direction taken from the placement context, so the orientation of
        // the rims in m_5940_ follows how the block was placed.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is rewritten, so WATERLOGGED carries over unchanged through a rotation.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // When WATERLOGGED is set, reports Fluids.f_76193_ built with false; otherwise defers to
        // the parent, so a dry barrel reports no fluid of its own.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Only waterlogged states reschedule fluid; a dry barrel skips this and goes straight to
        // the parent's update.
        if ((Boolean)state.m_61143_(WATERLOGGED)) {
            // Passes the same fluid together with the value that fluid computes from this world
            // through m_6718_.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    public ItemStack getCloneItemStack(BlockState ignoredState, HitResult ignoredTarget, BlockGetter ignoredLevel, BlockPos ignoredPos, Player ignoredPlayer) {
        // Ignores every argument, so a pick on any state of this block gives an EMPTY_BARREL
        // stack.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    public BlockPathTypes getBlockPathType(BlockState ignoredState, BlockGetter ignoredLevel, BlockPos ignoredPos, Mob ignoredEntity) {
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // A non-empty loot result is returned as is; only an empty list is replaced by one
        // EMPTY_BARREL stack.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when there is no block entity or when it does not implement MenuProvider.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own new entity at its position; the other methods look it up
        // with m_7702_.
        return new ClosedRabbitFootBarrelBlockEntity(pos, state);
    }

    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The parent's result is discarded; the answer comes only from the block entity, and is
        // false when none exists.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes, not for a state change of this same block such
        // as a new FACING or WATERLOGGED value, so contents stay put through those changes. The
        // parent call also sits inside this branch, so it is skipped in that case.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockentity = world.m_7702_(pos);
            if (blockentity instanceof ClosedRabbitFootBarrelBlockEntity) {
                // Contents are spilled at the position before the parent handles removal, and
                // neighbours are notified only when the entity had the expected type.
                Containers.m_19002_(world, pos, (ClosedRabbitFootBarrelBlockEntity) blockentity);
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public boolean m_7278_(BlockState ignoredState) {
        // Constant true for every state, unlike m_6782_, which varies with the block entity's
        // contents.
        return true;
    }

    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // Value is derived from the block entity's contents by AbstractContainerMenu.m_38938_, or
        // 0 when the entity is missing or of another type.
        return tileentity instanceof ClosedRabbitFootBarrelBlockEntity ? AbstractContainerMenu.m_38938_((ClosedRabbitFootBarrelBlockEntity)tileentity) : 0;
    }
}
