/*
 * A directional, waterloggable container block whose inventory lives in a FlintBarrelBlockEntity
 * created for each position. Placement sets the facing from the context direction and marks the
 * block waterlogged when that fluid is already at the spot; rotation and mirroring only remap the
 * facing. After placement the block schedules a tick 10 ticks ahead, and each tick runs
 * OpenBarrelUpdateTickProcedure with the block's coordinates and then schedules the next one, so
 * the cycle repeats while the block stays. Menu lookup, block events, comparator output and drops
 * on removal all go through the block entity at the same position.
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
import net.rensavo.moreblox.block.entity.FlintBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class FlintBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public FlintBarrelBlock() {
		// Strength is 5, and the closing predicate answers false for every state, getter and
		// position.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> {
			return false;
		}));
		// The default state faces NORTH and is dry; placement replaces both values, so this only
		// matters for states built without a placement context.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// True only while the state holds no fluid, so the answer flips with WATERLOGGED through
		// m_5888_.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each arm joins a core box spanning 1 to 15 on every axis with eight boxes forming a
		// one-unit rim, two units deep, at both ends of the facing axis. Because both ends get a
		// rim, opposite facings give the same outline: EAST and WEST both place rims at x 0–2 and
		// x 14–16.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes
					.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
									m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
									m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0)});
			case EAST -> Shapes
					.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
									m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
									m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0)});
			case WEST -> Shapes
					.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
									m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
									m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0)});
			case UP -> Shapes
					.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
									m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
									m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0)});
			case DOWN -> Shapes
					.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
									m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
									m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0)});
			// SOUTH has no case of its own and lands here; these are the NORTH boxes in a
			// different order, so both z-facing states share one outline.
			default -> Shapes
					.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
									m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
									m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0)});
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, or the default-state and placement calls that
		// set them would fail.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid already at the target position is the same fluid that m_5888_
		// reports for waterlogged states.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only the facing changes; WATERLOGGED is carried over unchanged.
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports that fluid, and a dry one falls back to the parent's fluid
		// state.
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if ((Boolean) state.m_61143_(WATERLOGGED)) {
			// While waterlogged, every neighbour change schedules a tick for the held fluid, using
			// that fluid's own delay, so it keeps reacting to its surroundings.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking the block yields an EMPTY_BARREL item rather than an item for this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Mobs plan their paths as if this block were fully blocked, whatever its shape.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builer) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builer);
		// A non-empty loot result is returned untouched; only an empty one is replaced by a single
		// EMPTY_BARREL, so the fallback never adds to real drops.
		return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Starts the tick chain that m_213897_ keeps going.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure runs before the next tick is scheduled, so if it throws, the chain stops
		// and no further ticks follow.
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity here or it is not a MenuProvider, and in that
		// case no menu is offered.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new FlintBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The parent's result is ignored; the event is handled by the block entity, and the result
		// is false when none exists.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to a different block empties the container. State-only changes such as
		// rotation or waterlogging keep the same block, so the inventory stays and the parent
		// removal logic is skipped.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof FlintBarrelBlockEntity be) {
				// Spills the block entity's stored items into the world before the parent removes
				// the block entity.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Enables comparator reading, whose value m_6782_ supplies.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The signal comes from AbstractContainerMenu.m_38938_ applied to the block entity's
		// contents, and is 0 when the block entity is missing or of another type.
		return tileentity instanceof FlintBarrelBlockEntity be ? AbstractContainerMenu.m_38938_(be) : 0;
	}
}
