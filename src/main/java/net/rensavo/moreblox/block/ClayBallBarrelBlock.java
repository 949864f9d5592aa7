/*
 * A directional, waterloggable block that owns a container block entity and runs a repeating
 * update loop. Placement sets FACING from the placement context and sets WATERLOGGED when the
 * fluid at that spot is Fluids.f_76193_. Adding the block schedules a tick 10 ticks out. Each tick
 * calls OpenBarrelUpdateTickProcedure with the block's coordinates and schedules the next tick, so
 * the loop repeats every 10 ticks. Menus, block events and a numeric output read from the block
 * entity. Replacing the block with a different block spills its stored items, and picking or
 * dropping it falls back to an EMPTY_BARREL item.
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
import net.rensavo.moreblox.block.entity.ClayBallBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class ClayBallBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClayBallBarrelBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_()
				.m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_)
				.m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((s, br, p) -> false)
				);
		// The default state must give a value to both properties registered in m_7926_, so FACING
		// starts as NORTH and WATERLOGGED as false.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) (this.f_49792_.m_61090_()))
				.m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The answer depends only on the block's own fluid state, so toggling WATERLOGGED changes
		// the result.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// This returns the same shape for every state and ignores FACING, unlike m_5940_ below.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// inner body plus the two rims, oriented along the facing axis
		switch (state.m_61143_(FACING)) {
			// For NORTH the rims lie at z 0 to 2 and z 14 to 16. Each rim is four boxes framing
			// the 1 to 15 core; for example (15, 0, 0, 16, 16, 2) is the high-x edge of the first
			// rim.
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
			// EAST and WEST build the same union of boxes, with rims at x 0 to 2 and x 14 to 16.
			// Only the listing order differs, so the two facings have identical shapes.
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
			// UP and DOWN likewise share one union of boxes, with rims at y 0 to 2 and y 14 to 16.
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
			// The default branch only receives SOUTH, because every other direction has its own
			// case. Its boxes form the same union as NORTH, so both facings along z give one
			// shape.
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
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The fluid type at the target position is compared by reference with Fluids.f_76193_, so
		// any other fluid leaves the block dry.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()))
				.m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated; WATERLOGGED carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is done as a rotation that m_54846_ computes from the current FACING.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// When WATERLOGGED is set, the fluid state is built from f_76193_ with argument false;
		// otherwise the choice is left to super.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// While waterlogged, every neighbour change schedules a fluid tick for f_76193_, using
			// that fluid's own delay from m_6718_, before the usual update runs.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking this block yields EMPTY_BARREL for every state, not this block's own item.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Mob pathfinding treats every state of this block as BLOCKED.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// A non-empty result from super is returned unchanged, so the fallback below applies only
		// when super yields no items.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// without a loot table the barrel drops as an empty barrel
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Scheduling here starts the 10-tick loop that m_213897_ keeps alive.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		// The procedure takes separate int coordinates, so the position is unpacked first.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// reschedule so the barrel keeps updating every 10 ticks
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// The block entity is returned only if it implements MenuProvider; a missing block entity
		// or any other type gives null.
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placement gets a fresh ClayBallBarrelBlockEntity at that position and state.
		return new ClayBallBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The result from super is discarded; the answer comes from the block entity, and is false
		// when none exists.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// This guard limits the spill to a change of block. State-only changes, such as FACING or
		// WATERLOGGED toggling, keep the block entity and its items, and super is not called for
		// them either.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClayBallBarrelBlockEntity be) {
				// spill the stored items when the block is replaced
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// This returns true for every state and pairs with m_6782_, which supplies the actual
		// value.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The value comes from the block entity's contents through AbstractContainerMenu.m_38938_;
		// a missing or differently typed block entity gives 0.
		if (tileentity instanceof ClayBallBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
