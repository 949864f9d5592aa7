/*
 * A directional, waterloggable barrel block whose state carries FACING and WATERLOGGED, paired
 * with ClosedRawGoldBarrelBlockEntity for its contents. Placement sets the facing from the
 * placement context and sets waterlogging from the fluid at the target position. Rotation and
 * mirroring then change only FACING, and the selection shape follows it. Menu lookup, block
 * events, removal and the redstone value all fetch the block entity at the position and delegate
 * to it, giving null, false or 0 when it is absent or of another type. Pick-block and the fallback
 * drop both give the EMPTY_BARREL item instead of this block.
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
import net.rensavo.moreblox.block.entity.ClosedRawGoldBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedRawGoldBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedRawGoldBarrelBlock() {
        // The predicate passed to m_60924_ returns false for every state, getter and position.
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_)
                .m_60978_(5.0f)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((bs, br, bp) -> false));
        // Both properties must already be declared in m_7926_. The default is NORTH and dry, so a
        // state built without m_5573_ is not waterlogged.
        m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
    }

    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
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
        // Each case builds an inner cube from 1 to 15 on every axis plus two square rims, one unit
        // thick and two units deep, at both ends of the FACING axis. For NORTH the rims lie at z 0
        // to 2 and z 14 to 16, each made of four bars such as x 0 to 1 at full height. EAST and
        // WEST use the same box set, with the rims on x; UP and DOWN share theirs on y. Opposite
        // facings therefore give identical shapes.
        return switch ((Direction)state.m_61143_(FACING)) {
            case NORTH -> Shapes.m_83124_((VoxelShape)this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), this.m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), this.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0), this.m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), this.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), this.m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), this.m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), this.m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0));
            case EAST -> Shapes.m_83124_((VoxelShape)this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), this.m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), this.m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0), this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), this.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), this.m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), this.m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), this.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0));
            case WEST -> Shapes.m_83124_((VoxelShape)this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), this.m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0), this.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0), this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0), this.m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0), this.m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0), this.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0), this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0), this.m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0));
            case UP -> Shapes.m_83124_((VoxelShape)this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), this.m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), this.m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), this.m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0), this.m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), this.m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), this.m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), this.m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0));
            case DOWN -> Shapes.m_83124_((VoxelShape)this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), this.m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0), this.m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0), this.m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0), this.m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0), this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0), this.m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0), this.m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0), this.m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0));
            // The only direction left is SOUTH. It uses the same eight rim boxes as NORTH in a
            // different order, so its shape equals NORTH's.
            default -> Shapes.m_83124_((VoxelShape)this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0), this.m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0), this.m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0), this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0), this.m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0), this.m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0), this.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0), this.m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0), this.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0));
        };
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Declares the two properties that every state of this block has. The constructor default,
        // placement, rotation and the fluid methods all read or write them.
        builder.m_61104_(new Property[]{FACING, WATERLOGGED});
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // flag is true only when the fluid at the placement position has type Fluids.f_76193_. Any
        // other fluid, or none, leaves the block dry.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from the context's direction passed through m_122424_, applied on top of
        // the default state.
        return (BlockState)((BlockState)this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, flag);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is rotated, and WATERLOGGED carries over unchanged.
        return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports Fluids.f_76193_ through m_76068_(false), the same fluid that
        // m_5573_ tests for. A dry state falls back to the superclass.
        return (Boolean)state.m_61143_(WATERLOGGED) != false ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Runs on each neighbour update while waterlogged. It passes the position, the fluid and
        // the value m_6718_ gives for this world to m_186469_, before the superclass computes the
        // returned state.
        if ((Boolean)state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    //PICK BLOCK
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Returns the EMPTY_BARREL block's item rather than this block, so pick-block on a closed
        // barrel yields an empty barrel.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    //PATHFINDING
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Reports BLOCKED for every state, whatever the facing or waterlogging.
        return BlockPathTypes.BLOCKED;
    }

    //LOOT TABLE
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // Drops from the superclass take priority. Only when that list is empty does the block
        // fall back to a single EMPTY_BARREL stack; the barrel's contents are handled in m_6810_
        // instead.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    //GUI
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns the block entity itself when it implements MenuProvider. Otherwise, including
        // when no block entity exists at pos, it returns null.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    //BLOCK ENTITY
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placement gets a fresh ClosedRawGoldBarrelBlockEntity for this pos and state, which
        // the other methods look up through m_7702_.
        return new ClosedRawGoldBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The superclass result is discarded. The returned value comes only from the block
        // entity's m_7531_, or is false when there is none.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    //INVENTORY SAVING
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // This runs only when the block itself changes, not on a switch between two states of this
        // block. A rotation or waterlogging change therefore keeps the block entity and also skips
        // the superclass call.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedRawGoldBarrelBlockEntity be) {
                // Contents go to Containers.m_19002_ before the neighbour notification. The
                // superclass call comes last because the lookup above needs the block entity still
                // at pos.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    //REDSTONE
    public boolean m_7278_(BlockState state) {
        // Always true, pairing with the value computed in m_6782_.
        return true;
    }

    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // The value is derived by AbstractContainerMenu.m_38938_ from the barrel's inventory. A
        // position with no matching block entity gives 0.
        if (tileentity instanceof ClosedRawGoldBarrelBlockEntity be)
            return AbstractContainerMenu.m_38938_(be);
        return 0;
    }
}
