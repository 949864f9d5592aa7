/*
 * Defines a barrel block whose state holds a facing and a water flag, with a
 * PotatoBarrelBlockEntity at its position that holds the items. m_6807_ passes this block and a
 * delay of 10 to world.m_186460_. m_213897_ runs OpenBarrelUpdateTickProcedure with the block's
 * integer coordinates and then makes that same call again, so each run sets up the next. m_7246_,
 * m_8133_, m_6810_ and m_6782_ look up the block entity by position. When it is missing or of
 * another type they return null, false or 0, or skip dropping its contents. Both the clone item
 * and the fallback drop are MorebloxModBlocks.EMPTY_BARREL rather than this block.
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
import net.rensavo.moreblox.block.entity.PotatoBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class PotatoBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Both properties are registered in m_7926_ and given defaults in the constructor, and every
	 * read of them in this class depends on that registration.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
			FluidState fluidstate) {
		return true;
	}

	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case returns a central box from 1 to 15 on all three axes plus eight thin pieces:
		// four at each end of the axis FACING points along. The boxes use coordinates from 0 to
		// 16, so the pieces at one end span 0 to 2 on that axis and those at the other end span 14
		// to 16.
		switch ((Direction) state.m_61143_(FACING)) {
			case NORTH :
				// For NORTH the end pieces lie in z 0..2 and z 14..16. For example, m_49796_(15,
				// 0, 0, 16, 16, 2) is a 1 by 16 by 2 post along the high-x edge of the low-z end.
				return Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 0, 15, 1, 2), m_49796_(15, 0, 0, 16, 16, 2),
						m_49796_(1, 15, 0, 15, 16, 2), m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 0, 14, 15, 1, 16),
						m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 15, 14, 15, 16, 16), m_49796_(0, 0, 14, 1, 16, 16));
			case EAST :
				return Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 15, 16, 16, 16),
						m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(0, 0, 1, 2, 1, 15),
						m_49796_(0, 0, 15, 2, 16, 16), m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 0, 2, 16, 1));
			case WEST :
				return Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 0, 2, 16, 1),
						m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 15, 2, 16, 16), m_49796_(14, 0, 1, 16, 1, 15),
						m_49796_(14, 0, 0, 16, 16, 1), m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 15, 16, 16, 16));
			case UP :
				return Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(15, 14, 0, 16, 16, 16),
						m_49796_(1, 14, 15, 15, 16, 16), m_49796_(0, 14, 0, 1, 16, 16), m_49796_(1, 0, 0, 15, 2, 1),
						m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(0, 0, 0, 1, 2, 16));
			case DOWN :
				return Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 15, 15, 2, 16), m_49796_(15, 0, 0, 16, 2, 16),
						m_49796_(1, 0, 0, 15, 2, 1), m_49796_(0, 0, 0, 1, 2, 16), m_49796_(1, 14, 15, 15, 16, 16),
						m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 0, 15, 16, 1), m_49796_(0, 14, 0, 1, 16, 16));
			// Of the six directions only SOUTH reaches this case; it lists the same boxes as NORTH
			// in a different order.
			default :
				return Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), m_49796_(1, 0, 14, 15, 1, 16), m_49796_(0, 0, 14, 1, 16, 16),
						m_49796_(1, 15, 14, 15, 16, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 0, 0, 15, 1, 2),
						m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 15, 0, 15, 16, 2), m_49796_(15, 0, 0, 16, 16, 2));
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid at the placement position has type Fluids.f_76193_,
		// the same fluid that m_5888_ and m_7417_ use for waterlogged states.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())
				.m_61124_(WATERLOGGED, flag);
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports Fluids.f_76193_ built with argument false, and any other
		// state falls back to the parent's fluid state.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
			BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// This only runs for waterlogged states, passing that fluid and its m_6718_ value for
			// this world. The returned state still comes from the parent, so the neighbour update
			// never changes FACING or WATERLOGGED here.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
			Player player) {
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Every state and mob gets BLOCKED, whatever the facing or water flag.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Any non-empty list from the parent is returned unchanged, so a loot table that yields
		// items fully replaces the fallback below.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Without a loot table, drop the empty barrel
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// This uses the same block and delay of 10 as the call at the end of m_213897_, and it is
		// the first link in that repeating chain.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure gets plain ints taken from pos. The re-arming call comes after it, so the
		// chain continues even though nothing here checks what the procedure did.
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		world.m_186460_(pos, this, 10);
	}
	public PotatoBarrelBlock() {
		// m_60978_ receives 5f, and the final lambda answers false for every state, reader and
		// position.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// The default state faces NORTH and is not waterlogged, and this only works because
		// m_7926_ registered both properties.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Any block entity that implements MenuProvider is returned as the provider. When there is
		// no entity, or it does not implement that interface, the result is null.
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new PotatoBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The parent's result is thrown away; the answer comes only from the block entity, or is
		// false when there is none.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// This only runs when the block type changes. A new state of this same block, such as
		// another FACING or WATERLOGGED value, skips everything including the parent call, so the
		// block entity and its items stay in place.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof PotatoBarrelBlockEntity be) {
				// The contents are dropped and m_46717_ is called before the parent method runs,
				// while the block entity can still be found at pos.
				Containers.m_19002_(world, pos, be);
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
		if (tileentity instanceof PotatoBarrelBlockEntity be) {
			// This path is taken only for a PotatoBarrelBlockEntity, whose contents go to
			// AbstractContainerMenu.m_38938_; any other entity, or none, gives 0.
			return AbstractContainerMenu.m_38938_(be);
		}
		return 0;
	}

}
