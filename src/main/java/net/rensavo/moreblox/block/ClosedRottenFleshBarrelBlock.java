/*
 * Defines a barrel-like block whose state holds a FACING direction and a WATERLOGGED flag, and
 * which creates a ClosedRottenFleshBarrelBlockEntity at its position. Placement sets FACING from
 * the context's direction and WATERLOGGED from the fluid already at the spot; m_5888_ and m_7417_
 * later read that flag. Menus, block events, the int from m_6782_ and removal all look up the
 * block entity at the same position and do nothing special when it is missing or of another type.
 * Picking the block and loot with no other result both yield an EMPTY_BARREL item.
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
import net.rensavo.moreblox.block.entity.ClosedRottenFleshBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedRottenFleshBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Reuses the shared property objects from DirectionalBlock and BlockStateProperties, so FACING
	 * can hold any of the six directions.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClosedRottenFleshBarrelBlock() {
		// The final lambda ignores its state, getter and position arguments and returns false for
		// every block.
		super(BlockBehaviour.Properties
				.m_284310_()
				.m_278183_()
				.m_280658_(NoteBlockInstrument.BASS)
				.m_284180_(MapColor.f_283825_)
				.m_60918_(SoundType.f_56736_)
				.m_60978_(5f)
				.m_60955_()
				.m_278166_(PushReaction.BLOCK)
				.m_60924_((bs, br, bp) -> false));
		// Both properties set here must be the ones registered in m_7926_, because a block state
		// rejects any property its state definition lacks; a new block starts facing NORTH and not
		// waterlogged.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	/**
	 * Returns true for every state and fluid, whether or not WATERLOGGED is set.
	 */
	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	/**
	 * Returns 0 for every state and position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Gives the same shape for every FACING, unlike m_5940_, which depends on it.
	 */
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	/**
	 * Each case unions a central box from 1 to 15 on all axes with two square frames of 1-wide
	 * strips, each frame 2 deep along the FACING axis and sitting at 0..2 and 14..16 on it. For
	 * NORTH the frames lie at z 0..2 and 14..16, for EAST and WEST at x, and for UP and DOWN at y.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return switch (state.m_61143_(FACING)) {
			case NORTH ->
				Shapes.m_83124_(ClosedRottenFleshBarrelBlock.m_49796_(1, 1, 1, 15, 15, 15), ClosedRottenFleshBarrelBlock.m_49796_(1, 0, 0, 15, 1, 2), ClosedRottenFleshBarrelBlock.m_49796_(15, 0, 0, 16, 16, 2), ClosedRottenFleshBarrelBlock.m_49796_(1, 15, 0, 15, 16, 2), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 0, 1, 16, 2), ClosedRottenFleshBarrelBlock.m_49796_(1, 0, 14, 15, 1, 16), ClosedRottenFleshBarrelBlock.m_49796_(15, 0, 14, 16, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 15, 14, 15, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 14, 1, 16, 16));
			case EAST ->
				Shapes.m_83124_(ClosedRottenFleshBarrelBlock.m_49796_(1, 1, 1, 15, 15, 15), ClosedRottenFleshBarrelBlock.m_49796_(14, 0, 1, 16, 1, 15), ClosedRottenFleshBarrelBlock.m_49796_(14, 0, 15, 16, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(14, 15, 1, 16, 16, 15), ClosedRottenFleshBarrelBlock.m_49796_(14, 0, 0, 16, 16, 1), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 1, 2, 1, 15), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 15, 2, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(0, 15, 1, 2, 16, 15), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 0, 2, 16, 1));
			case WEST ->
				Shapes.m_83124_(ClosedRottenFleshBarrelBlock.m_49796_(1, 1, 1, 15, 15, 15), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 1, 2, 1, 15), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 0, 2, 16, 1), ClosedRottenFleshBarrelBlock.m_49796_(0, 15, 1, 2, 16, 15), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 15, 2, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(14, 0, 1, 16, 1, 15), ClosedRottenFleshBarrelBlock.m_49796_(14, 0, 0, 16, 16, 1), ClosedRottenFleshBarrelBlock.m_49796_(14, 15, 1, 16, 16, 15), ClosedRottenFleshBarrelBlock.m_49796_(14, 0, 15, 16, 16, 16));
			case UP ->
				Shapes.m_83124_(ClosedRottenFleshBarrelBlock.m_49796_(1, 1, 1, 15, 15, 15), ClosedRottenFleshBarrelBlock.m_49796_(1, 14, 0, 15, 16, 1), ClosedRottenFleshBarrelBlock.m_49796_(15, 14, 0, 16, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 14, 15, 15, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(0, 14, 0, 1, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 0, 0, 15, 2, 1), ClosedRottenFleshBarrelBlock.m_49796_(15, 0, 0, 16, 2, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 0, 15, 15, 2, 16), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 0, 1, 2, 16));
			case DOWN ->
				Shapes.m_83124_(ClosedRottenFleshBarrelBlock.m_49796_(1, 1, 1, 15, 15, 15), ClosedRottenFleshBarrelBlock.m_49796_(1, 0, 15, 15, 2, 16), ClosedRottenFleshBarrelBlock.m_49796_(15, 0, 0, 16, 2, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 0, 0, 15, 2, 1), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 0, 1, 2, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 14, 15, 15, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(15, 14, 0, 16, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 14, 0, 15, 16, 1), ClosedRottenFleshBarrelBlock.m_49796_(0, 14, 0, 1, 16, 16));
			// SOUTH is the only direction left for this branch; its boxes are those of NORTH in
			// another order, so both directions give the same shape.
			default ->
				Shapes.m_83124_(ClosedRottenFleshBarrelBlock.m_49796_(1, 1, 1, 15, 15, 15), ClosedRottenFleshBarrelBlock.m_49796_(1, 0, 14, 15, 1, 16), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 14, 1, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 15, 14, 15, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(15, 0, 14, 16, 16, 16), ClosedRottenFleshBarrelBlock.m_49796_(1, 0, 0, 15, 1, 2), ClosedRottenFleshBarrelBlock.m_49796_(0, 0, 0, 1, 16, 2), ClosedRottenFleshBarrelBlock.m_49796_(1, 15, 0, 15, 16, 2), ClosedRottenFleshBarrelBlock.m_49796_(15, 0, 0, 16, 16, 2));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid type at the placement position is Fluids.f_76193_, so placing
		// into that fluid yields a waterlogged state.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is taken from context.m_7820_() passed through m_122424_(), not from the clicked
		// face.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	/**
	 * Only FACING changes; WATERLOGGED passes through unchanged.
	 */
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	/**
	 * Maps the current FACING through the mirror and lets the state apply the result, so only
	 * FACING can change.
	 */
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// While WATERLOGGED is set, reports the Fluids.f_76193_ state built with false; otherwise
		// defers to the superclass.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// On each neighbour update of a waterlogged barrel, schedules a tick for Fluids.f_76193_
		// at this position, with the delay that fluid gives for this world, before the superclass
		// decides the returned state.
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	/**
	 * Returns an EMPTY_BARREL stack rather than an item for this block.
	 */
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	/**
	 * Reports BLOCKED for every mob, whatever the state or position.
	 */
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// If the superclass loot has at least one stack it is returned unchanged; only an empty
		// result is replaced, for example [] becomes a list of one EMPTY_BARREL stack.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}
	
	/**
	 * Returns null both when there is no block entity and when it does not implement MenuProvider.
	 */
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClosedRottenFleshBarrelBlockEntity(pos, state);
	}
	
	/**
	 * The superclass result is discarded; the event is forwarded to the block entity, and with no
	 * block entity the result is false.
	 */
	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block type changes, so a state-only change such as a new FACING or
		// WATERLOGGED value keeps the block entity and skips everything below.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedRottenFleshBarrelBlockEntity be) {
				// Hands the block entity to Containers before the superclass call, while it can
				// still be looked up at this position, then notifies the world with this block.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}
	
	/**
	 * Returns true for every state, so the world may ask m_6782_ for a value.
	 */
	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}
	
	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// Passes the block entity to AbstractContainerMenu.m_38938_; when it is missing or of
		// another type the result is 0.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof ClosedRottenFleshBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		return 0;
	}
}
