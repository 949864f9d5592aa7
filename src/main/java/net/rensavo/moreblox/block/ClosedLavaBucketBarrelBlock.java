/*
 * Defines a barrel block whose state carries a facing direction and a waterlogged flag, and which
 * keeps a ClosedLavaBucketBarrelBlockEntity at its position. Placement sets both state values,
 * rotation and mirroring update only the facing, and the outline is rebuilt from the facing on
 * each query. The block entity supplies the menu, receives block events, has its contents dropped
 * when the block is replaced by a different block, and feeds the integer read in m_6782_. Both the
 * pick-block item and the fallback drop are the EMPTY_BARREL item rather than this block.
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
import net.rensavo.moreblox.block.entity.ClosedLavaBucketBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedLavaBucketBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * Every value used with m_61124_ below must be one of the two properties registered in
	 * m_7926_; an unregistered property would fail when the state is set.
	 */
	public ClosedLavaBucketBarrelBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS)
				.m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5.0F).m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state faces NORTH and is dry, so a state built without placement context
		// starts with the same collision layout as the NORTH case.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH))
				.m_61124_(WATERLOGGED, false));
	}

	/**
	 * Returns true for every state and position, whether or not the barrel is waterlogged.
	 */
	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
			FluidState fluidstate) {
		return true;
	}

	/**
	 * The answer depends only on the state's fluid part, so toggling WATERLOGGED is what changes
	 * it; facing has no effect.
	 */
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	/**
	 * Constant 0 for every state and position.
	 */
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Each case joins a 14-unit body (1 to 15 on all axes) with eight 2-unit-deep rim pieces, four
	 * at each end of the facing axis. For NORTH, the pieces at z 0 to 2 are a bottom strip (y 0 to
	 * 1), a top strip (y 15 to 16) and two full-height sides (x 0 to 1 and 15 to 16), forming a 16
	 * by 16 square frame; the same frame repeats at z 14 to 16.
	 */
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Barrel body plus the frame rims at both ends along the facing axis
		VoxelShape shape;
		switch (state.m_61143_(FACING)) {
			case NORTH -> shape = Shapes
					.m_83124_(
							this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{
									this.m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
									this.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0),
									this.m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
									this.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
									this.m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
									this.m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
									this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
									this.m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0)});
			// EAST and WEST put the frames on the x axis (x 0 to 2 and 14 to 16), with the strips
			// spanning z instead of x; the two cases differ only in piece order.
			case EAST -> shape = Shapes
					.m_83124_(
							this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{
									this.m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
									this.m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0),
									this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
									this.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
									this.m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
									this.m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
									this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
									this.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0)});
			case WEST -> shape = Shapes
					.m_83124_(
							this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{
									this.m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
									this.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0),
									this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
									this.m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
									this.m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
									this.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
									this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
									this.m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0)});
			// UP and DOWN put the frames on the y axis (y 0 to 2 and 14 to 16), giving the same
			// outline in both cases.
			case UP -> shape = Shapes
					.m_83124_(
							this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{
									this.m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
									this.m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
									this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
									this.m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0),
									this.m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
									this.m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
									this.m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
									this.m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0)});
			case DOWN -> shape = Shapes
					.m_83124_(
							this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{
									this.m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
									this.m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
									this.m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
									this.m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0),
									this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
									this.m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
									this.m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
									this.m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0)});
			// Only SOUTH can reach this branch; it uses the same z-axis frames as NORTH, listed in
			// a different order, so NORTH and SOUTH share one outline.
			default -> shape = Shapes
					.m_83124_(
							this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
							new VoxelShape[]{
									this.m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
									this.m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0),
									this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
									this.m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
									this.m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
									this.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
									this.m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
									this.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0)});
		}
		return shape;
	}

	/**
	 * Returns the same shape for every state, unlike the facing-dependent shape above.
	 */
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[]{FACING, WATERLOGGED});
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// flag is true only when the fluid already at the placement position is of the kind
		// f_76193_, the same kind the waterlogged branches below produce and update.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return (BlockState) ((BlockState) this.m_49966_()
				.m_61124_(FACING, context.m_7820_().m_122424_()))
				.m_61124_(WATERLOGGED, flag);
	}

	/**
	 * Only FACING is rewritten; WATERLOGGED is carried over from the incoming state.
	 */
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return (BlockState) state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	/**
	 * A waterlogged barrel reports a state of fluid f_76193_ built with argument false; a dry one
	 * falls back to the parent's result.
	 */
	public FluidState m_5888_(BlockState state) {
		return (Boolean) state.m_61143_(WATERLOGGED)
				? Fluids.f_76193_.m_76068_(false)
				: super.m_5888_(state);
	}

	/**
	 * The fluid call runs on every neighbour update while WATERLOGGED is true, whatever the
	 * neighbour is, and always before the parent's update, whose result is returned unchanged.
	 */
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
							  BlockPos currentPos, BlockPos facingPos) {
		if ((Boolean) state.m_61143_(WATERLOGGED)) {
			// The third argument is a value taken from the fluid itself for this world, so the
			// number is set by the fluid, not by this block.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}

		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	/**
	 * Picking the block yields an empty barrel rather than this closed variant.
	 */
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
									   Player player) {
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	/**
	 * Every mob gets BLOCKED here, for any state or position.
	 */
	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		return BlockPathTypes.BLOCKED;
	}

	/**
	 * The parent's loot result wins when it has any items; only an empty list falls through to a
	 * single EMPTY_BARREL stack, so breaking always yields at least one item.
	 */
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty()) {
			return dropsOriginal;
		}
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	/**
	 * Returns null when the position holds no block entity or one that is not a MenuProvider.
	 */
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		final BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClosedLavaBucketBarrelBlockEntity(pos, state);
	}

	/**
	 * The parent handler runs first but its result is ignored; the return value comes from the
	 * block entity, and is false when none exists.
	 */
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	/**
	 * Both the contents drop and the parent call sit inside this check, so a change between two
	 * states of this same block, such as toggling WATERLOGGED, keeps the block entity and its
	 * inventory.
	 */
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedLavaBucketBarrelBlockEntity) {
				ClosedLavaBucketBarrelBlockEntity be = (ClosedLavaBucketBarrelBlockEntity) blockEntity;
				// Contents are dropped before the world call and the parent's removal, while the
				// block entity can still be found at this position.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}

			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	/**
	 * Always true; the integer it pairs with comes from m_6782_ below.
	 */
	public boolean m_7278_(BlockState state) {
		return true;
	}

	/**
	 * The value is computed from the barrel's block entity by AbstractContainerMenu.m_38938_; any
	 * other block entity, or none, gives 0.
	 */
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof ClosedLavaBucketBarrelBlockEntity) {
			ClosedLavaBucketBarrelBlockEntity be = (ClosedLavaBucketBarrelBlockEntity) tileentity;
			return AbstractContainerMenu.m_38938_(be);
		} else {
			return 0;
		}
	}
}
