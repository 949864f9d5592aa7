/*
 * A block with a GunpowderBarrelBlockEntity, whose state holds a direction and a waterlogged flag,
 * and whose outline shape is chosen from that direction. Placing it schedules this block at its
 * position with a delay of 10. Each scheduled call runs GunpowderBarrelUpdateTickProcedure with
 * the position's coordinates and then schedules the next call, so the procedure keeps repeating
 * while the block stays. Menu lookup, block events, dropping contents on removal and the m_6782_
 * value all go through the block entity at the position. Picking the block and the fallback drop
 * both give EMPTY_BARREL instead of this block.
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
import net.rensavo.moreblox.block.entity.GunpowderBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.GunpowderBarrelUpdateTickProcedure;

public class GunpowderBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

	/**
	 * FACING and WATERLOGGED are the two properties registered in m_7926_, and the constructor
	 * defaults them to NORTH and false, so every state of this block carries both.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * Returns true for every state, position and fluid.
	 */
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	public GunpowderBarrelBlock() {
		// The last lambda in the chain returns false for every state, getter and position.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		this.m_49959_(((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result depends on the state alone; the reader and position are ignored.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// The value is 0 for every state.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// One fixed shape for every state and context, unlike m_5940_, which changes with FACING.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case joins a 1..15 inner core with eight thin strips on 0..16 pixel coordinates,
		// four framing one face and four framing the opposite face on FACING's axis. For example,
		// NORTH frames z 0..2 and z 14..16, and UP frames y 14..16 and y 0..2. Opposite directions
		// build the same boxes in a different order, so NORTH and SOUTH match, as do EAST and
		// WEST, and UP and DOWN.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),

					m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0));
			case EAST ->

				Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),

					m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0));
			case WEST ->

				Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),

					m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0));
			case UP ->

				Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),

					m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0));
			case DOWN ->

				Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),

					m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0));
			// Only SOUTH reaches this branch, because the other five directions have their own
			// cases; its boxes are the same as NORTH's.
			default ->

				Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),

					m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0));
		};
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, because the constructor and m_5573_ set values
		// for them with m_61124_.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// flag is true only when the fluid at the placement position is Fluids.f_76193_, the same
		// fluid that m_5888_ reports and m_7417_ schedules for waterlogged states.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING comes from the context's direction after m_122424_, not from the raw value.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is remapped by the rotation; WATERLOGGED keeps its value.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// Waterlogged states report Fluids.f_76193_ built with m_76068_(false); every other state
		// uses the superclass result.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// When waterlogged, any neighbour update schedules a fluid tick at this position, using
		// the delay the fluid gives from m_6718_, before the default handling returns the state.
		if (state.m_61143_(WATERLOGGED)) {
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking gives EMPTY_BARREL for every state, not an item of this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Mobs get BLOCKED for every state and position.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// The superclass drops win whenever the list has at least one stack.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Only an empty list is replaced with one EMPTY_BARREL, so the returned list is never
		// empty.
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// This starts the loop; m_213897_ schedules again with the same delay of 10 each time it
		// runs.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure runs before the next call is scheduled, so if it throws, the loop stops.
		GunpowderBarrelUpdateTickProcedure.execute(world, x, y, z);
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity at pos or when it is not a MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new GunpowderBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The superclass result is discarded; the block entity's answer is returned, and false
		// when there is no block entity.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change of block type gets past this check. A state-only change, such as a new
		// FACING or WATERLOGGED, keeps the block entity and its contents and also skips the
		// superclass call.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof GunpowderBarrelBlockEntity be) {
				// The container contents drop at pos before the superclass removes the block
				// entity; m_46717_ is then called for pos with this block.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Returns true for every state; m_6782_ supplies the matching value.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The value is computed from the block entity by AbstractContainerMenu.m_38938_, and is 0
		// when no GunpowderBarrelBlockEntity is at pos.
		if (tileentity instanceof GunpowderBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
