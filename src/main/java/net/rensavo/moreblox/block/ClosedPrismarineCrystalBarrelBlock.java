/*
 * Defines a waterloggable block that faces one of six directions and owns a
 * ClosedPrismarineCrystalBarrelBlockEntity. m_5573_ sets FACING and WATERLOGGED from the placement
 * context, and m_5940_ and m_5888_ then read them back. The block entity made by m_142194_ is
 * looked up by position in m_7246_, m_8133_, m_6810_ and m_6782_. m_8133_ checks it only for null,
 * and the others check its type. Both the drop fallback and the clone stack give an EMPTY_BARREL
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
import net.rensavo.moreblox.block.entity.ClosedPrismarineCrystalBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

/**
 * Implements SimpleWaterloggedBlock for the WATERLOGGED property and EntityBlock so that each
 * placed block gets its own block entity.
 */
public class ClosedPrismarineCrystalBarrelBlock extends Block
		implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * One of six directions, set at placement and changed only by m_6843_ and m_6943_; m_5940_
	 * picks one of its six boxed shapes from this value.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	/**
	 * True when the block was placed in Fluids.f_76193_; m_5888_ and m_7417_ branch on it.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClosedPrismarineCrystalBarrelBlock() {
		// The m_60924_ lambda ignores its arguments and returns false for every state and
		// position.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((blockstate, blockreader, pos) -> {
			return false;
		}));
		// Each new placement starts from FACING NORTH and WATERLOGGED false unless m_5573_
		// overrides them.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		// Returns true for every state, fluid and position.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Depends only on the state's own fluid, so a waterlogged block gives the opposite answer
		// to a dry one.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// A constant 0 for every state and position.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns Shapes.m_83040_() whatever the state or context.
		return Shapes.m_83040_();
	}

	/**
	 * Unions a central 1..15 box with eight rim pieces on the two faces along the FACING axis, in
	 * 0..16 units. For NORTH, the rims span z 0..2 and z 14..16. Each rim is a bottom strip with y
	 * 0..1, a top strip with y 15..16 and two side columns 1 wide.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		switch (state.m_61143_(FACING)) {
			case NORTH -> {
				shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						this.m_49796_(1.0, 0.0D, 0.0D, 15.0, 1.0D, 2.0),
						this.m_49796_(15.0, 0.0D, 0.0D, 16.0, 16.0, 2.0),
						this.m_49796_(1.0, 15.0, 0.0D, 15.0, 16.0, 2.0),
						this.m_49796_(0.0, 0.0D, 0.0D, 1.0, 16.0, 2.0),
						this.m_49796_(1.0, 0.0D, 14.0, 15.0, 1.0D, 16.0),
						this.m_49796_(15.0, 0.0D, 14.0, 16.0, 16.0, 16.0),
						this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
						this.m_49796_(0.0, 0.0D, 14.0, 1.0, 16.0, 16.0));
			}
			// EAST and WEST put the rims at x 0..2 and x 14..16. The pieces are listed in a
			// different order, but the union is the same.
			case EAST -> {
				shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						this.m_49796_(14.0, 0.0D, 1.0, 16.0, 1.0D, 15.0),
						this.m_49796_(14.0, 0.0D, 15.0, 16.0, 16.0, 16.0),
						this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
						this.m_49796_(14.0, 0.0D, 0.0D, 16.0, 16.0, 1.0),
						this.m_49796_(0.0, 0.0D, 1.0, 2.0, 1.0D, 15.0),
						this.m_49796_(0.0, 0.0D, 15.0, 2.0, 16.0, 16.0),
						this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
						this.m_49796_(0.0, 0.0D, 0.0D, 2.0, 16.0, 1.0));
			}
			case WEST -> {
				shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						this.m_49796_(0.0, 0.0D, 1.0, 2.0, 1.0D, 15.0),
						this.m_49796_(0.0, 0.0D, 0.0D, 2.0, 16.0, 1.0),
						this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
						this.m_49796_(0.0, 0.0D, 15.0, 2.0, 16.0, 16.0),
						this.m_49796_(14.0, 0.0D, 1.0, 16.0, 1.0D, 15.0),
						this.m_49796_(14.0, 0.0D, 0.0D, 16.0, 16.0, 1.0),
						this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
						this.m_49796_(14.0, 0.0D, 15.0, 16.0, 16.0, 16.0));
			}
			// UP and DOWN put the rims at y 0..2 and y 14..16. Each has x strips 1..15 and
			// full-depth side columns.
			case UP -> {
				shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						this.m_49796_(1.0, 14.0, 0.0D, 15.0, 16.0, 1.0),
						this.m_49796_(15.0, 14.0, 0.0D, 16.0, 16.0, 16.0),
						this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
						this.m_49796_(0.0, 14.0, 0.0D, 1.0, 16.0, 16.0),
						this.m_49796_(1.0, 0.0D, 0.0D, 15.0, 2.0, 1.0),
						this.m_49796_(15.0, 0.0D, 0.0D, 16.0, 2.0, 16.0),
						this.m_49796_(1.0, 0.0D, 15.0, 15.0, 2.0, 16.0),
						this.m_49796_(0.0, 0.0D, 0.0D, 1.0, 2.0, 16.0));
			}
			case DOWN -> {
				shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						this.m_49796_(1.0, 0.0D, 15.0, 15.0, 2.0, 16.0),
						this.m_49796_(15.0, 0.0D, 0.0D, 16.0, 2.0, 16.0),
						this.m_49796_(1.0, 0.0D, 0.0D, 15.0, 2.0, 1.0),
						this.m_49796_(0.0, 0.0D, 0.0D, 1.0, 2.0, 16.0),
						this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
						this.m_49796_(15.0, 14.0, 0.0D, 16.0, 16.0, 16.0),
						this.m_49796_(1.0, 14.0, 0.0D, 15.0, 16.0, 1.0),
						this.m_49796_(0.0, 14.0, 0.0D, 1.0, 16.0, 16.0));
			}
			// Only SOUTH reaches here. It gives the same z rims as NORTH, so the two are
			// mirror-equivalent.
			default -> {
				shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						this.m_49796_(1.0, 0.0D, 14.0, 15.0, 1.0D, 16.0),
						this.m_49796_(0.0, 0.0D, 14.0, 1.0, 16.0, 16.0),
						this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
						this.m_49796_(15.0, 0.0D, 14.0, 16.0, 16.0, 16.0),
						this.m_49796_(1.0, 0.0D, 0.0D, 15.0, 1.0D, 2.0),
						this.m_49796_(0.0, 0.0D, 0.0D, 1.0, 16.0, 2.0),
						this.m_49796_(1.0, 15.0, 0.0D, 15.0, 16.0, 2.0),
						this.m_49796_(15.0, 0.0D, 0.0D, 16.0, 16.0, 2.0));
			}
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be declared here, because the constructor and every state method
		// read or set them.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Compares the fluid type at the placement position with Fluids.f_76193_, so the block
		// only starts waterlogged when placed into that fluid.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is the value of m_122424_ applied to the context direction, not that direction
		// itself.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated; WATERLOGGED is kept.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// m_54846_ turns the current FACING into a rotation, and m_60717_ applies it to the whole
		// state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// When WATERLOGGED is set, reports Fluids.f_76193_ built with m_76068_(false); otherwise
		// the superclass decides.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Runs only for waterlogged states and passes Fluids.f_76193_ with the delay value
			// m_6718_ gives for this world. The superclass result is returned unchanged.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// The picked stack is EMPTY_BARREL, not an item of this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Every state reports BLOCKED, whatever the mob or position.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// When the superclass loot yields anything, that list is returned as is, and no barrel is
		// added.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// The fallback is a one-element list from Collections.singletonList, which cannot be
		// modified.
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Yields null when no block entity exists at pos or when it does not implement
		// MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClosedPrismarineCrystalBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The superclass result is discarded; only the block entity's answer counts.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Returns false when the position has no block entity; otherwise m_7531_ handles the event
		// ID and parameter.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// When only the state of this block changes, for example on rotation, the whole body is
		// skipped, including the superclass call. That keeps the block entity and its contents in
		// place.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedPrismarineCrystalBarrelBlockEntity be) {
				// Passes the barrel entity to Containers.m_19002_ and then calls m_46717_ for this
				// block. Both happen before the superclass handles removal.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// True for every state, paired here with the container-based value from m_6782_.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// Computed from the barrel entity by AbstractContainerMenu.m_38938_; any other block
		// entity, or none, gives 0.
		if (tileentity instanceof ClosedPrismarineCrystalBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
