/*
 * Defines a directional, waterloggable barrel block whose state holds FACING and WATERLOGGED and
 * whose storage lives in a ClosedLapisLazuliBarrelBlockEntity created per position. Placement sets
 * both properties from the placement context, while rotation and mirroring remap only FACING.
 * Menus, block events, scattering contents on removal and the int returned by m_6782_ all look up
 * the block entity at the position and fall back to null, false or 0 when it is missing or of
 * another type. Pick-block gives EMPTY_BARREL, and EMPTY_BARREL is also the drop when the loot
 * table yields nothing.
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
import net.rensavo.moreblox.block.entity.ClosedLapisLazuliBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedLapisLazuliBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

  public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
  public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

  public ClosedLapisLazuliBarrelBlock() {
    // The lambda passed to m_60924_ ignores its state, getter and position and always returns
    // false; push reaction BLOCK, the bass instrument, the map colour and the sound type are fixed
    // for every instance.
    super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_)
        .m_60978_(5.0F).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> {
      return false;
    }));
    // The default state is FACING NORTH and WATERLOGGED false; both properties must be registered
    // in m_7926_ for these m_61124_ calls to succeed.
    m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH))
        .m_61124_(WATERLOGGED, false)));
  }

  /**
   * Always true, whatever the fluid state or position.
   */
  @Override
  public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
    return true;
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

  /**
   * Builds the shape from a 1..15 core cube plus eight 2-thick frame pieces, four forming a ring
   * on each of the two faces along the FACING axis, so the shape depends only on FACING's axis.
   */
  @Override
  public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
    VoxelShape shape;
    switch (state.m_61143_(FACING)) {
      // For NORTH the rings sit at z 0..2 and z 14..16, for example the pieces (0,0,0)-(1,16,2)
      // and (15,0,14)-(16,16,16) are the left and right posts.
      case NORTH -> shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(1, 0, 0, 15, 1, 2), this.m_49796_(15, 0, 0, 16, 16, 2),
          this.m_49796_(1, 15, 0, 15, 16, 2), this.m_49796_(0, 0, 0, 1, 16, 2), this.m_49796_(1, 0, 14, 15, 1, 16), this.m_49796_(15, 0, 14, 16, 16, 16),
          this.m_49796_(1, 15, 14, 15, 16, 16), this.m_49796_(0, 0, 14, 1, 16, 16));
      case EAST -> shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(14, 0, 1, 16, 1, 15), this.m_49796_(14, 0, 15, 16, 16, 16),
          this.m_49796_(14, 15, 1, 16, 16, 15), this.m_49796_(14, 0, 0, 16, 16, 1), this.m_49796_(0, 0, 1, 2, 1, 15), this.m_49796_(0, 0, 15, 2, 16, 16),
          this.m_49796_(0, 15, 1, 2, 16, 15), this.m_49796_(0, 0, 0, 2, 16, 1));
      case WEST -> shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(0, 0, 1, 2, 1, 15), this.m_49796_(0, 0, 0, 2, 16, 1),
          this.m_49796_(0, 15, 1, 2, 16, 15), this.m_49796_(0, 0, 15, 2, 16, 16), this.m_49796_(14, 0, 1, 16, 1, 15), this.m_49796_(14, 0, 0, 16, 16, 1),
          this.m_49796_(14, 15, 1, 16, 16, 15), this.m_49796_(14, 0, 15, 16, 16, 16));
      case UP -> shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(1, 14, 0, 15, 16, 1), this.m_49796_(15, 14, 0, 16, 16, 16),
          this.m_49796_(1, 14, 15, 15, 16, 16), this.m_49796_(0, 14, 0, 1, 16, 16), this.m_49796_(1, 0, 0, 15, 2, 1), this.m_49796_(15, 0, 0, 16, 2, 16),
          this.m_49796_(1, 0, 15, 15, 2, 16), this.m_49796_(0, 0, 0, 1, 2, 16));
      case DOWN -> shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(1, 0, 15, 15, 2, 16), this.m_49796_(15, 0, 0, 16, 2, 16),
          this.m_49796_(1, 0, 0, 15, 2, 1), this.m_49796_(0, 0, 0, 1, 2, 16), this.m_49796_(1, 14, 15, 15, 16, 16), this.m_49796_(15, 14, 0, 16, 16, 16),
          this.m_49796_(1, 14, 0, 15, 16, 1), this.m_49796_(0, 14, 0, 1, 16, 16));
      // Only SOUTH reaches this branch; it lists the same eight frame boxes as NORTH in a
      // different order, so SOUTH and NORTH give the same shape.
      default -> shape = Shapes.m_83124_(this.m_49796_(1, 1, 1, 15, 15, 15), this.m_49796_(1, 0, 14, 15, 1, 16), this.m_49796_(0, 0, 14, 1, 16, 16),
          this.m_49796_(1, 15, 14, 15, 16, 16), this.m_49796_(15, 0, 14, 16, 16, 16), this.m_49796_(1, 0, 0, 15, 1, 2), this.m_49796_(0, 0, 0, 1, 16, 2),
          this.m_49796_(1, 15, 0, 15, 16, 2), this.m_49796_(15, 0, 0, 16, 16, 2));
    }
    return shape;
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    // FACING and WATERLOGGED are the only properties; every state read or write in this class uses
    // one of them.
    builder.m_61104_(FACING, WATERLOGGED);
  }

  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    // True only when the fluid type at the context's position is Fluids.f_76193_, the same fluid
    // m_5888_ reports for waterlogged states.
    boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
    // FACING is not the context direction itself but the result of m_122424_ applied to it.
    return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, waterlogged);
  }

  @Override
  public BlockState m_6843_(BlockState state, Rotation rot) {
    return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
  }

  @Override
  public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
    // The mirror is turned into a rotation of the current FACING, which state.m_60717_ then
    // applies.
    return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
  }

  @Override
  public FluidState m_5888_(BlockState state) {
    // Waterlogged states report a Fluids.f_76193_ state built with false; otherwise the parent's
    // fluid state is used.
    return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
  }

  @Override
  public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
    if (state.m_61143_(WATERLOGGED)) {
      // While waterlogged, every neighbour change passes this position, the fluid and a value the
      // fluid derives from the world to m_186469_ before the parent handles the update.
      world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
    }
    return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
  }

  @Override
  public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
    // Ignores the state, hit and player, so picking this block always yields an EMPTY_BARREL
    // stack.
    return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
  }

  @Override
  public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
    // Mob pathing sees this block as BLOCKED in every state.
    return BlockPathTypes.BLOCKED;
  }

  @Override
  public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
    List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
    // Drops from the parent are kept unchanged whenever it yields at least one stack.
    if (!dropsOriginal.isEmpty())
      return dropsOriginal;
    // Only an empty parent result falls back to a single EMPTY_BARREL stack.
    return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
  }

  @Override
  public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
    BlockEntity tileEntity = worldIn.m_7702_(pos);
    // A block entity that is missing or not a MenuProvider gives null, so no menu is offered.
    return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
  }

  @Override
  public BlockEntity m_142194_(BlockPos pos, BlockState state) {
    return new ClosedLapisLazuliBarrelBlockEntity(pos, state);
  }

  @Override
  public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
    // The parent handles the event first, but its return value is discarded; the result comes only
    // from the block entity's m_7531_, or false when none exists.
    super.m_8133_(state, world, pos, eventID, eventParam);
    BlockEntity blockEntity = world.m_7702_(pos);
    return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
  }

  @Override
  public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
    // Replacing the state with another state of this same block, as rotation or waterlogging do,
    // skips the whole branch, so contents stay and the parent is not called.
    if (state.m_60734_() != newState.m_60734_()) {
      BlockEntity blockEntity = world.m_7702_(pos);
      if (blockEntity instanceof ClosedLapisLazuliBarrelBlockEntity be) {
        // Contents are scattered into the world before the parent call, while the block entity can
        // still be looked up at pos.
        Containers.m_19002_(world, pos, be);
        // Neighbours are notified with this block only when a barrel entity was found.
        world.m_46717_(pos, this);
      }
      super.m_6810_(state, world, pos, newState, isMoving);
    }
  }

  @Override
  public boolean m_7278_(BlockState state) {
    // Always true for every state; the int comes from m_6782_.
    return true;
  }

  @Override
  public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
    BlockEntity tileentity = world.m_7702_(pos);
    if (tileentity instanceof ClosedLapisLazuliBarrelBlockEntity be)
      return AbstractContainerMenu.m_38938_(be);
    else
      return 0;
  }
}
