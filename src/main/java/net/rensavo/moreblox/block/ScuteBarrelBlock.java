/*
 * Defines a barrel-like block whose state holds a FACING direction and a WATERLOGGED flag, and
 * whose inventory and menu live in a ScuteBarrelBlockEntity created for each placed block. m_5573_
 * sets both properties from the BlockPlaceContext; m_6843_ and m_6943_ transform FACING; m_5940_
 * builds an outline shape chosen by FACING. m_6807_ and m_213897_ both end with m_186460_(pos,
 * this, 10), and m_213897_ runs OpenBarrelUpdateTickProcedure before repeating that request.
 * m_49635_ and getCloneItemStack fall back to or return the EMPTY_BARREL block rather than this
 * one. m_6810_ spills the block entity's contents when the block at the position changes to a
 * different block.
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
import net.rensavo.moreblox.block.entity.ScuteBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class ScuteBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

	/**
	 * Reuses the shared DirectionalBlock property, so FACING can hold any Direction, and m_5940_
	 * has explicit cases for five of them plus a default.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	/**
	 * Read by m_5888_ and m_7417_, and set by m_5573_ from the fluid found at the placement
	 * position.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
			FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result depends only on the fluid state this block reports, which m_5888_ derives
		// from WATERLOGGED.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState blockstate, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// Returns the same Shapes.m_83040_() value whatever the state, position or context, unlike
		// m_5940_, which varies with FACING.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		// Every case starts from the core box (1, 1, 1) to (15, 15, 15) and then adds eight thin
		// strips, four near each end of the FACING axis. For NORTH the strips have third and sixth
		// arguments 0 and 2 for the "front" set and 14 and 16 for the "back" set, so both ends get
		// a frame 2 units deep.
		switch (blockstate.m_61143_(FACING)) {
		case NORTH:
			// Front Face
			shape = m_49796_(1, 1, 1, 15, 15, 15);
			// Each line passes the shape built so far and one more box to Shapes.m_83124_,
			// replacing shape with the result, so the order of these lines does not matter for
			// which boxes are included.
			shape = Shapes.m_83124_(shape, m_49796_(1, 0, 0, 15, 1, 2));
			shape = Shapes.m_83124_(shape, m_49796_(15, 0, 0, 16, 16, 2));
			shape = Shapes.m_83124_(shape, m_49796_(1, 15, 0, 15, 16, 2));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 0, 1, 16, 2));

			// Back Face
			shape = Shapes.m_83124_(shape, m_49796_(1, 0, 14, 15, 1, 16));
			shape = Shapes.m_83124_(shape, m_49796_(15, 0, 14, 16, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(1, 15, 14, 15, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 14, 1, 16, 16));

			break;
		case EAST:
			// Front Face
			shape = m_49796_(1, 1, 1, 15, 15, 15);
			shape = Shapes.m_83124_(shape, m_49796_(14, 0, 1, 16, 1, 15));
			shape = Shapes.m_83124_(shape, m_49796_(14, 0, 15, 16, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(14, 15, 1, 16, 16, 15));
			shape = Shapes.m_83124_(shape, m_49796_(14, 0, 0, 16, 16, 1));

			// Back Face
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 1, 2, 1, 15));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 15, 2, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(0, 15, 1, 2, 16, 15));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 0, 2, 16, 1));

			break;
		case WEST:
			// Front Face
			shape = m_49796_(1, 1, 1, 15, 15, 15);
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 1, 2, 1, 15));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 0, 2, 16, 1));
			shape = Shapes.m_83124_(shape, m_49796_(0, 15, 1, 2, 16, 15));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 15, 2, 16, 16));

			// Back Face
			shape = Shapes.m_83124_(shape, m_49796_(14, 0, 1, 16, 1, 15));
			shape = Shapes.m_83124_(shape, m_49796_(14, 0, 0, 16, 16, 1));
			shape = Shapes.m_83124_(shape, m_49796_(14, 15, 1, 16, 16, 15));
			shape = Shapes.m_83124_(shape, m_49796_(14, 0, 15, 16, 16, 16));

			break;
		case UP:
			// Front Face
			shape = m_49796_(1, 1, 1, 15, 15, 15);
			shape = Shapes.m_83124_(shape, m_49796_(1, 14, 0, 15, 16, 1));
			shape = Shapes.m_83124_(shape, m_49796_(15, 14, 0, 16, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(1, 14, 15, 15, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(0, 14, 0, 1, 16, 16));

			// Back Face
			shape = Shapes.m_83124_(shape, m_49796_(1, 0, 0, 15, 2, 1));
			shape = Shapes.m_83124_(shape, m_49796_(15, 0, 0, 16, 2, 16));
			shape = Shapes.m_83124_(shape, m_49796_(1, 0, 15, 15, 2, 16));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 0, 1, 2, 16));

			break;
		case DOWN:
			// Front Face
			shape = m_49796_(1, 1, 1, 15, 15, 15);
			shape = Shapes.m_83124_(shape, m_49796_(1, 0, 15, 15, 2, 16));
			shape = Shapes.m_83124_(shape, m_49796_(15, 0, 0, 16, 2, 16));
			shape = Shapes.m_83124_(shape, m_49796_(1, 0, 0, 15, 2, 1));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 0, 1, 2, 16));

			// Back Face
			shape = Shapes.m_83124_(shape, m_49796_(1, 14, 15, 15, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(15, 14, 0, 16, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(1, 14, 0, 15, 16, 1));
			shape = Shapes.m_83124_(shape, m_49796_(0, 14, 0, 1, 16, 16));

			break;
		// Handles SOUTH and any other value; its "front" strips sit at 14 to 16 and its "back"
		// strips at 0 to 2, the reverse of NORTH, so the frames end up at the same depths.
		default:
			// Front Face
			shape = m_49796_(1, 1, 1, 15, 15, 15);
			shape = Shapes.m_83124_(shape, m_49796_(1, 0, 14, 15, 1, 16));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 14, 1, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(1, 15, 14, 15, 16, 16));
			shape = Shapes.m_83124_(shape, m_49796_(15, 0, 14, 16, 16, 16));

			// Back Face
			shape = Shapes.m_83124_(shape, m_49796_(1, 0, 0, 15, 1, 2));
			shape = Shapes.m_83124_(shape, m_49796_(0, 0, 0, 1, 16, 2));
			shape = Shapes.m_83124_(shape, m_49796_(1, 15, 0, 15, 16, 2));
			shape = Shapes.m_83124_(shape, m_49796_(15, 0, 0, 16, 16, 2));

			break;
		}
		// shape is assigned in every branch, including default, so it is always set here.
		return shape;
	}

	public ScuteBarrelBlock() {
		// The final lambda returns false for every state, getter and position it is given.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f)
				.m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// Sets FACING to NORTH and WATERLOGGED to false as the default state; both must already be
		// registered by m_7926_ for these m_61124_ calls to be valid.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Registers both properties; any state that sets FACING or WATERLOGGED relies on this
		// list.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// Compares the fluid at the placement position with Fluids.f_76193_, the same fluid
		// m_5888_ and m_7417_ use, so only that fluid makes the new block waterlogged.
		boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING comes from the context's Direction passed through m_122424_, not from the context
		// direction itself.
		BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_());
		return blockstate.m_61124_(WATERLOGGED, waterlogged);
	}

	public BlockState m_6843_(BlockState blockstate, Rotation rotation) {
		// Only FACING is rotated; WATERLOGGED is kept as it was.
		return (BlockState) blockstate.m_61124_(FACING, rotation.m_55954_((Direction) blockstate.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState blockstate, Mirror mirror) {
		// Unlike m_6843_, the mirrored direction is applied through m_60717_ rather than written
		// to FACING directly.
		return blockstate.m_60717_(mirror.m_54846_((Direction) blockstate.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// When WATERLOGGED is true the reported fluid comes from Fluids.f_76193_ with
		// m_76068_(false); when it is false the superclass decides.
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if ((Boolean) state.m_61143_(WATERLOGGED)) {
			// Only waterlogged blocks make this m_186469_ call, using a value Fluids.f_76193_
			// computes from the world; the state is then handled by the superclass in both cases.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Returns an EMPTY_BARREL stack rather than a stack of this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Returns BLOCKED for every mob and position.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);

		// A non-empty list from the superclass is returned unchanged; for example, if it yields
		// two stacks, those two are the drops and EMPTY_BARREL is not added.
		if (!dropsOriginal.isEmpty()) {
			return dropsOriginal;
		}

		// Only reached when the superclass returns no drops, so the block still yields exactly one
		// EMPTY_BARREL stack.
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Begins the cycle that m_213897_ keeps going by making the same m_186460_ call with 10.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Passes the integer coordinates of this block to the procedure.
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// Repeats the request from m_6807_, so after each procedure run the same m_186460_(pos,
		// this, 10) request is made again.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity at pos or it is not a MenuProvider.
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each call makes a fresh block entity bound to the given position and state.
		return new ScuteBarrelBlockEntity(pos, state);
	}

	// Forwards block events to the block entity
	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The superclass result is ignored; only the block entity's answer is returned.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Returns false when there is no block entity at pos.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Everything below runs only when the block itself changes; a change that keeps the same
		// block, such as a new FACING or WATERLOGGED value, skips the spilling and the superclass
		// call.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ScuteBarrelBlockEntity tileBarrel) {
				// Contents are spilled and m_46717_ is called before the superclass call, while
				// the block entity can still be read.
				Containers.m_19002_(world, pos, tileBarrel);
				world.m_46717_(pos, this);
			}
			// Called even when no ScuteBarrelBlockEntity is found, as long as the block changed.
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Returns true for every state.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity blockEntity = world.m_7702_(pos);
		if (blockEntity instanceof ScuteBarrelBlockEntity barrel) {
			// The value is computed by AbstractContainerMenu.m_38938_ from the barrel's inventory.
			return AbstractContainerMenu.m_38938_(barrel);
		}
		// Returns 0 when the block entity is missing or of another type.
		return 0;
	}
}
