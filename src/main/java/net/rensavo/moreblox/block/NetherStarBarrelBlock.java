/*
 * Defines a directional, waterloggable barrel block that owns a NetherStarBarrelBlockEntity for
 * its inventory and runs OpenBarrelUpdateTickProcedure on a repeating 10-tick schedule. Placement
 * sets FACING and WATERLOGGED, and the shape method turns FACING into a box with a rim on the two
 * faces across that axis. A placement hook schedules the first tick, and each tick schedules the
 * next, so the loop lasts while the block stays. Removal drops the block entity's contents when
 * the block type changes, and an empty loot result falls back to an EMPTY_BARREL item.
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
import net.rensavo.moreblox.block.entity.NetherStarBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

/**
 * Besides the block itself, this class speaks for its block entity: menu lookup, block events and
 * the value from the contents all go through the entity at the same position.
 */
public class NetherStarBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

   /**
    * Both properties are reused from the library so rotation, mirroring and fluid handling treat
    * them like any other block's.
    */
   public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
   public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

   public NetherStarBarrelBlock() {
      super(BlockBehaviour.Properties.m_284310_()
         .m_278183_()
         .m_280658_(NoteBlockInstrument.BASS)
         .m_284180_(MapColor.f_283825_)
         .m_60918_(SoundType.f_56736_)
         .m_60978_(5.0F)
         .m_60955_()
         .m_278166_(PushReaction.BLOCK)
         .m_60924_((bs, br, bp) -> false));
      // The default state faces NORTH and is dry; placement overrides both values, and this state
      // is only the base that m_49966_ returns.
      this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
   }

   /**
    * This always returns true, whether or not the block holds water.
    */
   @Override
   public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, net.minecraft.world.level.material.FluidState fluidstate) {
      return true;
   }

   @Override
   public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
      // The answer depends only on the state's fluid state, which m_5888_ makes water for
      // waterlogged states, so dry and waterlogged states can differ.
      return state.m_60819_().m_76178_();
   }

   @Override
   public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
      // A constant 0 for every state and position.
      return 0;
   }

   @Override
   public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      // The same shape for every facing, unlike the box from m_5940_.
      return Shapes.m_83040_();
   }

   /**
    * Every case shares the inner box 1..15 on all axes and adds eight rim boxes on coordinates
    * 0..16. For NORTH, the rims lie at z 0..2 and z 14..16; the front rim is a bottom strip
    * (1,0,0)-(15,1,2), a side (15,0,0)-(16,16,2), a top (1,15,0)-(15,16,2) and another side
    * (0,0,0)-(1,16,2). EAST and WEST put the rims on x, UP and DOWN on y.
    */
   @Override
   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      VoxelShape shape;
      switch ((Direction) state.m_61143_((Property) FACING)) {
         case NORTH:
            shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                  new VoxelShape[] { m_49796_(1, 0, 0, 15, 1, 2), m_49796_(15, 0, 0, 16, 16, 2), m_49796_(1, 15, 0, 15, 16, 2),
                        m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 0, 14, 15, 1, 16), m_49796_(15, 0, 14, 16, 16, 16),
                        m_49796_(1, 15, 14, 15, 16, 16), m_49796_(0, 0, 14, 1, 16, 16) });
            break;
         case EAST:
            shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                  new VoxelShape[] { m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 15, 16, 16, 16), m_49796_(14, 15, 1, 16, 16, 15),
                        m_49796_(14, 0, 0, 16, 16, 1), m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 15, 2, 16, 16),
                        m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 0, 2, 16, 1) });
            break;
         case WEST:
            shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                  new VoxelShape[] { m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 0, 2, 16, 1), m_49796_(0, 15, 1, 2, 16, 15),
                        m_49796_(0, 0, 15, 2, 16, 16), m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(14, 15, 1, 16, 16, 15),
                        m_49796_(14, 0, 15, 16, 16, 16) });
            break;
         case UP:
            shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                  new VoxelShape[] { m_49796_(1, 14, 0, 15, 16, 1), m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 15, 15, 16, 16),
                        m_49796_(0, 14, 0, 1, 16, 16), m_49796_(1, 0, 0, 15, 2, 1), m_49796_(15, 0, 0, 16, 2, 16),
                        m_49796_(1, 0, 15, 15, 2, 16), m_49796_(0, 0, 0, 1, 2, 16) });
            break;
         case DOWN:
            shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                  new VoxelShape[] { m_49796_(1, 0, 15, 15, 2, 16), m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 0, 15, 2, 1),
                        m_49796_(0, 0, 0, 1, 2, 16), m_49796_(1, 14, 15, 15, 16, 16), m_49796_(15, 14, 0, 16, 16, 16),
                        m_49796_(1, 14, 0, 15, 16, 1), m_49796_(0, 14, 0, 1, 16, 16) });
            break;
         // The only direction left here is SOUTH, which has the same z rims as NORTH with the
         // boxes listed in another order.
         default:
            shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                  new VoxelShape[] { m_49796_(1, 0, 14, 15, 1, 16), m_49796_(0, 0, 14, 1, 16, 16), m_49796_(1, 15, 14, 15, 16, 16),
                        m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 0, 0, 15, 1, 2), m_49796_(0, 0, 0, 1, 16, 2),
                        m_49796_(1, 15, 0, 15, 16, 2), m_49796_(15, 0, 0, 16, 16, 2) });
      }
      return shape;
   }

   @Override
   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      // Any property later set through m_61124_ must be registered here, or the state lookup
      // fails.
      builder.m_61104_(new Property[] { FACING, WATERLOGGED });
   }

   @Override
   public BlockState m_5573_(BlockPlaceContext context) {
      // The new state is waterlogged only when the fluid at the placement position is the same
      // fluid that m_5888_ reports for waterlogged states.
      boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
      return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()))
            .m_61124_(WATERLOGGED, Boolean.valueOf(flag));
   }

   @Override
   public BlockState m_6843_(BlockState state, Rotation rot) {
      // The current FACING is rotated with the given Rotation, and WATERLOGGED is kept.
      return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
   }

   @Override
   public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
      return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
   }

   public FluidState m_5888_(BlockState state) {
      // Waterlogged states report the water fluid state, so the block holds water without a
      // separate fluid block.
      return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
   }

   public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
      if ((Boolean) state.m_61143_(WATERLOGGED)) {
         // A fluid tick is scheduled on each neighbour update while waterlogged, at the delay that
         // fluid gives for this world, so nearby water keeps flowing against the block.
         world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
      }

      return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
   }

   public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
      // The pick item is the EMPTY_BARREL block's item, not this block's.
      return new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get());
   }

   public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
      // Mobs plan paths around this block, whatever its state.
      return BlockPathTypes.BLOCKED;
   }

   public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
      List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
      // Drops from the loot table win; only an empty result is replaced by a single EMPTY_BARREL
      // stack.
      if (!dropsOriginal.isEmpty()) {
         return dropsOriginal;
      } else {
         return Collections.singletonList(new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get()));
      }
   }

   public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
      super.m_6807_(blockstate, world, pos, oldState, moving);
      // This first 10-tick schedule starts the loop that m_213897_ keeps going.
      world.m_186460_(pos, this, 10);
   }

   public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
      super.m_213897_(blockstate, world, pos, random);
      int x = pos.m_123341_();
      int y = pos.m_123342_();
      int z = pos.m_123343_();
      // The procedure takes the position as three integers, so it runs on block coordinates.
      OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
      // keep ticking every 10 game ticks
      world.m_186460_(pos, this, 10);
   }

   public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
      BlockEntity tileEntity = worldIn.m_7702_(pos);
      // A menu exists only if the block entity here implements MenuProvider; otherwise null means
      // no menu.
      return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
   }

   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      return new NetherStarBarrelBlockEntity(pos, state);
   }

   /**
    * The block event is passed to the block entity; with no entity present, it reports false.
    */
   public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
      super.m_8133_(state, world, pos, eventID, eventParam);
      BlockEntity blockEntity = world.m_7702_(pos);
      return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
   }

   public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
      // Changes that keep the same block, such as a new FACING or WATERLOGGED value, skip the
      // whole body, super included, so the contents stay.
      if (state.m_60734_() != newState.m_60734_()) {
         BlockEntity blockEntity = world.m_7702_(pos);
         if (blockEntity instanceof NetherStarBarrelBlockEntity be) {
            // The contents are dropped before super runs, while the block entity can still be read
            // at this position.
            Containers.m_19002_(world, pos, be);
            world.m_46717_(pos, this);
         }

         super.m_6810_(state, world, pos, newState, isMoving);
      }
   }

   public boolean m_7278_(BlockState state) {
      // This returns true for every state, so m_6782_ is consulted for the value.
      return true;
   }

   public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
      BlockEntity tileentity = world.m_7702_(pos);
      // The value comes from AbstractContainerMenu.m_38938_ on the barrel's contents; with any
      // other entity, or none, it is 0.
      if (tileentity instanceof NetherStarBarrelBlockEntity be) return AbstractContainerMenu.m_38938_(be);
      return 0;
   }
}
