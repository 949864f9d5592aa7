/*
 * Defines a directional barrel block that can sit in water, holds a container in its own block
 * entity and reruns a tick procedure every 10 ticks while it stays in the world. FACING drives the
 * outline shape, placement, rotation and mirroring. WATERLOGGED drives the reported fluid and
 * fluid updates. Placement schedules the first tick, and each tick runs
 * OpenBarrelUpdateTickProcedure before scheduling the next. Container behaviour (menu, block
 * events, spilling contents, analog output) is forwarded to the NetheriteScrapBarrelBlockEntity at
 * the same position.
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
import net.rensavo.moreblox.block.entity.NetheriteScrapBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class NetheriteScrapBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Orientation of the barrel; selects one of the six outline shapes and is set on placement,
	 * rotation and mirroring.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	/**
	 * True when the block shares its space with the fluid that m_5888_ reports; read by m_5888_,
	 * m_7417_ and m_7420_.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public NetheriteScrapBarrelBlock() {
		// The last setting is a lambda that returns false for every state, getter and position.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_)
				.m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// Every property registered in m_7926_ gets a value here; m_5573_ overrides both for a
		// newly placed block.
		this.m_49959_((BlockState) ((BlockState) this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
		// Returns true for every state and position, whether or not the block is waterlogged.
		return true;
	}

	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result depends only on the state's fluid, so setting WATERLOGGED changes it.
		return state.m_60819_().m_76178_();
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Same shape for every facing, unlike the facing-dependent shape built in m_5940_.
		return Shapes.m_83040_();
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Box coordinates are in sixteenths of a block, 0 to 16.
		VoxelShape shape;

		// Inner core plus rims at both ends of the facing axis
		switch ((Direction) state.m_61143_(FACING)) {
		// For NORTH the core is the 1..15 cube, and each rim is four strips 2 deep along z, at z
		// 0..2 and z 14..16, framing the face. For example, the strip 15..16 on x covers the full
		// 0..16 height.
		case NORTH -> shape = Shapes
				.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0,
								15.0, 15.0),
						new VoxelShape[] { m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0),
								m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
								m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
								m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0) });
		// EAST and WEST put the 2-deep rims along x at 0..2 and 14..16, so the two cases build the
		// same volume from reordered strips.
		case EAST -> shape = Shapes
				.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0,
								15.0, 15.0),
						new VoxelShape[] { m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0),
								m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
								m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
								m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0) });
		case WEST -> shape = Shapes
				.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0,
								15.0, 15.0),
						new VoxelShape[] { m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0),
								m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
								m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
								m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0) });
		// UP and DOWN put the rims along y at 0..2 and 14..16, so these two also match in volume.
		case UP -> shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
				new VoxelShape[] { m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
						m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0),
						m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
						m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0) });
		case DOWN -> shape = Shapes
				.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0,
								15.0, 15.0),
						new VoxelShape[] { m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
								m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0),
								m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
								m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0) });
		// Only SOUTH reaches this branch, because the other five directions have their own cases.
		// It uses the same z rims as NORTH.
		default -> shape = Shapes
				.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0,
								15.0, 15.0),
						new VoxelShape[] { m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0),
								m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
								m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
								m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0) });
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Any property passed to m_61124_ elsewhere in the class must be registered here, or
		// setting it fails.
		builder.m_61104_(new Property[] { FACING, WATERLOGGED });
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid already at the placement position is the same fluid that
		// m_5888_ returns for waterlogged states, so placing the block into that fluid starts it
		// waterlogged.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING comes from the direction given by the placement context after m_122424_ is
		// applied to it.
		return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, flag);
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is changed; WATERLOGGED carries over unchanged.
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror turns the current facing into a rotation, and that rotation is applied to the
		// whole state.
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports the same fluid that m_5573_ tests for; otherwise the
		// superclass decides.
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if ((Boolean) state.m_61143_(WATERLOGGED)) {
			// While waterlogged, a tick for that fluid is scheduled here with the fluid's own
			// delay, so it can react to the neighbour change before the superclass handles it.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// The picked item is always the empty barrel, not an item for this block.
		return new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get());
	}

	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Mobs treat this block as blocked for every state and position.
		return BlockPathTypes.BLOCKED;
	}

	/*
	** Fall back to an empty barrel when the loot table drops nothing
	*/
	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// A non-empty loot result is returned unchanged, so the table's drops take precedence.
		if (!dropsOriginal.isEmpty()) {
			return dropsOriginal;
		}
		// An empty loot result becomes a one-element list holding a single empty barrel.
		return Collections.singletonList(new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	/*
	** Schedule the first tick once placed
	*/
	@Override
	public void m_6807_(BlockState blockState, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockState, world, pos, oldState, moving);
		// The delay of 10 starts a chain: each m_213897_ call schedules the next one, so the
		// procedure runs about every 10 ticks while the block remains.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockState, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockState, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// The procedure receives the integer block coordinates and the server level. If it throws,
		// the rescheduling below never happens.
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// Rescheduling after the procedure keeps the 10-tick loop running.
		world.m_186460_(pos, this, 10);
	}

	/*
	** Support container functions
	*/
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity here or it does not implement MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placement gets its own block entity, which holds the container used by m_6810_ and
		// m_6782_.
		return new NetheriteScrapBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The superclass result is discarded. The event is handled by the block entity, or
		// reported as unhandled (false) when there is none.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block type changes. A facing or waterlogging change keeps the
		// contents, and the superclass removal is skipped too.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof NetheriteScrapBarrelBlockEntity be) {
				// Contents are spilled into the world and neighbours are notified before the
				// superclass removal runs.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Paired with m_6782_, which supplies the value read from the container.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof NetheriteScrapBarrelBlockEntity be) {
			// The value is derived from the barrel's container contents; a missing block entity or
			// one of another type gives 0.
			return AbstractContainerMenu.m_38938_(be);
		} else {
			return 0;
		}
	}
}
