/*
 * Defines a block with FACING and WATERLOGGED state that creates and works with a
 * ClosedIronNuggetBarrelBlockEntity. Placement, rotation and mirroring set FACING, and the shape
 * method builds its outline from that value. WATERLOGGED is set at placement from the fluid at the
 * position, then read by the fluid-state and neighbour-update overrides. Menu lookup, block
 * events, removal and the integer output at the end each fetch the block entity at the position
 * and act only when it is the expected type. The pick result and the fallback drop both use the
 * EMPTY_BARREL item.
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
import net.rensavo.moreblox.block.entity.ClosedIronNuggetBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedIronNuggetBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * FACING and WATERLOGGED are the only properties registered in m_7926_, so every m_61124_ call
	 * in this class must use one of these two.
	 */
	public final static DirectionProperty FACING = DirectionalBlock.f_52588_;
	public final static BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClosedIronNuggetBarrelBlock() {
		// The last entry is a predicate that returns false for every state, getter and position it
		// is given.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f)
				.m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state is FACING north and WATERLOGGED false; m_5573_ starts from it and
		// overrides both values.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		// Returns true for every state and fluid, so the fluid overlay does not depend on
		// WATERLOGGED.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result comes only from the fluid state, which m_5888_ derives from WATERLOGGED.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 0 for every state and position.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The same shape is returned whatever the state, unlike m_5940_, which depends on FACING.
		return Shapes.m_83040_();
	}

	/**
	 * Builds the union of a centre box spanning 1 to 15 on every axis with eight bars on a 0 to 16
	 * grid. The bars form two square frames, each one unit thick at the edge, on opposite faces
	 * picked by FACING.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		switch ((Direction) state.m_61143_(FACING)) {
		case NORTH:
			// For NORTH, the frames lie at z 0 to 2 and z 14 to 16. For example, the first frame
			// has a bottom bar at x 1 to 15 and y 0 to 1, a side bar at x 15 to 16, a top bar at y
			// 15 to 16 and a side bar at x 0 to 1.
			shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
					new VoxelShape[] { m_49796_(1, 0, 0, 15, 1, 2), m_49796_(15, 0, 0, 16, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(0, 0, 0, 1, 16, 2),
							m_49796_(1, 0, 14, 15, 1, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 15, 14, 15, 16, 16), m_49796_(0, 0, 14, 1, 16, 16) });
			break;
		case EAST:
			// EAST and WEST both put the frames at x 14 to 16 and x 0 to 2, so they produce the
			// same volume in a different bar order.
			shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
					new VoxelShape[] { m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 15, 16, 16, 16), m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 0, 16, 16, 1),
							m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 15, 2, 16, 16), m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 0, 2, 16, 1) });
			break;
		case WEST:
			shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
					new VoxelShape[] { m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 0, 2, 16, 1), m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 15, 2, 16, 16),
							m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 15, 16, 16, 16) });
			break;
		case UP:
			// UP and DOWN both put the frames at y 14 to 16 and y 0 to 2.
			shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
					new VoxelShape[] { m_49796_(1, 14, 0, 15, 16, 1), m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 15, 15, 16, 16), m_49796_(0, 14, 0, 1, 16, 16),
							m_49796_(1, 0, 0, 15, 2, 1), m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(0, 0, 0, 1, 2, 16) });
			break;
		case DOWN:
			shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
					new VoxelShape[] { m_49796_(1, 0, 15, 15, 2, 16), m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 0, 15, 2, 1), m_49796_(0, 0, 0, 1, 2, 16),
							m_49796_(1, 14, 15, 15, 16, 16), m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(0, 14, 0, 1, 16, 16) });
			break;
		default:
			// The only Direction left here is SOUTH, which gets the same frames on z as NORTH.
			shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
					new VoxelShape[] { m_49796_(1, 0, 14, 15, 1, 16), m_49796_(0, 0, 14, 1, 16, 16), m_49796_(1, 15, 14, 15, 16, 16), m_49796_(15, 0, 14, 16, 16, 16),
							m_49796_(1, 0, 0, 15, 1, 2), m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(15, 0, 0, 16, 16, 2) });
			break;
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[] { FACING, WATERLOGGED });
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid at the placement position is Fluids.f_76193_, the
		// same fluid m_5888_ reports when WATERLOGGED is set.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation changes only FACING; WATERLOGGED is kept.
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// When WATERLOGGED is false, the fluid state comes from the superclass instead.
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// Runs only while waterlogged, passing this position, the fluid and a value the fluid
		// takes from the world, before the superclass decides the returned state.
		if ((Boolean) state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// The superclass drops are kept whenever there are any; a single EMPTY_BARREL stack is
		// returned only when that list is empty.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity or it does not implement MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClosedIronNuggetBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The event id and parameter are forwarded to the block entity; the result is false when
		// none exists at the position.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// The body runs only when old and new states give different m_60734_ values. Otherwise
		// nothing happens, and the superclass method is not called either.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedIronNuggetBarrelBlockEntity be) {
				// The block entity's contents go through Containers before the superclass removal
				// runs, while the entity is still reachable at the position.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			// This call is made even when the block entity is missing or of another type.
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// Yields 0 unless the position holds a ClosedIronNuggetBarrelBlockEntity, whose value is
		// computed by AbstractContainerMenu.m_38938_.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof ClosedIronNuggetBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
