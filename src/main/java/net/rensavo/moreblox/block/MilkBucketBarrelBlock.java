/*
 * Defines a directional, waterloggable barrel block that owns a MilkBucketBarrelBlockEntity and
 * takes its outline from a fixed set of boxes. Placement sets FACING from the context and sets
 * WATERLOGGED from the fluid already at the position. m_6807_ makes a first m_186460_ call, and
 * each run of m_213897_ calls OpenBarrelUpdateTickProcedure with the block coordinates and then
 * repeats that call. The menu, block events, the m_6782_ value and the contents handed to
 * Containers.m_19002_ all come from the block entity at the same position. Pick-block and the
 * fallback drop both give the EMPTY_BARREL item rather than this block.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.moreblox.block.entity.MilkBucketBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class MilkBucketBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Both properties are registered in m_7926_, which is what allows the constructor and m_5573_
	 * to set them with m_61124_.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final net.minecraft.world.level.block.state.properties.BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * Returns true for every state and fluid, so the overlay choice never depends on WATERLOGGED.
	 */
	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, net.minecraft.world.level.BlockAndTintGetter world,
			BlockPos pos, FluidState fluidstate) {
		return true;
	}

	/**
	 * The lambda passed to m_60924_ ignores its arguments and always returns false.
	 */
	public MilkBucketBarrelBlock() {
			super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_)
				.m_60918_(SoundType.f_56736_).m_60978_(5.0F).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((state, reader, pos) -> {
					return false;
				}));
			// The default state is FACING NORTH with WATERLOGGED false, and every other state is
			// derived from it by m_61124_.
			this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH))
					.m_61124_(WATERLOGGED, false));
		}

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
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The single-element array only holds the value chosen inside the switch arms; its
		// starting value is the same empty shape that m_5909_ returns.
		final VoxelShape[] shape = { Shapes.m_83040_() };
		// Each arm unions a central box from 1 to 15 on all axes with two open frames, each two
		// units thick, at both ends of the FACING axis. NORTH and the default arm, which is
		// reached only by SOUTH, list the same boxes, so opposite facings give identical shapes;
		// EAST/WEST and UP/DOWN pair up the same way.
		switch ((Direction) state.m_61143_(FACING)) {
			case NORTH -> {
				// For example, box (1,0,0,15,1,2) is the bottom bar of the frame at z 0 to 2, and
				// (1,0,14,15,1,16) is the matching bar at the far end.
				shape[0] = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 0, 15, 1, 2),
						m_49796_(15, 0, 0, 16, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(0, 0, 0, 1, 16, 2),
						m_49796_(1, 0, 14, 15, 1, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 15, 14, 15, 16, 16),
						m_49796_(0, 0, 14, 1, 16, 16));
			}
			case EAST -> {
			shape[0] = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 15, 16, 16, 16),
					m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 15, 2, 16, 16),
					m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 0, 2, 16, 1));
			}
			case WEST -> {
			shape[0] = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 0, 2, 16, 1),
					m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 15, 2, 16, 16), m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 0, 16, 16, 1),
					m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 15, 16, 16, 16));
			}
			case UP -> {
			shape[0] = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(15, 14, 0, 16, 16, 16),
					m_49796_(1, 14, 15, 15, 16, 16), m_49796_(0, 14, 0, 1, 16, 16), m_49796_(1, 0, 0, 15, 2, 1),
					m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(0, 0, 0, 1, 2, 16));
			}
			case DOWN -> {
			shape[0] = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(15, 0, 0, 16, 2, 16),
					m_49796_(1, 0, 0, 15, 2, 1), m_49796_(0, 0, 0, 1, 2, 16), m_49796_(1, 14, 15, 15, 16, 16),
					m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(0, 14, 0, 1, 16, 16));
			}
			default -> {
			shape[0] = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 14, 15, 1, 16), m_49796_(0, 0, 14, 1, 16, 16),
					m_49796_(1, 15, 14, 15, 16, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 0, 0, 15, 1, 2),
					m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(15, 0, 0, 16, 16, 2));
			}
		}
		return shape[0];
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid at the placement position is Fluids.f_76193_, the
		// same fluid that m_5888_ reports for a waterlogged state.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is not copied directly; it is context.m_7820_() passed through m_122424_.
		return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()))
			.m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation and mirroring change only FACING, so WATERLOGGED survives both.
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports Fluids.f_76193_ built with m_76068_(false); any other state
		// falls back to the superclass result.
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false)
			: super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
			BlockPos currentPos, BlockPos facingPos) {
		// This m_186469_ call uses the fluid's own m_6718_ delay and happens on every neighbour
		// update while WATERLOGGED is true, before the superclass result is returned.
		if ((Boolean) state.m_61143_(WATERLOGGED)) {
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, net.minecraft.world.phys.HitResult target, BlockGetter world, BlockPos pos,
			net.minecraft.world.entity.player.Player player) {
			// Pick-block yields the EMPTY_BARREL item, not an item for this block.
			return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos,
			Mob entity) {
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state,
			net.minecraft.world.level.storage.loot.LootParams.Builder builder) {
		// A non-empty list from the superclass is returned unchanged; only an empty one is
		// replaced by a single EMPTY_BARREL stack.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// This is the first of the repeated m_186460_ calls; m_213897_ issues the same call with
		// the same delay of 10 on each run.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure gets plain integer coordinates rather than the BlockPos, and the next
		// m_186460_ call is made only after it returns.
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when the block entity is missing or does not implement MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new MilkBucketBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The superclass result is discarded; the return value depends only on the block entity.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// A missing block entity makes the event report false instead of being forwarded.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Contents are handed to Containers.m_19002_ only when the block type changes, so a change
		// between two states of this block skips both that hand-off and the superclass call.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof MilkBucketBarrelBlockEntity be) {
				Containers.m_19002_(world, pos, be);
				// m_46717_ runs only after the contents have been handed off, so neighbours react
				// to the emptied container.
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof MilkBucketBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		return 0;
	}
}
