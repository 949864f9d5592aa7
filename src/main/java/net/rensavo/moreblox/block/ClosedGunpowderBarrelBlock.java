/*
 * A directional, waterloggable barrel block whose state holds FACING and WATERLOGGED and which
 * carries a ClosedGunpowderBarrelBlockEntity. Placement sets FACING from the context and sets
 * WATERLOGGED when the target position already holds Fluids.f_76193_. The fluid reported for a
 * state, and the fluid update on neighbour changes, both follow WATERLOGGED. The block entity
 * serves as menu provider, event handler and source of the numeric output in m_6782_, and its
 * contents are dropped when the block is replaced by a different block.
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
import net.rensavo.moreblox.block.entity.ClosedGunpowderBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedGunpowderBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
   /**
    * The shape switch below handles UP and DOWN as well as the horizontal directions, so FACING
    * can point along any axis.
    */
   public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
   public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

   public ClosedGunpowderBarrelBlock() {
      // The trailing predicate returns false for every state, world and position.
      super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5.0F).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((state, world, pos) -> {
         return false;
      }));
      // The default state is NORTH and not waterlogged; both properties must be registered in
      // m_7926_, since setting a property that a state definition lacks throws.
      this.m_49959_(((BlockState)(this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
   }

   /**
    * Returns true whatever the fluid state is.
    */
   public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
      return true;
   }

   public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
      // The answer comes from the fluid state of the given block state, so waterlogged and dry
      // states can give different results.
      return state.m_60819_().m_76178_();
   }

   public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
      // Returns 0 for every state and position.
      return 0;
   }

   public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      // Unlike m_5940_, this shape ignores FACING and the collision context.
      return Shapes.m_83040_();
   }

   /**
    * Builds a 1 to 15 core on all axes, joined with eight thin boxes in 0 to 16 coordinates: four
    * form a square frame two units deep at each end of the FACING axis. Opposite facings give the
    * same set of boxes, so the shape depends only on the axis. For NORTH the frame at z 0 to 2 is
    * a bottom bar (y 0 to 1), a top bar (y 15 to 16) and posts at x 0 to 1 and x 15 to 16,
    * mirrored at z 14 to 16.
    */
   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      VoxelShape shape;
      switch ((Direction)state.m_61143_(FACING)) {
         case NORTH:
            shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D), this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D), this.m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D), this.m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D), this.m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D), this.m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D)});
            break;
         case EAST:
            shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D), this.m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D), this.m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D), this.m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D), this.m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D), this.m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D)});
            break;
         case WEST:
            shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D), this.m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D), this.m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D), this.m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D), this.m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D), this.m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D), this.m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D)});
            break;
         case UP:
            shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D), this.m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D), this.m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D), this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D), this.m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D)});
            break;
         case DOWN:
            shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D), this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D), this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D), this.m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D), this.m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D), this.m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D)});
            break;
         // Only SOUTH reaches this branch, and it uses the same boxes as NORTH in a different
         // order.
         default:
            shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D), new VoxelShape[]{this.m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D), this.m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D), this.m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D), this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D), this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D), this.m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D), this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D)});
      }

      return shape;
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      // Registers exactly the two properties that the default state and placement set.
      builder.m_61104_(new Property[]{FACING, WATERLOGGED});
   }

   public BlockState m_5573_(BlockPlaceContext context) {
      // True only when the fluid type already at the placement position is Fluids.f_76193_; any
      // other fluid, or none, places the block dry.
      boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
      // FACING is the result of m_122424_ on the context direction, not that direction itself.
      return ((BlockState)this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, Boolean.valueOf(flag));
   }

   public BlockState m_6843_(BlockState state, Rotation rot) {
      // Only FACING changes under rotation; WATERLOGGED is carried over unchanged.
      return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
   }

   public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
      // The mirror's m_54846_ result for the current facing is applied through state.m_60717_, so
      // mirroring depends on FACING alone.
      return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
   }

   public FluidState m_5888_(BlockState state) {
      // Keeps the reported fluid in step with WATERLOGGED; a dry state defers to the parent block.
      return (Boolean)state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
   }

   public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
      // While waterlogged, each neighbour change passes the position, Fluids.f_76193_ and that
      // fluid's m_6718_ value for this world to world.m_186469_ before the parent logic returns
      // the state.
      if ((Boolean)state.m_61143_(WATERLOGGED)) {
         world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
      }
      return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
   }

   public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
      // Pick-block yields a new one-item EMPTY_BARREL stack, not an item of this block.
      return new ItemStack((ItemLike)MorebloxModBlocks.EMPTY_BARREL.get());
   }

   public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
      // Mob pathfinding sees the block as BLOCKED regardless of state.
      return BlockPathTypes.BLOCKED;
   }

   public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
      List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
      // Loot from the parent is used whenever it yields anything.
      if (!dropsOriginal.isEmpty()) {
         return dropsOriginal;
      } else {
         // Fallback when the parent yields no drops: exactly one EMPTY_BARREL stack, in an
         // immutable single-element list.
         return Collections.singletonList(new ItemStack((ItemLike)MorebloxModBlocks.EMPTY_BARREL.get()));
      }
   }

   public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
      BlockEntity tileEntity = worldIn.m_7702_(pos);
      // A missing block entity, or one that is not a MenuProvider, gives null.
      return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
   }

   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      // Each placed block gets its own block entity, which holds the contents and serves the menu.
      return new ClosedGunpowderBarrelBlockEntity(pos, state);
   }

   public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
      // The parent result is discarded; the answer comes only from the block entity.
      super.m_8133_(state, world, pos, eventID, eventParam);
      BlockEntity blockEntity = world.m_7702_(pos);
      // With no block entity at pos the event reports false.
      return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
   }

   public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
      // Only a change of block type drops contents; a state-only change such as rotation or
      // waterlogging keeps the block entity, and the parent call is skipped as well.
      if (state.m_60734_() != newState.m_60734_()) {
         BlockEntity blockEntity = world.m_7702_(pos);
         if (blockEntity instanceof ClosedGunpowderBarrelBlockEntity) {
            ClosedGunpowderBarrelBlockEntity be = (ClosedGunpowderBarrelBlockEntity)blockEntity;
            // Contents are dropped at pos before the parent call runs, while the block entity is
            // still readable there; world.m_46717_ is then called with this block.
            Containers.m_19002_(world, pos, be);
            world.m_46717_(pos, this);
         }

         super.m_6810_(state, world, pos, newState, isMoving);
      }
   }

   public boolean m_7278_(BlockState iblockstate) {
      // Returns true for every state, so m_6782_ is queried for any barrel.
      return true;
   }

   public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
      BlockEntity tileentity = world.m_7702_(pos);
      // The output is AbstractContainerMenu.m_38938_ computed over the block entity's contents; a
      // missing block entity or one of another type gives 0.
      if (tileentity instanceof ClosedGunpowderBarrelBlockEntity be) {
         return AbstractContainerMenu.m_38938_(be);
      } else {
         return 0;
      }
   }
}
