/*
 * Defines a horizontal-facing, waterloggable storage table whose StorageTableBlockEntity supplies
 * its menu, block events and comparator signal. Placement points the table opposite the placement
 * context's horizontal direction and sets WATERLOGGED from the fluid at the spot; rotation,
 * mirroring and the fluid state read those two properties. A right-click passes the position and
 * player to StorageTableOnBlockRightClickedProcedure and reports success. Breaking it drops the
 * loot-table result, or one table item when that result is empty.
 */
package net.rensavo.moreblox.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.moreblox.block.entity.StorageTableBlockEntity;
import net.rensavo.moreblox.procedures.StorageTableOnBlockRightClickedProcedure;

public class StorageTableBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * This is the horizontal property, so only NORTH, EAST, SOUTH and WEST occur and the shape
	 * switch needs four cases.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public StorageTableBlock() {
		// Hardness is 3, and PushReaction.BLOCK keeps pistons from moving the table and its block
		// entity; the lambda below returns false for every state and position.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283762_).m_60918_(SoundType.f_56736_).m_60978_(3f).m_60955_().m_278166_(PushReaction.BLOCK)

				.m_60924_((bs, br, bp) -> {
					return false;
				}));
		// The default state faces NORTH and is dry until m_5573_ sets both values.
		this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	/**
	 * Skylight passes only while the fluid state is empty, which here means the table is not
	 * waterlogged.
	 */
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty visual shape is returned for every state.
		return Shapes.m_83040_();
	}

	/**
	 * The shape is a full-height wall 2 sixteenths thick on one side, a top slab at y 12..16, a
	 * shelf at y 6..8, four legs up to y 12 and four braces at y 2..4. The wall sits at x 14..16
	 * for NORTH, z 14..16 for EAST, z 0..2 for WEST and x 0..2 for SOUTH, and the other parts are
	 * shifted to match.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		switch (state.m_61143_(FACING)) {
		case NORTH -> shape = (Shapes.m_83124_(m_49796_(14, 0, 0, 16, 16, 16),
				m_49796_(0, 12, 0, 14, 16, 16), // top2
				m_49796_(0, 6, 0, 14, 8, 16), // top
				m_49796_(0, 6, 0, 14, 8, 16), // top1
				m_49796_(1, 0, 1, 3, 12, 3), // leg1
				m_49796_(11, 0, 1, 13, 12, 3), // leg2
				m_49796_(11, 0, 13, 13, 12, 15), // leg3
				m_49796_(1, 0, 13, 3, 12, 15), // leg4
				m_49796_(0, 2, 0, 4, 4, 4), // legs 1
				m_49796_(10, 2, 0, 14, 4, 4), // legs 2
				m_49796_(10, 2, 12, 14, 4, 16), // legs 3
				m_49796_(0, 2, 12, 4, 4, 16) // legs 4
		));
		case EAST -> shape = (Shapes.m_83124_(m_49796_(0, 0, 14, 16, 16, 16),
				m_49796_(0, 12, 0, 16, 16, 14), // top2
				m_49796_(0, 6, 0, 16, 8, 14), // top
				m_49796_(0, 6, 0, 16, 8, 14), // top1
				m_49796_(13, 0, 1, 15, 12, 3), // leg1
				m_49796_(13, 0, 11, 15, 12, 13), // leg2
				m_49796_(1, 0, 11, 3, 12, 13), // leg3
				m_49796_(1, 0, 1, 3, 12, 3), // leg4
				m_49796_(12, 2, 0, 16, 4, 4), // legs 1
				m_49796_(12, 2, 10, 16, 4, 14), // legs 2
				m_49796_(0, 2, 10, 4, 4, 14), // legs 3
				m_49796_(0, 2, 0, 4, 4, 4) // legs 4
		));
		case WEST -> shape = (Shapes.m_83124_(m_49796_(0, 0, 0, 16, 16, 2),
				m_49796_(0, 12, 2, 16, 16, 16), // top2
				m_49796_(0, 6, 2, 16, 8, 16), // top
				m_49796_(0, 6, 2, 16, 8, 16), // top1
				m_49796_(1, 0, 13, 3, 12, 15), // leg1
				m_49796_(1, 0, 3, 3, 12, 5), // leg2
				m_49796_(13, 0, 3, 15, 12, 5), // leg3
				m_49796_(13, 0, 13, 15, 12, 15), // leg4
				m_49796_(0, 2, 12, 4, 4, 16), // legs 1
				m_49796_(0, 2, 2, 4, 4, 6), // legs 2
				m_49796_(12, 2, 2, 16, 4, 6), // legs 3
				m_49796_(12, 2, 12, 16, 4, 16) // legs 4
		));
		// SOUTH is the only horizontal direction without its own case, so it lands here.
		default -> shape = (Shapes.m_83124_(m_49796_(0, 0, 0, 2, 16, 16),
				m_49796_(2, 12, 0, 16, 16, 16), // top2
				m_49796_(2, 6, 0, 16, 8, 16), // top
				m_49796_(2, 6, 0, 16, 8, 16), // top1
				m_49796_(13, 0, 13, 15, 12, 15), // leg1
				m_49796_(3, 0, 13, 5, 12, 15), // leg2
				m_49796_(3, 0, 1, 5, 12, 3), // leg3
				m_49796_(13, 0, 1, 15, 12, 3), // leg4
				m_49796_(12, 2, 12, 16, 4, 16), // legs 1
				m_49796_(2, 2, 12, 6, 4, 16), // legs 2
				m_49796_(2, 2, 0, 6, 4, 4), // legs 3
				m_49796_(12, 2, 0, 16, 4, 4) // legs 4
		));
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here for the default state and the m_61124_ calls on
		// them to be valid.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The fluid type is compared by identity with Fluids.f_76193_, so only that exact fluid
		// type makes the table waterlogged.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// The horizontal direction is used, so the table never tilts; a context direction of EAST
		// stores WEST.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated; WATERLOGGED carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a Rotation and applied through the state, which ends up in
		// m_6843_.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged table reports a non-falling water state, so the fluid the world sees
		// follows the WATERLOGGED flag alone.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// While waterlogged, each neighbour update schedules a water tick here after water's own
		// delay, so the contained water reacts to the change.
		if ((Boolean) state.m_61143_(WATERLOGGED)) {
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}

		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Mobs treat every state of this block as BLOCKED when pathfinding.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Loot-table drops win when present; only an empty result falls back to one item of this
		// block itself.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		double hitX = hit.m_82450_().f_82479_;
		double hitY = hit.m_82450_().f_82480_;
		double hitZ = hit.m_82450_().f_82481_;
		Direction direction = hit.m_82434_();

		// The procedure gets the table's integer coordinates and the clicking player.
		StorageTableOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		// SUCCESS is returned regardless of what the procedure did, so every right-click counts as
		// handled.
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns the block entity only when it implements MenuProvider, and null otherwise.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed table gets its own StorageTableBlockEntity, the entity m_6782_ measures.
		return new StorageTableBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Block events go to the entity at pos; without one the event counts as unhandled.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Returning true enables the comparator output that m_6782_ computes.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The comparator strength comes from the entity's stacks via
		// AbstractContainerMenu.m_38938_; a missing or different entity gives 0.
		if (tileentity instanceof StorageTableBlockEntity be) {
			return AbstractContainerMenu.m_38938_(be);
		}
		return 0;
	}
}
