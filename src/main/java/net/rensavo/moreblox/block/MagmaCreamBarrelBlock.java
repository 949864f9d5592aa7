/*
 * Defines a directional, waterloggable barrel block whose storage and menu live in a
 * MagmaCreamBarrelBlockEntity created for each position. Placement sets FACING and WATERLOGGED,
 * and the rotate, mirror and fluid methods keep those two properties consistent. Once placed, the
 * block keeps re-requesting a delayed update every 10 ticks, and each one runs
 * OpenBarrelUpdateTickProcedure at its coordinates. The menu, block events and comparator value
 * are read from the block entity at the same position. Its contents are scattered when a different
 * block replaces it, and the pick item and fallback drop are an EMPTY_BARREL item.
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
import net.rensavo.moreblox.block.entity.MagmaCreamBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class MagmaCreamBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Direction the barrel's open ends line up with; the shape switch below picks its boxes by
	 * this value.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	/**
	 * When true, m_5888_ reports the block as holding a source of Fluids.f_76193_.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public MagmaCreamBarrelBlock() {
		// The trailing predicate returns false for every state, position and getter passed to it.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state faces NORTH and is not waterlogged, so states built from m_49966_
		// start from these two values.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	/**
	 * Returns true for every state and fluid, whether or not the block is waterlogged.
	 */
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	/**
	 * The result depends only on the state's own fluid check, so a waterlogged and a dry barrel
	 * can answer differently.
	 */
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	/**
	 * Returns 0 for every state, with no dependence on facing or waterlogging.
	 */
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Returns the same shape for every state, unlike m_5940_, which varies with FACING.
	 */
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	/**
	 * Each case joins a 14-unit core box (1 to 15 on every axis) with eight strips forming two
	 * square rims, 2 units deep, at both ends of the facing axis; coordinates run from 0 to 16
	 * across the block.
	 */
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		switch ((Direction) state.m_61143_(FACING)) {
			case NORTH : {
				// NORTH places the rims at z 0 to 2 and z 14 to 16. For example, the strip (15, 0,
				// 0, 16, 16, 2) is the rim's full-height east edge.
				shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(1, 0, 0, 15, 1, 2), this.m_49796_(15, 0, 0, 16, 16, 2), this.m_49796_(1, 15, 0, 15, 16, 2),
						this.m_49796_(0, 0, 0, 1, 16, 2), this.m_49796_(1, 0, 14, 15, 1, 16), this.m_49796_(15, 0, 14, 16, 16, 16), this.m_49796_(1, 15, 14, 15, 16, 16), this.m_49796_(0, 0, 14, 1, 16, 16));
				break;
			}
			case EAST : {
				// EAST and WEST use the same boxes in a different order, with rims at x 0 to 2 and
				// x 14 to 16, because both ends are open.
				shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(14, 0, 1, 16, 1, 15), this.m_49796_(14, 0, 15, 16, 16, 16), this.m_49796_(14, 15, 1, 16, 16, 15),
						this.m_49796_(14, 0, 0, 16, 16, 1), this.m_49796_(0, 0, 1, 2, 1, 15), this.m_49796_(0, 0, 15, 2, 16, 16), this.m_49796_(0, 15, 1, 2, 16, 15), this.m_49796_(0, 0, 0, 2, 16, 1));
				break;
			}
			case WEST : {
				shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(0, 0, 1, 2, 1, 15), this.m_49796_(0, 0, 0, 2, 16, 1), this.m_49796_(0, 15, 1, 2, 16, 15),
						this.m_49796_(0, 0, 15, 2, 16, 16), this.m_49796_(14, 0, 1, 16, 1, 15), this.m_49796_(14, 0, 0, 16, 16, 1), this.m_49796_(14, 15, 1, 16, 16, 15), this.m_49796_(14, 0, 15, 16, 16, 16));
				break;
			}
			case UP : {
				// UP and DOWN use the same boxes in a different order, with rims at y 0 to 2 and y
				// 14 to 16.
				shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(1, 14, 0, 15, 16, 1), this.m_49796_(15, 14, 0, 16, 16, 16), this.m_49796_(1, 14, 15, 15, 16, 16),
						this.m_49796_(0, 14, 0, 1, 16, 16), this.m_49796_(1, 0, 0, 15, 2, 1), this.m_49796_(15, 0, 0, 16, 2, 16), this.m_49796_(1, 0, 15, 15, 2, 16), this.m_49796_(0, 0, 0, 1, 2, 16));
				break;
			}
			case DOWN : {
				shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(1, 0, 15, 15, 2, 16), this.m_49796_(15, 0, 0, 16, 2, 16), this.m_49796_(1, 0, 0, 15, 2, 1),
						this.m_49796_(0, 0, 0, 1, 2, 16), this.m_49796_(1, 14, 15, 15, 16, 16), this.m_49796_(15, 14, 0, 16, 16, 16), this.m_49796_(1, 14, 0, 15, 16, 1), this.m_49796_(0, 14, 0, 1, 16, 16));
				break;
			}
			default : {
				// SOUTH lands here and gets the same boxes as NORTH, reordered, since the rims sit
				// at z 0 to 2 and z 14 to 16 in both.
				shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(1, 0, 14, 15, 1, 16), this.m_49796_(0, 0, 14, 1, 16, 16), this.m_49796_(1, 15, 14, 15, 16, 16),
						this.m_49796_(15, 0, 14, 16, 16, 16), this.m_49796_(1, 0, 0, 15, 1, 2), this.m_49796_(0, 0, 0, 1, 16, 2), this.m_49796_(1, 15, 0, 15, 16, 2), this.m_49796_(15, 0, 0, 16, 16, 2));
				break;
			}
		}
		return shape;
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, or the m_61124_ calls on FACING and WATERLOGGED
		// would fail on this block's states.
		builder.m_61104_(new Property[]{FACING, WATERLOGGED});
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// The block starts waterlogged only when the fluid already at the target position has type
		// Fluids.f_76193_, the same fluid m_5888_ reports back.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING comes from the placement context's direction passed through m_122424_.
		return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, flag);
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes; WATERLOGGED carries over unchanged.
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	public FluidState m_5888_(BlockState state) {
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	/**
	 * While waterlogged, each neighbour update queues a fluid tick so the held fluid can flow,
	 * using the delay from m_6718_ for this world; the state itself comes from super.
	 */
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if ((Boolean) state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		ItemStack copiedItem;
		// Builds a new EMPTY_BARREL stack on each call instead of one for this block, so the
		// block's own item is never what is picked.
		copiedItem = new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get());
		return copiedItem;
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob mob) {
		// Returns BLOCKED for every state and mob, ignoring facing and water.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState blockstate, LootParams.Builder params) {
		// Loot-table drops take priority, and the EMPTY_BARREL fallback is used only when they
		// yield nothing; for example, an empty result becomes a list of one EMPTY_BARREL stack.
		List<ItemStack> dropsOriginal = super.m_49635_(blockstate, params);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;

		return Collections.singletonList(new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Starts the update cycle. Without this first request, m_213897_ would never run, because
		// only it re-arms itself.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure receives only the level and integer coordinates, not the state or the
		// block entity.
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// Re-requesting with the same delay keeps the procedure running every 10 ticks for as long
		// as this block stays in place.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when no block entity is present or it is not a MenuProvider, so callers
		// must handle a missing menu.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new MagmaCreamBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Block events are forwarded to the block entity; with no block entity at the position,
		// the event is reported as unhandled.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// State-only changes, such as a new FACING or WATERLOGGED value, skip this whole branch,
		// so contents stay put and super is not called for them.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof MagmaCreamBarrelBlockEntity be) {
				// Items are scattered only when the block entity is a MagmaCreamBarrelBlockEntity.
				// m_46717_ is then called so neighbours see the change.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Returns true for every state; the value itself comes from m_6782_.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The value is computed from the block entity's container contents by
		// AbstractContainerMenu.m_38938_; any other block entity, or none, gives 0.
		if (tileentity instanceof MagmaCreamBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		return 0;
	}
}
