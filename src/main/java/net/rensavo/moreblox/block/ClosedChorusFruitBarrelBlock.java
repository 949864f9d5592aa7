/*
 * A directional, waterloggable barrel block that keeps its contents in a
 * ClosedChorusFruitBarrelBlockEntity and reports per-facing box shapes. Placement sets FACING and
 * WATERLOGGED, and rotation and mirroring rewrite FACING afterwards. The fluid methods read
 * WATERLOGGED back out of the state. Menu lookup, block events, content spilling on replacement
 * and the integer read from the contents all fetch the block entity at the position. When no drops
 * come from the superclass, or when the clone item is requested, the result is an EMPTY_BARREL
 * item rather than this block.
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
import net.rensavo.moreblox.block.entity.ClosedChorusFruitBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedChorusFruitBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClosedChorusFruitBarrelBlock() {
		// The lambda passed to m_60924_ ignores its state, getter and position and returns false
		// for every call.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_)
				.m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> {
					return false;
				}));
		// The default state is NORTH and not waterlogged; placement in m_5573_ replaces both
		// values.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case combines the same central box from 1 to 15 on every axis with eight strips
		// that form two rectangular rings at the ends of the facing axis. For NORTH the rings span
		// z 0..2 and z 14..16, so the result depends only on the axis. EAST and WEST give
		// identical rings, as do UP and DOWN, and the default case (the one remaining direction)
		// matches NORTH.
		return switch (state.m_61143_(FACING)) {
		case NORTH -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
				Block.m_49796_(1, 0, 0, 15, 1, 2), Block.m_49796_(15, 0, 0, 16, 16, 2), Block.m_49796_(1, 15, 0, 15, 16, 2), Block.m_49796_(0, 0, 0, 1, 16, 2),
				Block.m_49796_(1, 0, 14, 15, 1, 16), Block.m_49796_(15, 0, 14, 16, 16, 16), Block.m_49796_(1, 15, 14, 15, 16, 16), Block.m_49796_(0, 0, 14, 1, 16, 16));
		case EAST -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
				Block.m_49796_(14, 0, 1, 16, 1, 15), Block.m_49796_(14, 0, 15, 16, 16, 16), Block.m_49796_(14, 15, 1, 16, 16, 15), Block.m_49796_(14, 0, 0, 16, 16, 1),
				Block.m_49796_(0, 0, 1, 2, 1, 15), Block.m_49796_(0, 0, 15, 2, 16, 16), Block.m_49796_(0, 15, 1, 2, 16, 15), Block.m_49796_(0, 0, 0, 2, 16, 1));
		case WEST -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
				Block.m_49796_(0, 0, 1, 2, 1, 15), Block.m_49796_(0, 0, 0, 2, 16, 1), Block.m_49796_(0, 15, 1, 2, 16, 15), Block.m_49796_(0, 0, 15, 2, 16, 16),
				Block.m_49796_(14, 0, 1, 16, 1, 15), Block.m_49796_(14, 0, 0, 16, 16, 1), Block.m_49796_(14, 15, 1, 16, 16, 15), Block.m_49796_(14, 0, 15, 16, 16, 16));
		case UP -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
				Block.m_49796_(1, 14, 0, 15, 16, 1), Block.m_49796_(15, 14, 0, 16, 16, 16), Block.m_49796_(1, 14, 15, 15, 16, 16), Block.m_49796_(0, 14, 0, 1, 16, 16),
				Block.m_49796_(1, 0, 0, 15, 2, 1), Block.m_49796_(15, 0, 0, 16, 2, 16), Block.m_49796_(1, 0, 15, 15, 2, 16), Block.m_49796_(0, 0, 0, 1, 2, 16));
		case DOWN -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
				Block.m_49796_(1, 0, 15, 15, 2, 16), Block.m_49796_(15, 0, 0, 16, 2, 16), Block.m_49796_(1, 0, 0, 15, 2, 1), Block.m_49796_(0, 0, 0, 1, 2, 16),
				Block.m_49796_(1, 14, 15, 15, 16, 16), Block.m_49796_(15, 14, 0, 16, 16, 16), Block.m_49796_(1, 14, 0, 15, 16, 1), Block.m_49796_(0, 14, 0, 1, 16, 16));
		default -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
				Block.m_49796_(1, 0, 14, 15, 1, 16), Block.m_49796_(0, 0, 14, 1, 16, 16), Block.m_49796_(1, 15, 14, 15, 16, 16), Block.m_49796_(15, 0, 14, 16, 16, 16),
				Block.m_49796_(1, 0, 0, 15, 1, 2), Block.m_49796_(0, 0, 0, 1, 16, 2), Block.m_49796_(1, 15, 0, 15, 16, 2), Block.m_49796_(15, 0, 0, 16, 16, 2));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, otherwise the m_61124_ calls in the constructor
		// and in m_5573_ would refer to properties the state does not have.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// WATERLOGGED starts true only if the fluid already at the placement position is
		// Fluids.f_76193_.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is the value returned by m_122424_ on the context's m_7820_ direction, not that
		// direction itself.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes. WATERLOGGED carries over unchanged because the same state is
		// modified.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation based on the current facing, and that rotation is
		// applied to the whole state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged barrel reports Fluids.f_76193_'s m_76068_(false) state, so the fluid
		// exists only through this property and not as a separate block.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// While waterlogged, each neighbour update passes the fluid and its m_6718_ value for this
		// world to m_186469_ at the barrel's own position before the superclass handles the
		// update.
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Ignores the state, so every request yields an EMPTY_BARREL item, never one of this
		// block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// The superclass result takes priority. The EMPTY_BARREL fallback is used only when it
		// returns an empty list, and it never adds to a non-empty list.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Yields null when there is no block entity at the position or when it does not implement
		// MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClosedChorusFruitBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The superclass runs first, but its result is discarded. The returned value comes only
		// from the block entity, and it is false when there is none.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// The body runs only when the block itself is replaced. A state-only change, such as a new
		// FACING or WATERLOGGED value, keeps the block entity and its contents, and the superclass
		// call is skipped as well.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedChorusFruitBarrelBlockEntity be) {
				// Contents are handed to Containers.m_19002_ at this position before the
				// superclass call, while the block entity can still be found at pos.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// Returns the value AbstractContainerMenu.m_38938_ computes from the barrel's contents,
		// and 0 when the entity at the position is missing or of another type.
		if (tileentity instanceof ClosedChorusFruitBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		return 0;
	}
}
