/*
 * Defines a directional, waterloggable block backed by a ClosedSnowballBarrelBlockEntity.
 * Placement takes FACING from the placement context's direction reversed and WATERLOGGED from the
 * fluid at the target position, while rotation and mirroring only remap FACING. The outline switch
 * builds a framed shape for each facing. The block entity is looked up at the position on demand
 * for the menu, block events, removal and comparator output, so each falls back to null, false or
 * 0 when no matching entity is present. When loot yields nothing, breaking drops an EMPTY_BARREL
 * item, which is also the pick item.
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
import net.rensavo.moreblox.block.entity.ClosedSnowballBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedSnowballBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	/**
	 * Both properties are registered in the state definition below, and the constructor and
	 * placement always set them together.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClosedSnowballBarrelBlock() {
		// The trailing predicate answers false for every state, position and level it is asked
		// about.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> {
			return false;
		}));
		// The default state faces NORTH and is dry, so anything built from it before placement
		// starts from those values.
		this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	/**
	 * Returns true for every state and fluid, so the fluid overlay is drawn against this block
	 * whatever its facing.
	 */
	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// True only while the state carries no fluid, so the answer flips with WATERLOGGED through
		// the fluid-state override below.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Every state gets the library's empty shape here, independent of FACING.
		return Shapes.m_83040_();
	}

	/**
	 * Each facing unions a centre cube spanning 1 to 15 on all axes with eight boxes: four form a
	 * rim 2 units deep at one face and four at the opposite face, in sixteenths of a block. For
	 * example, NORTH puts rims at z 0 to 2 and z 14 to 16, EAST at x 14 to 16 and x 0 to 2, and UP
	 * and DOWN at y 0 to 2 and y 14 to 16.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		switch ((Direction) state.m_61143_(FACING)) {
		case NORTH -> shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
				m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0));
		case EAST -> shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0), m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
				m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0));
		case WEST -> shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0), m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
				m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0));
		case UP -> shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
				m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0));
		case DOWN -> shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0), m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
				m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0));
		// Only SOUTH reaches this branch; its boxes cover the same space as NORTH, listed in a
		// different order.
		default -> shape = Shapes.m_83124_(m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0), m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
				m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0));
		}

		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Any property later set on a state of this block must be listed here, or setting it
		// fails.
		builder.m_61104_(new Property[] { FACING, WATERLOGGED });
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Compares the fluid type at the target position with the fluid used for waterlogging; any
		// other fluid, or none, leaves the block dry.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// The stored facing is the opposite of the context's direction, so a context direction of
		// NORTH stores SOUTH.
		return m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into the rotation it maps FACING to and applied through the state,
		// so only FACING can change.
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports the source form of the fluid (the false argument), and a dry
		// one defers to the parent's fluid state.
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if ((Boolean) state.m_61143_(WATERLOGGED)) {
			// Schedules a fluid tick here, using the fluid's own delay, so water keeps reacting to
			// neighbour changes while the block is waterlogged.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking the block yields an EMPTY_BARREL item rather than an item for this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Loot-table drops win whenever there are any. Only an empty result is replaced by a
		// single EMPTY_BARREL stack, so a table dropping 0 items still gives 1 barrel.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Null when there is no block entity or it does not provide a menu, so no screen opens.
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClosedSnowballBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The parent's result is discarded; the answer comes from the block entity, or false when
		// none exists.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block itself is replaced, not when just FACING or WATERLOGGED change,
		// so state-only updates keep both the contents and the block entity.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedSnowballBarrelBlockEntity be) {
				// Contents are dropped into the world before the parent removal runs, while the
				// block entity can still be read.
				Containers.m_19002_(world, pos, be);
				// Neighbours are told this block's output signal changed, since its contents have
				// just been emptied.
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Enables the comparator output computed below for every state.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// Derives the signal from the entity's container contents through the library helper, and
		// returns 0 when the entity is missing or of another type.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof ClosedSnowballBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
