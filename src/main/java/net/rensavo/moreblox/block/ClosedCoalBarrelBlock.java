/*
 * Defines a barrel-shaped block whose state holds a facing direction and a waterlogged flag, with
 * a ClosedCoalBarrelBlockEntity created for each position. When the block is placed, FACING is set
 * from the context direction passed through m_122424_, and WATERLOGGED is set when the fluid at
 * the target position is Fluids.f_76193_. While that flag holds, later updates keep scheduling
 * that fluid. Overrides that need inventory data look up the block entity at the position and fall
 * back to null, false or 0 when it is missing or of another type. Clone requests always yield an
 * EMPTY_BARREL item, and the loot list falls back to one whenever the inherited list is empty.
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
import net.rensavo.moreblox.block.entity.ClosedCoalBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

/**
 * FACING and WATERLOGGED are added to the builder in m_7926_ and given defaults in the
 * constructor; the other overrides read them from the state they are passed.
 */
@SuppressWarnings({"deprecation", "removal"})
public class ClosedCoalBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedCoalBarrelBlock() {
        // The lambda given to m_60924_ answers false for every state, level and position.
        super(Properties.m_284310_()
                .m_60978_(5f)
                .m_60918_(SoundType.f_56736_)
                .m_60955_()
                .m_60924_((state, level, pos) -> false)
                .m_278183_()
                .m_284180_(MapColor.f_283825_)
                .m_280658_(NoteBlockInstrument.BASS)
                .m_278166_(PushReaction.BLOCK)
        );

        // Starts from the state taken from f_49792_ with NORTH facing and no water, so both
        // properties have a value before any placement logic runs.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
        );
    }

    // Returns true whatever the state, world, position or fluid state, and carries no @Override.
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // The result depends only on the state's fluid state: m_5888_ below gives a water state
        // when WATERLOGGED is true and the inherited one otherwise, and m_76178_ is asked of that.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Constant 0 for every state and position.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns the shape from Shapes.m_83040_ for every facing, unlike m_5940_, which varies
        // with FACING.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Each case joins a central box spanning 1..15 on all axes with eight strips that form two
        // 2-unit-deep rims on opposite faces. The axis of those faces follows FACING: DOWN and UP
        // both put rims at y 0..2 and y 14..16, and SOUTH puts them at z 0..2 and z 14..16, so the
        // cases on one axis differ only in the order of their boxes.
        return switch (state.m_61143_(FACING)) {
            case DOWN -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
                    Block.m_49796_(1, 0, 15, 15, 2, 16),
                    Block.m_49796_(15, 0, 0, 16, 2, 16),
                    Block.m_49796_(1, 0, 0, 15, 2, 1),
                    Block.m_49796_(0, 0, 0, 1, 2, 16),
                    Block.m_49796_(1, 14, 15, 15, 16, 16),
                    Block.m_49796_(15, 14, 0, 16, 16, 16),
                    Block.m_49796_(1, 14, 0, 15, 16, 1),
                    Block.m_49796_(0, 14, 0, 1, 16, 16));
            case UP -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
                    Block.m_49796_(1, 14, 0, 15, 16, 1),
                    Block.m_49796_(15, 14, 0, 16, 16, 16),
                    Block.m_49796_(1, 14, 15, 15, 16, 16),
                    Block.m_49796_(0, 14, 0, 1, 16, 16),
                    Block.m_49796_(1, 0, 0, 15, 2, 1),
                    Block.m_49796_(15, 0, 0, 16, 2, 16),
                    Block.m_49796_(1, 0, 15, 15, 2, 16),
                    Block.m_49796_(0, 0, 0, 1, 2, 16));
            case SOUTH -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
                    Block.m_49796_(1, 0, 14, 15, 1, 16),
                    Block.m_49796_(0, 0, 14, 1, 16, 16),
                    Block.m_49796_(1, 15, 14, 15, 16, 16),
                    Block.m_49796_(15, 0, 14, 16, 16, 16),
                    Block.m_49796_(1, 0, 0, 15, 1, 2),
                    Block.m_49796_(0, 0, 0, 1, 16, 2),
                    Block.m_49796_(1, 15, 0, 15, 16, 2),
                    Block.m_49796_(15, 0, 0, 16, 16, 2));
            case EAST -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
                    Block.m_49796_(14, 0, 1, 16, 1, 15),
                    Block.m_49796_(14, 0, 15, 16, 16, 16),
                    Block.m_49796_(14, 15, 1, 16, 16, 15),
                    Block.m_49796_(14, 0, 0, 16, 16, 1),
                    Block.m_49796_(0, 0, 1, 2, 1, 15),
                    Block.m_49796_(0, 0, 15, 2, 16, 16),
                    Block.m_49796_(0, 15, 1, 2, 16, 15),
                    Block.m_49796_(0, 0, 0, 2, 16, 1));
            case WEST -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
                    Block.m_49796_(0, 0, 1, 2, 1, 15),
                    Block.m_49796_(0, 0, 0, 2, 16, 1),
                    Block.m_49796_(0, 15, 1, 2, 16, 15),
                    Block.m_49796_(0, 0, 15, 2, 16, 16),
                    Block.m_49796_(14, 0, 1, 16, 1, 15),
                    Block.m_49796_(14, 0, 0, 16, 16, 1),
                    Block.m_49796_(14, 15, 1, 16, 16, 15),
                    Block.m_49796_(14, 0, 15, 16, 16, 16));
            // NORTH reaches this branch and gets exactly the same boxes as SOUTH.
            default -> Shapes.m_83124_(Block.m_49796_(1, 1, 1, 15, 15, 15),
                    Block.m_49796_(1, 0, 14, 15, 1, 16),
                    Block.m_49796_(0, 0, 14, 1, 16, 16),
                    Block.m_49796_(1, 15, 14, 15, 16, 16),
                    Block.m_49796_(15, 0, 14, 16, 16, 16),
                    Block.m_49796_(1, 0, 0, 15, 1, 2),
                    Block.m_49796_(0, 0, 0, 1, 16, 2),
                    Block.m_49796_(1, 15, 0, 15, 16, 2),
                    Block.m_49796_(15, 0, 0, 16, 16, 2));
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties are registered here, and every read or write of FACING or WATERLOGGED on
        // this block's states depends on that.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the context direction passed through m_122424_. WATERLOGGED is true only when
        // the fluid type at the position from m_8083_ equals Fluids.f_76193_; any other fluid, or
        // none, gives false.
        return m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())
                .m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is rotated; WATERLOGGED is carried over as it is.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Passes the result of the mirror's m_54846_ for the current facing to the state's
        // m_60717_.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // With WATERLOGGED set, this returns Fluids.f_76193_.m_76068_(false); otherwise it returns
        // the inherited fluid state, so m_7420_ above sees one or the other.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // While the block is waterlogged, every call schedules a Fluids.f_76193_ tick at this
        // position through m_186469_, with the delay from m_6718_(world), before the inherited
        // handling runs.
        if (state.m_61143_(WATERLOGGED))
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Ignores the hit and the player and always returns a new EMPTY_BARREL stack rather than
        // an item for this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // BLOCKED for every state, position and mob.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The inherited list is checked first and returned unchanged when it is non-empty, so
        // EMPTY_BARREL is only a fallback.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);

        if (!dropsOriginal.isEmpty())
            return dropsOriginal;

        // Collections.singletonList gives an immutable list with one element.
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        // The block entity is returned only when it also implements MenuProvider; anything else,
        // including no block entity, gives null.
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Creates a new block entity on each call, built from the given position and state.
        return new ClosedCoalBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The inherited result is discarded; the event is forwarded to the block entity, and false
        // is returned when there is none.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes. A change that keeps this block, such as a new
        // FACING or WATERLOGGED value, skips both the spill and the inherited call.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedCoalBarrelBlockEntity be) {
                // The contents are spilled at pos while the block entity can still be read, and
                // only after that is m_46717_ called with this block.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            // The inherited call happens whether or not a ClosedCoalBarrelBlockEntity was found,
            // but only inside the block-change check.
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState blockState) {
        // True for every state; the value itself comes from m_6782_ below.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        // Takes its number from AbstractContainerMenu.m_38938_ on the block entity, or 0 when the
        // position holds no ClosedCoalBarrelBlockEntity.
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedCoalBarrelBlockEntity be)
            return AbstractContainerMenu.m_38938_(be);
        else
            return 0;
    }
}
