/*
 * Defines a waterloggable barrel block that faces one of six directions and keeps its contents in
 * a ClosedHoneycombBarrelBlockEntity created per position. Menus, block events and comparator
 * readings are all looked up through the block entity at the same position, so each one falls back
 * to null, false or 0 when that entity is absent. FACING is set at placement from the placement
 * context and changed by rotation and mirroring. WATERLOGGED controls the reported fluid, light
 * passage and fluid ticks. Contents are spilled only when the block is replaced by a different
 * block, and pick-block and fallback drops both give the empty barrel item.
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
import net.rensavo.moreblox.block.entity.ClosedHoneycombBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedHoneycombBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Both properties must be added in the state builder override below, or setting them in the
	 * constructor and at placement would throw.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClosedHoneycombBarrelBlock() {
		// The 5f value and the always-false lambda come from these properties, and
		// PushReaction.BLOCK keeps pistons from moving the barrel together with its block entity.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((state, reader, pos) -> false));
		// The default state faces NORTH and is dry, so code that reads the default state never
		// sees an unset property.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Sky light passes through only while the state holds no fluid, so a waterlogged barrel
		// blocks it.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The visual shape is empty even though the outline shape below is full-sized.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Boxes are in sixteenths of a block: a 14-unit core from 1 to 15 plus rim bars two units
		// deep at both ends of the facing axis, so each pair of opposite faces gets the same set
		// of boxes. For NORTH the rims span z 0–2 and z 14–16.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes
					.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 0, 15, 1, 2), m_49796_(15, 0, 0, 16, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 0, 14, 15, 1, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 15, 14, 15, 16, 16), m_49796_(0, 0, 14, 1, 16, 16));
			case EAST -> Shapes
					.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 15, 16, 16, 16), m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 15, 2, 16, 16), m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 0, 2, 16, 1));
			case WEST -> Shapes
					.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 0, 2, 16, 1), m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 15, 2, 16, 16), m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 15, 16, 16, 16));
			case UP -> Shapes
					.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 15, 15, 16, 16), m_49796_(0, 14, 0, 1, 16, 16), m_49796_(1, 0, 0, 15, 2, 1), m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(0, 0, 0, 1, 2, 16));
			case DOWN -> Shapes
					.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 0, 15, 2, 1), m_49796_(0, 0, 0, 1, 2, 16), m_49796_(1, 14, 15, 15, 16, 16), m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(0, 14, 0, 1, 16, 16));
			// SOUTH falls through to this branch, which lists the NORTH boxes in a different
			// order.
			default -> Shapes
					.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 14, 15, 1, 16), m_49796_(0, 0, 14, 1, 16, 16), m_49796_(1, 15, 14, 15, 16, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 0, 0, 15, 1, 2), m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(15, 0, 0, 16, 16, 2));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid already at the target position is this water fluid,
		// so placing the barrel there starts it waterlogged.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// The direction read from the placement context is reversed before it is stored in FACING.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation of FACING, so it goes through the same path as
		// rotate.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// When waterlogged, the reported fluid is a still water source and not the default empty
		// fluid.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Scheduling a water tick at this position, using water's own delay, lets surrounding
			// water react to the change in the neighbour.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Pick-block returns the empty barrel item, not an item for this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// A non-empty loot-table result is returned as it is, and the empty barrel is used only
		// when that list is empty.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Without a loot table, drop an empty barrel instead
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when no block entity exists or when it is not a menu provider, so no menu
		// opens.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClosedHoneycombBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The base handling runs first, and then the event goes to the block entity, which decides
		// the result; with no entity the result is false.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// A state change within this same block, such as rotating or waterlogging, skips this
		// branch, so contents stay put and the block entity is kept.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedHoneycombBarrelBlockEntity be) {
				// Contents are dropped into the world before the base removal, and neighbour
				// comparators are then told that the output has changed.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			// The base removal runs only inside this branch, so it is skipped when only the state
			// changes.
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Comparators read this block through the method below.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The signal comes from how full the block entity's inventory is, computed by the standard
		// container helper, and it is 0 when the entity is missing.
		if (tileentity instanceof ClosedHoneycombBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
