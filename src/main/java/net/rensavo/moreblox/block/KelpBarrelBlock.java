/*
 * A directional, waterloggable barrel block whose items live in a KelpBarrelBlockEntity, which
 * also serves as its menu when it implements MenuProvider. Placement picks FACING from the context
 * and sets WATERLOGGED from the fluid already at the spot, while the rotation, mirror, fluid and
 * neighbour-update overrides keep those two properties consistent. Once placed, the block
 * schedules itself every 10 ticks, and each tick passes its coordinates to
 * OpenBarrelUpdateTickProcedure before scheduling again. When the block is replaced by a different
 * block, it spills its inventory; if the loot table drops nothing, it drops an EMPTY_BARREL item,
 * which is also its clone item.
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
import net.rensavo.moreblox.block.entity.KelpBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class KelpBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

	/**
	 * Both properties are registered in m_7926_ and get their defaults in the constructor, so
	 * every m_61143_ read below finds a value.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public KelpBarrelBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f)

				.m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> {
					return false;
				}));
		// Default state is FACING NORTH and dry; m_5573_ starts from this default and overwrites
		// both values on placement.
		this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		// Returns true for every state, dry or waterlogged.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Depends on the fluid state, which m_5888_ makes water only while WATERLOGGED is true, so
		// the result differs between dry and waterlogged barrels.
		return state.m_60819_().m_76178_();
	}

	@Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }
	
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Unlike m_5940_, this shape ignores FACING and is the same for every state.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape sSHAPE;
		VoxelShape sNORTH;
		// Each case joins a 14-unit core (1 to 15 on every axis) with eight strips forming two
		// rims, each two units deep, at both ends of the facing axis. For example, NORTH puts the
		// rims at z 0–2 and z 14–16, EAST and WEST put them at x 0–2 and x 14–16, and UP and DOWN
		// put them at y 0–2 and y 14–16.
		switch (state.m_61143_(FACING)) {
		case NORTH:
			sNORTH = Shapes.m_83124_(m_49796_(1.0d, 1.0d, 1.0d, 15.0d, 15.0d, 15.0d),
					m_49796_(1.0d, 0.0d, 0.0d, 15.0d, 1.0d, 2.0d),
					m_49796_(15.0d, 0.0d, 0.0d, 16.0d, 16.0d, 2.0d),
					m_49796_(1.0d, 15.0d, 0.0d, 15.0d, 16.0d, 2.0d),
					m_49796_(0.0d, 0.0d, 0.0d, 1.0d, 16.0d, 2.0d),
					m_49796_(1.0d, 0.0d, 14.0d, 15.0d, 1.0d, 16.0d),
					m_49796_(15.0d, 0.0d, 14.0d, 16.0d, 16.0d, 16.0d),
					m_49796_(1.0d, 15.0d, 14.0d, 15.0d, 16.0d, 16.0d),
					m_49796_(0.0d, 0.0d, 14.0d, 1.0d, 16.0d, 16.0d));
			sSHAPE = sNORTH;
			break;
		case EAST:
			sNORTH = Shapes.m_83124_(m_49796_(1.0d, 1.0d, 1.0d, 15.0d, 15.0d, 15.0d),
					m_49796_(14.0d, 0.0d, 1.0d, 16.0d, 1.0d, 15.0d),
					m_49796_(14.0d, 0.0d, 15.0d, 16.0d, 16.0d, 16.0d),
					m_49796_(14.0d, 15.0d, 1.0d, 16.0d, 16.0d, 15.0d),
					m_49796_(14.0d, 0.0d, 0.0d, 16.0d, 16.0d, 1.0d),
					m_49796_(0.0d, 0.0d, 1.0d, 2.0d, 1.0d, 15.0d),
					m_49796_(0.0d, 0.0d, 15.0d, 2.0d, 16.0d, 16.0d),
					m_49796_(0.0d, 15.0d, 1.0d, 2.0d, 16.0d, 15.0d),
					m_49796_(0.0d, 0.0d, 0.0d, 2.0d, 16.0d, 1.0d));
			sSHAPE = sNORTH;
			break;
		case WEST:
			sNORTH = Shapes.m_83124_(m_49796_(1.0d, 1.0d, 1.0d, 15.0d, 15.0d, 15.0d),
					m_49796_(0.0d, 0.0d, 1.0d, 2.0d, 1.0d, 15.0d),
					m_49796_(0.0d, 0.0d, 0.0d, 2.0d, 16.0d, 1.0d),
					m_49796_(0.0d, 15.0d, 1.0d, 2.0d, 16.0d, 15.0d),
					m_49796_(0.0d, 0.0d, 15.0d, 2.0d, 16.0d, 16.0d),
					m_49796_(14.0d, 0.0d, 1.0d, 16.0d, 1.0d, 15.0d),
					m_49796_(14.0d, 0.0d, 0.0d, 16.0d, 16.0d, 1.0d),
					m_49796_(14.0d, 15.0d, 1.0d, 16.0d, 16.0d, 15.0d),
					m_49796_(14.0d, 0.0d, 15.0d, 16.0d, 16.0d, 16.0d));
			sSHAPE = sNORTH;
			break;
		case UP:
			sNORTH = Shapes.m_83124_(m_49796_(1.0d, 1.0d, 1.0d, 15.0d, 15.0d, 15.0d),
					m_49796_(1.0d, 14.0d, 0.0d, 15.0d, 16.0d, 1.0d),
					m_49796_(15.0d, 14.0d, 0.0d, 16.0d, 16.0d, 16.0d),
					m_49796_(1.0d, 14.0d, 15.0d, 15.0d, 16.0d, 16.0d),
					m_49796_(0.0d, 14.0d, 0.0d, 1.0d, 16.0d, 16.0d),
					m_49796_(1.0d, 0.0d, 0.0d, 15.0d, 2.0d, 1.0d),
					m_49796_(15.0d, 0.0d, 0.0d, 16.0d, 2.0d, 16.0d),
					m_49796_(1.0d, 0.0d, 15.0d, 15.0d, 2.0d, 16.0d),
					m_49796_(0.0d, 0.0d, 0.0d, 1.0d, 2.0d, 16.0d));
			sSHAPE = sNORTH;
			break;
		case DOWN:
			sNORTH = Shapes.m_83124_(m_49796_(1.0d, 1.0d, 1.0d, 15.0d, 15.0d, 15.0d),
					m_49796_(1.0d, 0.0d, 15.0d, 15.0d, 2.0d, 16.0d),
					m_49796_(15.0d, 0.0d, 0.0d, 16.0d, 2.0d, 16.0d),
					m_49796_(1.0d, 0.0d, 0.0d, 15.0d, 2.0d, 1.0d),
					m_49796_(0.0d, 0.0d, 0.0d, 1.0d, 2.0d, 16.0d),
					m_49796_(1.0d, 14.0d, 15.0d, 15.0d, 16.0d, 16.0d),
					m_49796_(15.0d, 14.0d, 0.0d, 16.0d, 16.0d, 16.0d),
					m_49796_(1.0d, 14.0d, 0.0d, 15.0d, 16.0d, 1.0d),
					m_49796_(0.0d, 14.0d, 0.0d, 1.0d, 16.0d, 16.0d));
			sSHAPE = sNORTH;
			break;
		// Only SOUTH reaches this branch, and it uses the same boxes as NORTH in a different
		// order, because the rims sit on both z ends either way.
		default:
			sNORTH = Shapes.m_83124_(m_49796_(1.0d, 1.0d, 1.0d, 15.0d, 15.0d, 15.0d),
					m_49796_(1.0d, 0.0d, 14.0d, 15.0d, 1.0d, 16.0d),
					m_49796_(0.0d, 0.0d, 14.0d, 1.0d, 16.0d, 16.0d),
					m_49796_(1.0d, 15.0d, 14.0d, 15.0d, 16.0d, 16.0d),
					m_49796_(15.0d, 0.0d, 14.0d, 16.0d, 16.0d, 16.0d),
					m_49796_(1.0d, 0.0d, 0.0d, 15.0d, 1.0d, 2.0d),
					m_49796_(0.0d, 0.0d, 0.0d, 1.0d, 16.0d, 2.0d),
					m_49796_(1.0d, 15.0d, 0.0d, 15.0d, 16.0d, 2.0d),
					m_49796_(15.0d, 0.0d, 0.0d, 16.0d, 16.0d, 2.0d));
			sSHAPE = sNORTH;
			break;
		}
		return sSHAPE;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be listed here, or the m_61124_ calls elsewhere cannot set them on
		// this block's states.
		builder.m_61104_(new Property[] { FACING, WATERLOGGED });
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The fluid type is compared by identity, so the barrel is waterlogged only when the
		// target position holds exactly Fluids.f_76193_; any other fluid, or none, gives false.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is remapped, and WATERLOGGED carries over unchanged.
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is expressed as the Rotation that mirrorIn.m_54846_ returns for the current
		// facing, then applied to the state.
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// When WATERLOGGED is true, the block reports a water fluid state, so m_7420_ and the
		// fluid rendering both see water.
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// On each neighbour change while waterlogged, this schedules a water tick at the barrel's
		// position, with the delay taken from the water fluid for this world.
		if ((Boolean) state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking the block yields an EMPTY_BARREL rather than this block.
		return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Mobs treat the barrel as BLOCKED for every state, even though m_5940_ leaves gaps
		// between the rims and the core.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Loot-table drops win whenever there are any; only an empty result falls back to a single
		// EMPTY_BARREL. Stored items are not included here, because m_6810_ spills them.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Starts the tick loop 10 ticks after the block is added; m_213897_ keeps it going by
		// rescheduling.
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		// The procedure takes plain int coordinates rather than the BlockPos.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		// keeps ticking every 10 ticks while the block exists
		world.m_186460_(pos, this, 10);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when the position has no block entity or the entity is not a MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed barrel gets its own block entity holding its items.
		return new KelpBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The result of super is discarded, and the event is answered only by the block entity;
		// with no entity, the answer is false.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Changes that keep the block type, such as a new FACING or WATERLOGGED value, skip this
		// branch, so the block entity and its items survive; super is also called only when the
		// block type changes.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof KelpBarrelBlockEntity be) {
				// Spills the barrel's stored items at its position before the block entity goes
				// away.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Returns true for every state, paired with m_6782_, which supplies the value.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// The value comes from AbstractContainerMenu.m_38938_ applied to the barrel's block
		// entity; if the position holds no KelpBarrelBlockEntity, the value is 0.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof KelpBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
