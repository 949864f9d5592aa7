/*
 * A directional, waterloggable barrel block whose block entity is a
 * ClosedBeetrootBarrelBlockEntity container; the block handles shape, placement, water and drops,
 * and hands menus, block events and comparator output to that entity. Placement sets FACING and
 * WATERLOGGED, rotation and mirroring rewrite FACING, and the outline shape is picked from FACING.
 * On removal the entity's contents are dropped before the superclass removal runs. Picking or
 * dropping the block with an empty loot result yields an EMPTY_BARREL item rather than this block.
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
import net.rensavo.moreblox.block.entity.ClosedBeetrootBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedBeetrootBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public ClosedBeetrootBarrelBlock() {
		// The final lambda answers false for every state, getter and position, whatever the
		// block's surroundings.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS)
				.m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5.0F).m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> {
					return false;
				}));
		// Default state faces NORTH and is dry; placement overrides both values.
		this.m_49959_((BlockState) ((BlockState) (this.f_49792_.m_61090_())
				.m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
	}

	@Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState bs, BlockGetter br, BlockPos bp) {
        // True only when the state carries no fluid, so the answer flips as WATERLOGGED changes.
        return bs.m_60819_().m_76178_();
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty shape is returned here regardless of state or position, unlike the box outline
		// built below.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState s, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// Each case unions a 1..15 inner core with eight rim strips forming two 2-pixel rings at
		// both ends of the FACING axis; e.g. NORTH puts rings at z 0..2 and z 14..16, EAST and
		// WEST at x 0..2 and 14..16, UP and DOWN at y 0..2 and 14..16.
		switch ((Direction) s.m_61143_(FACING)) {
			case NORTH:
				shape = Shapes.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
						m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0),
						m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
						m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
						m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
						m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
						m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
						m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0));
				break;

			case EAST:
				shape = Shapes.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
						m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0),
						m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
						m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
						m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
						m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
						m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
						m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0));
				break;

			case WEST:
				shape = Shapes.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
						m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0),
						m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
						m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
						m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
						m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
						m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
						m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0));
				break;

			case UP:
				shape = Shapes.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
						m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
						m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
						m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0),
						m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
						m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
						m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
						m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0));
				break;

			case DOWN:
				shape = Shapes.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
						m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
						m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
						m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0),
						m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
						m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
						m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
						m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0));
				break;
				
			// Only SOUTH reaches here; its boxes are the NORTH boxes in another order, since the
			// rings are symmetric along the z axis.
			default:
				shape = Shapes.m_83124_(
						m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
						m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
						m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0),
						m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
						m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
						m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
						m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
						m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
						m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0));
				break;

		}

		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here because the constructor and every state update
		// call set on them.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Waterlogged only when the fluid at the placement position is water.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;

		// The barrel faces opposite the context's direction, so a barrel placed while looking
		// north faces south.
		return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()))
				.m_61124_(WATERLOGGED, flag);
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING turns; WATERLOGGED carries over unchanged.
		return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is converted into a rotation for the current facing and applied through the
		// state's rotate, so mirroring reuses the rotation path above.
		return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged barrel reports a non-falling water source; otherwise the superclass fluid
		// state is used.
		return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false)
				: super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
			BlockPos currentPos, BlockPos facingPos) {
		// Scheduling a water tick at this position on each neighbour update lets surrounding water
		// keep flowing around the waterlogged barrel.
		if ((Boolean) state.m_61143_(WATERLOGGED)) {
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
            Player player) {
        // Picking the block gives an empty barrel, not this closed variant.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }
    
	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Mobs treat the block as impassable for pathfinding regardless of shape.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// The loot table result wins whenever it has any item; only an empty result falls back to
		// a single empty barrel.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty()) {
			return dropsOriginal;
		}
		return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// The menu comes from the block entity; null is returned when there is none or it provides
		// no menu.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ClosedBeetrootBarrelBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The superclass result is ignored; the outcome depends only on the block entity, which
		// must exist at pos to get true.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block type changes, so state-only changes such as rotation or
		// waterlogging keep the inventory.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof ClosedBeetrootBarrelBlockEntity be) {
				// Contents are dropped and neighbours notified while the entity still exists,
				// before the superclass removal.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Enables the comparator output computed by the method below.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// The level comes from how full the barrel's container is; a missing or different entity
		// gives 0.
		if (tileentity instanceof ClosedBeetrootBarrelBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
