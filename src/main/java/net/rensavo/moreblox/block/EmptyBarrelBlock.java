/*
 * A barrel-style block with a facing and a waterlogged property that owns an
 * EmptyBarrelBlockEntity at its position. Its shape depends only on the axis FACING lies on. The
 * waterlogged property drives the fluid state it reports and the fluid ticks queued on neighbour
 * updates. After placement, a call with delay 10 queues this block at its position. Each tick runs
 * OpenBarrelUpdateTickProcedure and queues again, so the procedure repeats for as long as the
 * block stays. The menu, the comparator-style value, block events and the spilling of contents all
 * look up the block entity at the position.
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.moreblox.block.entity.EmptyBarrelBlockEntity;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class EmptyBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Both properties are registered in m_7926_ and given defaults in the constructor, and every
	 * state read or write below relies on that.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;


	/**
	 * Returns true for every state, position and fluid.
	 */
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result follows the fluid state from m_5888_, so WATERLOGGED decides it rather than
		// the shape.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Constant 0 for every state and position.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// One shape for every state, independent of FACING and WATERLOGGED.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Coordinates run from 0 to 16. Each case joins the core box from 1 to 15 with eight
		// strips, forming a one-unit ring on each of the two faces that FACING's axis passes
		// through, two units deep. For NORTH, the strips sit at z 0 to 2 and z 14 to 16. NORTH and
		// the default case list the same boxes in a different order, as do EAST and WEST and also
		// UP and DOWN, so opposite directions give equal shapes.
		VoxelShape shape;
		switch (state.m_61143_(FACING)) {
			case NORTH:
				shape = Shapes.m_83124_(
					m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
					m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
					m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0),
					m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
					m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
					m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
					m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
					m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
					m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0));
				break;
			case EAST:
				shape = Shapes.m_83124_(
					m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
					m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
					m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0),
					m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
					m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
					m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
					m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
					m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
					m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0));
				break;
			case WEST:
				shape = Shapes.m_83124_(
					m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
					m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
					m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0),
					m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
					m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
					m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
					m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
					m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
					m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0));
				break;
			case UP:
				shape = Shapes.m_83124_(
					m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
					m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
					m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
					m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
					m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0),
					m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
					m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
					m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
					m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0));
				break;
			case DOWN:
				shape = Shapes.m_83124_(
					m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
					m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
					m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
					m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
					m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0),
					m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
					m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
					m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
					m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0));
				break;
			// Reached only for SOUTH, the one direction not named above.
			default:
				shape = Shapes.m_83124_(
					m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
					m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
					m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0),
					m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
					m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
					m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
					m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
					m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
					m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0));
				break;
		}
		return shape;
	}

	public EmptyBarrelBlock() {
		// The last lambda answers false for every state, getter and position.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// These defaults hold until m_5573_ sets both properties at placement.
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid type at the target position is identical to Fluids.f_76193_, so
		// any other fluid gives an unwaterlogged block.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is m_122424_ applied to the context's direction, not the direction itself.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated, and WATERLOGGED carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is turned into a Rotation of FACING and applied through m_60717_.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// This value is what m_7420_ inspects, so a waterlogged block and a dry one answer
		// differently there.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// BLOCKED for every state, position and mob.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	@SuppressWarnings("deprecation")
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// Any non-empty list from the parent is returned as is. Only an empty one falls back, for
		// example to a single item of this block with a count of 1.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// The first queued tick, 10 after placement, starts the loop that m_213897_ keeps going.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure takes plain integer coordinates, so the position is split into x, y and z
		// first.
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// Queuing again at the end keeps the procedure running every 10; without it, it would run
		// once.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// A block entity that is missing or not a MenuProvider yields null.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each call builds a new entity bound to the given position and state.
		return new EmptyBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The parent's answer is discarded. The result comes from the block entity, and is false
		// when none exists.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to a different block runs this. A state change within this block, such as
		// a new FACING or WATERLOGGED value, also skips the parent call.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof EmptyBarrelBlockEntity be) {
				// The contents are spilled first, then m_46717_ is called for this position and
				// block.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// True for every state. m_6782_ supplies the number.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The value is derived from the entity's contents by AbstractContainerMenu.m_38938_. It is
		// 0 when no EmptyBarrelBlockEntity is present.
		if (tileentity instanceof EmptyBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		return 0;
	}
}
