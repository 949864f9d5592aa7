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
import net.rensavo.moreblox.block.entity.BakedPotatoBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

/**
 * Barrel block that keeps its inventory in a BakedPotatoBarrelBlockEntity, points in one of six
 * directions, can hold water, and runs OpenBarrelUpdateTickProcedure on a repeating delay of 10
 * once placed. Its state carries FACING and WATERLOGGED. The block entity supplies the menu, the
 * items spilled on removal, block-event handling and the number returned by the last method.
 */
public class BakedPotatoBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public BakedPotatoBarrelBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state faces NORTH and is dry. Placement overrides both values.
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result depends only on the state's fluid state, so a waterlogged barrel and a dry
		// one can answer differently.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState blockstate, BlockGetter blockaccess, BlockPos blockpos, CollisionContext context) {
		// This returns a shared shape from Shapes rather than the per-facing frame built below, so
		// the two shape methods answer differently.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState blockstate, BlockGetter blockaccess, BlockPos blockpos, CollisionContext context) {
		// Each facing unions a centre box from 1 to 15 on every axis with eight rim boxes at both
		// ends of the facing axis, on a 0 to 16 grid. For NORTH the rims sit at z 0 to 2 and z 14
		// to 16, for EAST and WEST on x, and for UP and DOWN on y. SOUTH is not listed, so it
		// takes the default, which uses the same z-end rims as NORTH.
		VoxelShape shape = switch (blockstate.m_61143_(FACING)) {
			case NORTH ->
				Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D), m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D),
						m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D), m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D), m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D),
						m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D), m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D), m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D));
			case EAST ->
				Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D), m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D),
						m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D), m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D), m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D),
						m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D), m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D), m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D));
			case WEST ->
				Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D), m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D),
						m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D), m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D), m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D),
						m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D), m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D), m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D));
			case UP ->
				Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D), m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
						m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D), m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D), m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D),
						m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D), m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D), m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D));
			case DOWN ->
				Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D), m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
						m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D), m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D), m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D),
						m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D), m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D), m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D));
			default ->
				Shapes.m_83124_(m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D), m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D),
						m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D), m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D), m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D),
						m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D), m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D), m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D));
		};
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, because setting a property the state does not
		// hold throws. Without this, the constructor and placement would fail.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid type at the placement position is exactly
		// Fluids.f_76193_. Placing the barrel into that fluid therefore starts it waterlogged.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is derived from the context's direction through m_122424_. WATERLOGGED takes the
		// flag computed above.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation remaps only FACING and carries WATERLOGGED over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring does not set FACING directly. It applies state.m_60717_ to the value the
		// mirror computes from the current facing.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports the fluid built from Fluids.f_76193_ with argument false. A
		// dry state defers to the parent.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// While waterlogged, every neighbour change schedules that fluid at this position with the
		// fluid's own delay, so the water keeps updating around the barrel.
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Pick-block yields an EMPTY_BARREL item, not this block. This matches the loot fallback
		// below.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Pathfinding treats the barrel as BLOCKED for every mob and every state.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// A non-empty loot result is returned as is. The singleton fallback below is an immutable
		// one-element list.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Without loot table drops, the block falls back to an empty barrel
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Placement starts the cycle by scheduling this block at pos with delay 10. Without this
		// call the scheduled method below never runs.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		// The position is unpacked because the procedure takes separate int coordinates.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// Each run re-issues the same schedule. Removing this line would make the procedure run
		// only once after placement.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		// The menu exists only when the block entity here implements MenuProvider. Otherwise null
		// is returned, including when there is no block entity.
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new BakedPotatoBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Block events are forwarded to the block entity, and its answer is the result. The
		// parent's result is ignored, and false is returned when no block entity exists.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Contents are dropped and the parent removal runs only when the block type changes. A
		// change of FACING or WATERLOGGED alone skips both, so the block entity and its items
		// stay.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof BakedPotatoBarrelBlockEntity be) {
				// Items are spilled while the block entity is still present, before the parent
				// removal runs. Reversing the order would lose access to the inventory.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// This always returns true and pairs with the method below, which supplies the value.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// The value is computed by AbstractContainerMenu from the block entity's contents. If the
		// entity here is not a BakedPotatoBarrelBlockEntity, or there is none, the result is 0.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof BakedPotatoBarrelBlockEntity be) {
			return AbstractContainerMenu.m_38938_(be);
		}
		return 0;
	}
}
