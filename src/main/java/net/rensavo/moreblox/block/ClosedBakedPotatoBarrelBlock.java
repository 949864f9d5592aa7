/*
 * Defines a barrel block that can face any direction and hold water, with a
 * ClosedBakedPotatoBarrelBlockEntity at its position that does the container work. The block state
 * carries FACING and WATERLOGGED. Placement sets both, rotation and mirroring change FACING, and
 * WATERLOGGED decides which fluid is reported and whether a fluid tick is scheduled. Menu lookup,
 * block events and the number from m_6782_ each fetch the block entity at the same position. When
 * that entity is missing or of another type, they fall back to null, false or 0. When a different
 * block replaces this one, the entity's contents go to Containers before the superclass removal
 * logic runs.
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
import net.rensavo.moreblox.block.entity.ClosedBakedPotatoBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedBakedPotatoBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Both properties take effect only because m_7926_ registers them in the state definition.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClosedBakedPotatoBarrelBlock() {
		// The lambda given to m_60924_ ignores the state, getter and position and yields false in
		// every case. m_60978_ receives 5, and m_278166_ sets PushReaction.BLOCK.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5F).m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state faces NORTH and is dry, so a state from m_49966_ holds these values
		// until m_5573_ overrides them.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		// This is true for every state, position and fluid state.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result follows the fluid of the given state, so dry and waterlogged variants of one
		// facing can answer differently.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// The value is the constant 0 for every state.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Every state and context get the same shape, whatever FACING holds, unlike the outline
		// built in m_5940_.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case joins a core box from 1 to 15 on all axes with two rims at the ends of the
		// facing axis. Coordinates run from 0 to 16 across the block. For NORTH, one rim spans z 0
		// to 2 and the other z 14 to 16, and each rim is four bars one unit thick. Tracing the
		// NORTH rim: a bottom bar at x 1..15 and y 0..1, a side bar at x 15..16, a top bar at y
		// 15..16, and a side bar at x 0..1.
		return switch (state.m_61143_(FACING)) {
            case NORTH -> Shapes.m_83124_(
                    m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
                    m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0),
                    m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
                    m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
                    m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
                    m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
                    m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
                    m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0)
            );
            // EAST and WEST place their rims at x 0..2 and x 14..16, so both give the same
            // outline.
            case EAST -> Shapes.m_83124_(
                    m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
                    m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0),
                    m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
                    m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
                    m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
                    m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
                    m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
                    m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0)
            );
            case WEST -> Shapes.m_83124_(
                    m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
                    m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0),
                    m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
                    m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
                    m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
                    m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
                    m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
                    m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0)
            );
            // UP and DOWN both use rims at y 0..2 and y 14..16.
            case UP -> Shapes.m_83124_(
                    m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
                    m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
                    m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
                    m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0),
                    m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
                    m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
                    m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
                    m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0)
            );
            case DOWN -> Shapes.m_83124_(
                    m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
                    m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
                    m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
                    m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0),
                    m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
                    m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
                    m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
                    m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0)
            );
            // Direction has six values, so only SOUTH reaches this branch. Its boxes are the NORTH
            // set in a different order, so SOUTH and NORTH share one outline.
            default -> Shapes.m_83124_(
                    m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                    m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
                    m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0),
                    m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
                    m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
                    m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
                    m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
                    m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
                    m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0)
            );
        };
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid type at the placement position equals
		// Fluids.f_76193_. Any other fluid, or none, leaves the block dry.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// Facing is not taken directly from the context. It is the result of m_122424_ applied to
		// the context's m_7820_ direction.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes here. WATERLOGGED is copied over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The new state comes from the value m_54846_ computes from the current facing, applied
		// through m_60717_.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports the fluid state from Fluids.f_76193_.m_76068_(false). A dry
		// state defers to the superclass.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// While waterlogged, each neighbour update schedules a Fluids.f_76193_ tick at this
		// position, with the delay from m_6718_ for this world.
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Every state and hit yields an EMPTY_BARREL stack rather than an item for this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Every mob gets BLOCKED, whatever the state or position.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// Drops from the superclass win whenever there are any. Only an empty result falls back to
		// one EMPTY_BARREL stack.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// The singleton list cannot be modified, so callers must not add to it.
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// The instanceof test fails on null, so a position with no block entity also yields null.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each call builds a fresh entity from the given position and state.
		return new ClosedBakedPotatoBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The superclass result is discarded. The returned value comes only from the entity's
		// m_7531_, or is false when no entity exists.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Blocks are compared through m_60734_, so a change of FACING or WATERLOGGED on this same
		// block skips the whole branch. The contents stay, and the superclass is not called.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedBakedPotatoBarrelBlockEntity be) {
				// Contents go to Containers first, then m_46717_ runs with this block, and both
				// happen before the superclass removal.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// This is true for every state and pairs with the number that m_6782_ computes.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// AbstractContainerMenu.m_38938_ derives the value from the entity. A missing entity or
		// one of another type gives 0.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof ClosedBakedPotatoBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
