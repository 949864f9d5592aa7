/*
 * Defines a directional, waterloggable barrel block whose inventory, menu and block events belong
 * to a TropicalFishBarrelBlockEntity created for each placed block. The outline is a cube inset by
 * one pixel plus two square end frames along the FACING axis, while the other shape method returns
 * one fixed shape. Placing the block schedules a tick 10 ticks later; each tick runs
 * OpenBarrelUpdateTickProcedure at the block's coordinates and schedules the next, so the
 * procedure repeats for as long as the block stays. Replacing it with a different block empties
 * the block entity into the world, and pick-block always yields the empty barrel item.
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
import net.rensavo.moreblox.block.entity.TropicalFishBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

/**
 * Mixes in SimpleWaterloggedBlock for the WATERLOGGED handling below and EntityBlock so that
 * m_142194_ is used to create the block entity.
 */
public class TropicalFishBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * The predicate passed to m_60924_ answers false for every state, position and getter it is
	 * given.
	 */
	public TropicalFishBarrelBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_)
				.m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// New states start facing NORTH and not waterlogged; m_5573_ overrides both values from
		// the placement context.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	/**
	 * Always true, whether or not the block holds any fluid.
	 */
	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	/**
	 * The result depends only on the fluid carried by the state, so a waterlogged barrel answers
	 * differently from a dry one.
	 */
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	/**
	 * Returns 0 for every state and position.
	 */
	@Override
	public int m_7753_(BlockState blockstate, BlockGetter blockAccess, BlockPos pos) {
		return 0;
	}

	/**
	 * A single fixed shape for every FACING value, unlike the facing-dependent shape built in
	 * m_5940_.
	 */
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	/**
	 * Each case joins the inner box (1,1,1)-(15,15,15) with eight strips forming two ring frames,
	 * each 2 pixels deep at one end of the FACING axis. For NORTH, for example, the rings span z
	 * 0..2 and z 14..16, each made of a bottom bar, top bar and two side posts.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		switch (state.m_61143_(FACING)) {
			case NORTH -> shape = Shapes.m_83124_(m_49796_(1.000, 1.000, 1.000, 15.000, 15.000, 15.000), m_49796_(1.000, 0.000, 0.000, 15.000, 1.000, 2.000), m_49796_(15.000, 0.000, 0.000, 16.000, 16.000, 2.000), m_49796_(1.000, 15.000, 0.000, 15.000, 16.000, 2.000),
					m_49796_(0.000, 0.000, 0.000, 1.000, 16.000, 2.000), m_49796_(1.000, 0.000, 14.000, 15.000, 1.000, 16.000), m_49796_(15.000, 0.000, 14.000, 16.000, 16.000, 16.000), m_49796_(1.000, 15.000, 14.000, 15.000, 16.000, 16.000),
					m_49796_(0.000, 0.000, 14.000, 1.000, 16.000, 16.000));
			case EAST -> shape = Shapes.m_83124_(m_49796_(1.000, 1.000, 1.000, 15.000, 15.000, 15.000), m_49796_(14.000, 0.000, 1.000, 16.000, 1.000, 15.000), m_49796_(14.000, 0.000, 15.000, 16.000, 16.000, 16.000), m_49796_(14.000, 15.000, 1.000, 16.000, 16.000, 15.000),
					m_49796_(14.000, 0.000, 0.000, 16.000, 16.000, 1.000), m_49796_(0.000, 0.000, 1.000, 2.000, 1.000, 15.000), m_49796_(0.000, 0.000, 15.000, 2.000, 16.000, 16.000), m_49796_(0.000, 15.000, 1.000, 2.000, 16.000, 15.000),
					m_49796_(0.000, 0.000, 0.000, 2.000, 16.000, 1.000));
			case WEST -> shape = Shapes.m_83124_(m_49796_(1.000, 1.000, 1.000, 15.000, 15.000, 15.000), m_49796_(0.000, 0.000, 1.000, 2.000, 1.000, 15.000), m_49796_(0.000, 0.000, 0.000, 2.000, 16.000, 1.000), m_49796_(0.000, 15.000, 1.000, 2.000, 16.000, 15.000),
					m_49796_(0.000, 0.000, 15.000, 2.000, 16.000, 16.000), m_49796_(14.000, 0.000, 1.000, 16.000, 1.000, 15.000), m_49796_(14.000, 0.000, 0.000, 16.000, 16.000, 1.000), m_49796_(14.000, 15.000, 1.000, 16.000, 16.000, 15.000),
					m_49796_(14.000, 0.000, 15.000, 16.000, 16.000, 16.000));
			case UP -> shape = Shapes.m_83124_(m_49796_(1.000, 1.000, 1.000, 15.000, 15.000, 15.000), m_49796_(1.000, 14.000, 0.000, 15.000, 16.000, 1.000), m_49796_(15.000, 14.000, 0.000, 16.000, 16.000, 16.000), m_49796_(1.000, 14.000, 15.000, 15.000, 16.000, 16.000),
					m_49796_(0.000, 14.000, 0.000, 1.000, 16.000, 16.000), m_49796_(1.000, 0.000, 0.000, 15.000, 2.000, 1.000), m_49796_(15.000, 0.000, 0.000, 16.000, 2.000, 16.000), m_49796_(1.000, 0.000, 15.000, 15.000, 2.000, 16.000),
					m_49796_(0.000, 0.000, 0.000, 1.000, 2.000, 16.000));
			case DOWN -> shape = Shapes.m_83124_(m_49796_(1.000, 1.000, 1.000, 15.000, 15.000, 15.000), m_49796_(1.000, 0.000, 15.000, 15.000, 2.000, 16.000), m_49796_(15.000, 0.000, 0.000, 16.000, 2.000, 16.000), m_49796_(1.000, 0.000, 0.000, 15.000, 2.000, 1.000),
					m_49796_(0.000, 0.000, 0.000, 1.000, 2.000, 16.000), m_49796_(1.000, 14.000, 15.000, 15.000, 16.000, 16.000), m_49796_(15.000, 14.000, 0.000, 16.000, 16.000, 16.000), m_49796_(1.000, 14.000, 0.000, 15.000, 16.000, 1.000),
					m_49796_(0.000, 14.000, 0.000, 1.000, 16.000, 16.000));
			// The five cases above leave only SOUTH for the default, which gets the same z-axis
			// rings as NORTH, listed in a different order.
			default -> shape = Shapes.m_83124_(m_49796_(1.000, 1.000, 1.000, 15.000, 15.000, 15.000), m_49796_(1.000, 0.000, 14.000, 15.000, 1.000, 16.000), m_49796_(0.000, 0.000, 14.000, 1.000, 16.000, 16.000), m_49796_(1.000, 15.000, 14.000, 15.000, 16.000, 16.000),
					m_49796_(15.000, 0.000, 14.000, 16.000, 16.000, 16.000), m_49796_(1.000, 0.000, 0.000, 15.000, 1.000, 2.000), m_49796_(0.000, 0.000, 0.000, 1.000, 16.000, 2.000), m_49796_(1.000, 15.000, 0.000, 15.000, 16.000, 2.000),
					m_49796_(15.000, 0.000, 0.000, 16.000, 16.000, 2.000));
		}
		return shape;
	}

	/**
	 * Both properties must be registered here, or the m_61124_ calls in the constructor and in
	 * m_5573_ would have no property to set.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The block starts waterlogged only when the fluid already at the placement position is
		// f_76193_, the same fluid that m_5888_ reports back.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	/**
	 * Rotates only FACING; the WATERLOGGED value is carried over unchanged.
	 */
	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	/**
	 * The mirrored result is derived solely from the current FACING value.
	 */
	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	/**
	 * A waterlogged state reports the f_76193_ fluid so it renders and behaves as filled;
	 * otherwise it defers to the parent.
	 */
	@Override
	public FluidState m_5888_(BlockState state) {
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	/**
	 * While waterlogged, any neighbour update also schedules the fluid at this position, using the
	 * delay the fluid reports for this world, before the parent computes the new state.
	 */
	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	/**
	 * Returns the empty barrel item instead of an item for this block.
	 */
	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	/**
	 * Mobs' pathfinding treats this block as blocked at every position.
	 */
	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		return BlockPathTypes.BLOCKED;
	}

	/**
	 * Any drops from the parent or loot table are kept as they are; only when that list is empty
	 * does the block fall back to one empty barrel item.
	 */
	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	/**
	 * Starts the repeating tick chain; without this first schedule m_213897_ would never run.
	 */
	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		world.m_186460_(pos, this, 10);
	}

	/**
	 * Runs on the server only. The procedure takes plain x, y and z values, so the position is
	 * split into its three coordinates first.
	 */
	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// keep the update running every 10 ticks
		world.m_186460_(pos, this, 10);
	}

	/**
	 * The menu comes from the block entity; if there is none, or it does not provide a menu, null
	 * is returned.
	 */
	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	/**
	 * Each placed block gets its own TropicalFishBarrelBlockEntity, which the other methods look
	 * up at the same position.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TropicalFishBarrelBlockEntity(pos, state);
	}

	/**
	 * The parent's result is ignored; the event counts as handled only if a block entity exists
	 * here and accepts the event ID and parameter.
	 */
	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	/**
	 * Runs only when the new state belongs to a different block, so changes of FACING or
	 * WATERLOGGED keep the block entity and its items.
	 */
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			// The inventory is emptied into the world through Containers before the parent call,
			// while the block entity can still be found at this position.
			if (blockEntity instanceof TropicalFishBarrelBlockEntity be) {
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	/**
	 * Always true, so callers should read the value that m_6782_ computes.
	 */
	@Override
	public boolean m_7278_(BlockState blockState) {
		return true;
	}

	/**
	 * Delegates to AbstractContainerMenu.m_38938_ on the barrel's block entity, and returns 0 when
	 * no such entity is present.
	 */
	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof TropicalFishBarrelBlockEntity be) {
			return AbstractContainerMenu.m_38938_(be);
		} else {
			return 0;
		}
	}
}
