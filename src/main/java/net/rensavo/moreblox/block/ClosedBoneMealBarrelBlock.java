/*
 * A directional, waterloggable block that owns a ClosedBoneMealBarrelBlockEntity and hands
 * container work to it. Placement sets FACING from the placement context and WATERLOGGED from the
 * fluid already at the position. Rotation, mirroring and the shape switch all read FACING. When
 * the block is replaced by a different block, the entity's contents are dropped before the base
 * removal runs. An int signal is read from the entity's container. Loot and the picked item fall
 * back to EMPTY_BARREL.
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
import net.rensavo.moreblox.block.entity.ClosedBoneMealBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedBoneMealBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Taken from DirectionalBlock, so it can hold all six directions, which is why the shape
     * switch has explicit UP and DOWN cases.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedBoneMealBarrelBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_)
                .m_60978_(5f)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((state, borderx, pos) -> false)
        );
        // Both values must belong to properties registered in m_7926_. NORTH and false are what a
        // state carries until m_5573_ replaces them at placement.
        this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_())
                .m_61124_(FACING, Direction.NORTH))
                .m_61124_(WATERLOGGED, false));
    }

    /**
     * Constant true, whatever the fluid state or position.
     */
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // The result depends only on the state's fluid state. A waterlogged state gets its fluid
        // from m_5888_, so it answers differently from a dry one.
        return state.m_60819_().m_76178_();
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Constant 0 for every state and position.
        return 0;
    }

    /**
     * The same shape for every state, unlike m_5940_, which varies with FACING.
     */
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Each case unions a centre box spanning 1 to 15 on every axis (in 0 to 16 block units) with
     * eight thin boxes. Four of them form a frame on one face and four on the opposite face, and
     * each frame is 2 units deep along the FACING axis. For example, NORTH puts its frames at z 0
     * to 2 and z 14 to 16.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        Direction direction = (Direction)state.m_61143_(FACING);
        switch (direction) {
            case NORTH:
                // Opposite directions produce identical shapes with the boxes listed in a
                // different order. NORTH and SOUTH both use z 0 to 2 and z 14 to 16, EAST and WEST
                // both use x, and UP and DOWN both use y. Only the axis matters, not which end
                // faces out.
                shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                        new VoxelShape[] { this.m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
                                this.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0),
                                this.m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
                                this.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
                                this.m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
                                this.m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
                                this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
                                this.m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0) });
                break;
            case EAST:
                shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                        new VoxelShape[] { this.m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
                                this.m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0),
                                this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
                                this.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
                                this.m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
                                this.m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
                                this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
                                this.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0) });
                break;
            case WEST:
                shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                        new VoxelShape[] { this.m_49796_(0.0, 0.0, 1.0, 2.0, 1.0, 15.0),
                                this.m_49796_(0.0, 0.0, 0.0, 2.0, 16.0, 1.0),
                                this.m_49796_(0.0, 15.0, 1.0, 2.0, 16.0, 15.0),
                                this.m_49796_(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
                                this.m_49796_(14.0, 0.0, 1.0, 16.0, 1.0, 15.0),
                                this.m_49796_(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
                                this.m_49796_(14.0, 15.0, 1.0, 16.0, 16.0, 15.0),
                                this.m_49796_(14.0, 0.0, 15.0, 16.0, 16.0, 16.0) });
                break;
            case UP:
                shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                        new VoxelShape[] { this.m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
                                this.m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
                                this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
                                this.m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0),
                                this.m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
                                this.m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
                                this.m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
                                this.m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0) });
                break;
            case DOWN:
                shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                        new VoxelShape[] { this.m_49796_(1.0, 0.0, 15.0, 15.0, 2.0, 16.0),
                                this.m_49796_(15.0, 0.0, 0.0, 16.0, 2.0, 16.0),
                                this.m_49796_(1.0, 0.0, 0.0, 15.0, 2.0, 1.0),
                                this.m_49796_(0.0, 0.0, 0.0, 1.0, 2.0, 16.0),
                                this.m_49796_(1.0, 14.0, 15.0, 15.0, 16.0, 16.0),
                                this.m_49796_(15.0, 14.0, 0.0, 16.0, 16.0, 16.0),
                                this.m_49796_(1.0, 14.0, 0.0, 15.0, 16.0, 1.0),
                                this.m_49796_(0.0, 14.0, 0.0, 1.0, 16.0, 16.0) });
                break;
            // Reached only for SOUTH, because the other five directions have their own cases.
            default:
                shape = Shapes.m_83124_(this.m_49796_(1.0, 1.0, 1.0, 15.0, 15.0, 15.0),
                        new VoxelShape[] { this.m_49796_(1.0, 0.0, 14.0, 15.0, 1.0, 16.0),
                                this.m_49796_(0.0, 0.0, 14.0, 1.0, 16.0, 16.0),
                                this.m_49796_(1.0, 15.0, 14.0, 15.0, 16.0, 16.0),
                                this.m_49796_(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
                                this.m_49796_(1.0, 0.0, 0.0, 15.0, 1.0, 2.0),
                                this.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
                                this.m_49796_(1.0, 15.0, 0.0, 15.0, 16.0, 2.0),
                                this.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 2.0) });
        }
        return shape;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property later set with m_61124_ in this class must be listed here, or setting it
        // on a state would fail.
        builder.m_61104_(new Property[] { FACING, WATERLOGGED });
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // The fluid already at the target position, read before this block replaces it.
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        // True only when that fluid's type is exactly Fluids.f_76193_, the same fluid m_5888_
        // reports for a waterlogged state. Any other fluid places the block dry.
        boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;
        // FACING is the context's direction after m_122424_ is applied to it, and WATERLOGGED is
        // the flag computed above.
        return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING,
                context.m_7820_().m_122424_()))
                .m_61124_(WATERLOGGED, flag);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is remapped, through the rotation. WATERLOGGED is carried over unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, net.minecraft.world.level.block.Mirror mirrorIn) {
        // The mirror converts the current FACING into a value, and the whole state is then
        // transformed by it through m_60717_, so mirroring reuses the state's own transform rather
        // than setting FACING directly.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports a fluid built from Fluids.f_76193_. A dry state defers to
        // the base class.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // While waterlogged, every neighbour update queues work for the fluid at this block's own
        // position, using a delay the fluid computes for this world. The base result is returned
        // in both cases.
        if (state.m_61143_(WATERLOGGED))
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Picking the block yields an EMPTY_BARREL item, not an item of this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // BLOCKED for every state and every mob, regardless of position.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The loot from the base class wins whenever it produces at least one stack.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }
        // Only when that loot is empty does the block fall back to exactly one EMPTY_BARREL stack,
        // so breaking it never yields an empty list.
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Null when there is no entity at pos, or when the entity does not implement MenuProvider.
        return (tileEntity instanceof MenuProvider) ? (MenuProvider) tileEntity : null;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A fresh entity for each placement, bound to this position and state.
        return (BlockEntity) new ClosedBoneMealBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The base call's return value is discarded, and the entity alone decides. Without an
        // entity the answer is false.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return (blockEntity == null) ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // State changes within this same block, such as rotating or becoming waterlogged, skip
        // this whole branch, including the super call. The entity and its contents therefore stay
        // in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedBoneMealBarrelBlockEntity be) {
                // Contents are dropped while the entity still exists, before super runs.
                // Neighbours are then notified with this block as the source.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, (Block)this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    /**
     * True for every state, so the signal from m_6782_ is always consulted.
     */
    public boolean m_7278_(BlockState state) {
        return true;
    }

    /**
     * The value is derived from the entity's container through AbstractContainerMenu. It is 0 when
     * the position holds no ClosedBoneMealBarrelBlockEntity.
     */
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedBoneMealBarrelBlockEntity be)
            return AbstractContainerMenu.m_38938_(be);
        return 0;
    }
}
