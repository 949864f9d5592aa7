/*
 * Defines a waterloggable, six-way block whose items live in an
 * EnchantedGoldenAppleBarrelBlockEntity and which runs OpenBarrelUpdateTickProcedure on a
 * repeating schedule. m_6807_, given the previous state, queues the first run. Each m_213897_ run
 * then calls the procedure with the block's coordinates and queues the next, so the cycle
 * continues only while every run re-queues. FACING and WATERLOGGED, registered in m_7926_ and set
 * in m_5573_, drive the shape switch and the fluid methods. Menu lookup, block events, removal and
 * the m_6782_ value fetch the block entity by position each time and check its type first.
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
import net.rensavo.moreblox.block.entity.EnchantedGoldenAppleBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class EnchantedGoldenAppleBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * This is DirectionalBlock's property, so all six directions are valid values.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	/**
	 * When true, m_5888_ reports the Fluids.f_76193_ state, and m_7417_ queues fluid updates.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public EnchantedGoldenAppleBarrelBlock() {
		// This sets the BASS instrument and the BLOCK push reaction, and the m_60924_ lambda
		// returns false for any state, getter and position.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default is NORTH and dry until m_5573_ supplies placement values.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	// Skylight passes through only when the block holds no fluid
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	// Blocks no light
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	// Empty visual shape
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	/**
	 * The switch expression needs no break statements, and the default arm is reached by SOUTH
	 * alone. Each arm unions nine boxes on a 0 to 16 grid: a core from 1 to 15, plus a ring two
	 * units deep at both ends of the facing axis. Opposite facings list the same boxes, so only
	 * the axis matters.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return switch(state.m_61143_(FACING)) {
			// Worked NORTH ring at z 0 to 2: x 1 to 15 strips at y 0 to 1 and y 15 to 16, plus
			// full-height strips at x 0 to 1 and x 15 to 16. The second ring repeats these strips
			// at z 14 to 16.
			case NORTH -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
										 m_49796_(1, 0, 0, 15, 1, 2),
										 m_49796_(15, 0, 0, 16, 16, 2),
										 m_49796_(1, 15, 0, 15, 16, 2),
										 m_49796_(0, 0, 0, 1, 16, 2),
										 m_49796_(1, 0, 14, 15, 1, 16),
										 m_49796_(15, 0, 14, 16, 16, 16),
										 m_49796_(1, 15, 14, 15, 16, 16),
										 m_49796_(0, 0, 14, 1, 16, 16));
			case EAST -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
										 m_49796_(14, 0, 1, 16, 1, 15),
										 m_49796_(14, 0, 15, 16, 16, 16),
										 m_49796_(14, 15, 1, 16, 16, 15),
										 m_49796_(14, 0, 0, 16, 16, 1),
										 m_49796_(0, 0, 1, 2, 1, 15),
										 m_49796_(0, 0, 15, 2, 16, 16),
										 m_49796_(0, 15, 1, 2, 16, 15),
										 m_49796_(0, 0, 0, 2, 16, 1));
			case WEST -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
										 m_49796_(0, 0, 1, 2, 1, 15),
										 m_49796_(0, 0, 0, 2, 16, 1),
										 m_49796_(0, 15, 1, 2, 16, 15),
										 m_49796_(0, 0, 15, 2, 16, 16),
										 m_49796_(14, 0, 1, 16, 1, 15),
										 m_49796_(14, 0, 0, 16, 16, 1),
										 m_49796_(14, 15, 1, 16, 16, 15),
										 m_49796_(14, 0, 15, 16, 16, 16));
			// The rings turn onto the y axis, at y 14 to 16 and y 0 to 2, and DOWN below holds the
			// same eight rim boxes.
			case UP -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
										 m_49796_(1, 14, 0, 15, 16, 1),
										 m_49796_(15, 14, 0, 16, 16, 16),
										 m_49796_(1, 14, 15, 15, 16, 16),
										 m_49796_(0, 14, 0, 1, 16, 16),
										 m_49796_(1, 0, 0, 15, 2, 1),
										 m_49796_(15, 0, 0, 16, 2, 16),
										 m_49796_(1, 0, 15, 15, 2, 16),
										 m_49796_(0, 0, 0, 1, 2, 16));
			case DOWN -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
											m_49796_(1, 0, 15, 15, 2, 16),
											m_49796_(15, 0, 0, 16, 2, 16),
											m_49796_(1, 0, 0, 15, 2, 1),
											m_49796_(0, 0, 0, 1, 2, 16),
											m_49796_(1, 14, 15, 15, 16, 16),
											m_49796_(15, 14, 0, 16, 16, 16),
											m_49796_(1, 14, 0, 15, 16, 1),
											m_49796_(0, 14, 0, 1, 16, 16));
			// SOUTH lands here and gets exactly the NORTH boxes.
			default -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
										 m_49796_(1, 0, 14, 15, 1, 16),
										 m_49796_(0, 0, 14, 1, 16, 16),
										 m_49796_(1, 15, 14, 15, 16, 16),
										 m_49796_(15, 0, 14, 16, 16, 16),
										 m_49796_(1, 0, 0, 15, 1, 2),
										 m_49796_(0, 0, 0, 1, 16, 2),
										 m_49796_(1, 15, 0, 15, 16, 2),
										 m_49796_(15, 0, 0, 16, 16, 2));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// The default state and every m_61124_ call on these two properties depend on this
		// registration.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The new barrel is waterlogged only if the fluid already at m_8083_ has type
		// Fluids.f_76193_.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING comes from the context direction m_7820_ after m_122424_, and it overrides the
		// NORTH default.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Rather than writing FACING, this applies to the whole state the value that
		// mirrorIn.m_54846_ derives from the current facing.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// The fluid state comes from WATERLOGGED alone: the f_76193_ state built with false when
		// it is set, and super's when it is not.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// Dry states queue nothing, and waterlogged ones pass this position and the int from
		// m_6718_ to m_186469_. In both cases super's result is returned unchanged.
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Pick-block always yields EMPTY_BARREL rather than an item of this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Every mob sees this position as BLOCKED, whatever the state.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// A loot result with at least one stack is returned as is.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Only an empty loot result reaches this line, and it becomes an immutable list of one
		// EMPTY_BARREL stack.
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// super runs first, and then the first scheduled run is queued with the value 10.
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Without this call m_213897_ would never start, because only it re-queues itself
		// afterwards.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure receives the ServerLevel and plain int coordinates unpacked from pos, not
		// the BlockPos itself.
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// This re-queue, with the same 10 used in m_6807_, keeps the loop going. If it were
		// removed, the procedure would run once after placement and then stop.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// The result is null when pos has no block entity or when the entity does not implement
		// MenuProvider.
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each call builds a fresh entity for the given position and state, and the other methods
		// later fetch it back with m_7702_.
		return new EnchantedGoldenAppleBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// super's result is thrown away, and the event is handled only when an entity exists and
		// its m_7531_ returns true.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// State changes that keep this block, such as a new FACING or WATERLOGGED value, skip the
		// whole body, including super, so the items stay.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			// The pattern variable be binds only for the matching entity type, and any other type
			// skips the drop and the m_46717_ call.
			if (blockEntity instanceof EnchantedGoldenAppleBarrelBlockEntity be) {
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Returns true for every state, and m_6782_ computes the actual value.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The value comes from the barrel's contents through AbstractContainerMenu.m_38938_. It is
		// 0 when no EnchantedGoldenAppleBarrelBlockEntity is present.
		if (tileentity instanceof EnchantedGoldenAppleBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
