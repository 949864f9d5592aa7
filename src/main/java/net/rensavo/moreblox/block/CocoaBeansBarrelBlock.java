/*
 * Defines a barrel block that can face any of the six directions, can hold water, and owns a
 * CocoaBeansBarrelBlockEntity that stores its items. Placement sets FACING and WATERLOGGED,
 * rotation and mirroring rewrite FACING, and the shape is a union of boxes chosen by FACING.
 * Placing the block schedules a tick 10 game ticks later, and each tick runs
 * OpenBarrelUpdateTickProcedure and schedules the next, so the procedure repeats for as long as
 * the block stays. Menus, block events and the comparator output are all read from the block
 * entity at the same position, and its items are dropped when a different block replaces it.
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
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.moreblox.block.entity.CocoaBeansBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class CocoaBeansBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Shared with DirectionalBlock, so it has six values, one for each case of the shape switch.
     */
    public static final DirectionProperty FACING;
    public static final BooleanProperty WATERLOGGED;

    /**
     * The block starts facing NORTH and not waterlogged; both properties must be registered in
     * m_7926_ before m_61124_ can set them here.
     */
    public CocoaBeansBarrelBlock() {
        super(Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_)
                .m_60978_(5F)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((bs, br, bp) -> false));
        // The final predicate answers false for every state, level and position.
        this.m_49959_(((this.f_49792_.m_61090_())
                .m_61124_(FACING, Direction.NORTH))
                .m_61124_(WATERLOGGED, false));
    }

    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    /**
     * Returns true only when the state has an empty fluid, which means the block is not
     * waterlogged.
     */
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Coordinates are in sixteenths of a block. Every case unions a 14x14x14 core (1 to 15 on each
     * axis) with two rims, each made of four 2-deep strips at the two ends of the barrel's axis.
     * NORTH and the default case both put the rims at z 0-2 and z 14-16, EAST and WEST at x 0-2
     * and x 14-16, and UP and DOWN at y 0-2 and y 14-16. Opposite faces therefore give the same
     * outline.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        switch ((Direction) state.m_61143_(FACING)) {
            case NORTH:
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(1, 0, 0, 15, 1, 2),
                        m_49796_(15, 0, 0, 16, 16, 2),
                        m_49796_(1, 15, 0, 15, 16, 2),
                        m_49796_(0, 0, 0, 1, 16, 2),
                        m_49796_(1, 0, 14, 15, 1, 16),
                        m_49796_(15, 0, 14, 16, 16, 16),
                        m_49796_(1, 15, 14, 15, 16, 16),
                        m_49796_(0, 0, 14, 1, 16, 16)
                );
                break;
            case EAST:
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(14, 0, 1, 16, 1, 15),
                        m_49796_(14, 0, 15, 16, 16, 16),
                        m_49796_(14, 15, 1, 16, 16, 15),
                        m_49796_(14, 0, 0, 16, 16, 1),
                        m_49796_(0, 0, 1, 2, 1, 15),
                        m_49796_(0, 0, 15, 2, 16, 16),
                        m_49796_(0, 15, 1, 2, 16, 15),
                        m_49796_(0, 0, 0, 2, 16, 1)
                );
                break;
            case WEST:
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(0, 0, 1, 2, 1, 15),
                        m_49796_(0, 0, 0, 2, 16, 1),
                        m_49796_(0, 15, 1, 2, 16, 15),
                        m_49796_(0, 0, 15, 2, 16, 16),
                        m_49796_(14, 0, 1, 16, 1, 15),
                        m_49796_(14, 0, 0, 16, 16, 1),
                        m_49796_(14, 15, 1, 16, 16, 15),
                        m_49796_(14, 0, 15, 16, 16, 16)
                );
                break;
            case UP:
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(1, 14, 0, 15, 16, 1),
                        m_49796_(15, 14, 0, 16, 16, 16),
                        m_49796_(1, 14, 15, 15, 16, 16),
                        m_49796_(0, 14, 0, 1, 16, 16),
                        m_49796_(1, 0, 0, 15, 2, 1),
                        m_49796_(15, 0, 0, 16, 2, 16),
                        m_49796_(1, 0, 15, 15, 2, 16),
                        m_49796_(0, 0, 0, 1, 2, 16)
                );
                break;
            case DOWN:
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(1, 0, 15, 15, 2, 16),
                        m_49796_(15, 0, 0, 16, 2, 16),
                        m_49796_(1, 0, 0, 15, 2, 1),
                        m_49796_(0, 0, 0, 1, 2, 16),
                        m_49796_(1, 14, 15, 15, 16, 16),
                        m_49796_(15, 14, 0, 16, 16, 16),
                        m_49796_(1, 14, 0, 15, 16, 1),
                        m_49796_(0, 14, 0, 1, 16, 16)
                );
                break;
            default:
                shape = Shapes.m_83124_(
                        m_49796_(1, 1, 1, 15, 15, 15),
                        m_49796_(1, 0, 14, 15, 1, 16),
                        m_49796_(0, 0, 14, 1, 16, 16),
                        m_49796_(1, 15, 14, 15, 16, 16),
                        m_49796_(15, 0, 14, 16, 16, 16),
                        m_49796_(1, 0, 0, 15, 1, 2),
                        m_49796_(0, 0, 0, 1, 16, 2),
                        m_49796_(1, 15, 0, 15, 16, 2),
                        m_49796_(15, 0, 0, 16, 16, 2)
                );
                break;
        }
        return shape;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The block is waterlogged only if the fluid already at the placement position is the same
        // fluid that m_5888_ and m_7417_ use for waterlogging.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from the context's direction passed through m_122424_.
        return (this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())).m_61124_(WATERLOGGED, flag);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING changes; WATERLOGGED is carried over from the old state.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged barrel reports a fluid state built from the fluid that placement checks
        // for, so it shows and behaves as holding that fluid. Otherwise the superclass's fluid
        // state is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Schedules a fluid tick with that fluid's own delay so the fluid can spread from the
        // barrel when a neighbour changes.
        if (state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Picking this block yields the EMPTY_BARREL item, not an item for this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, net.minecraft.world.level.storage.loot.LootParams.Builder builder) {
        // When the loot table gives no drops, a single EMPTY_BARREL item is dropped instead, so
        // breaking the barrel always gives at least one item.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(state, world, pos, oldState, moving);
        // Starts the tick loop that m_213897_ keeps going. Without this call, a newly placed
        // barrel would never run the procedure.
        world.m_186460_(pos, this, 10);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        super.m_213897_(state, world, pos, random);
        // The procedure takes plain integer coordinates, so the position is split into its x, y
        // and z parts.
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        OpenBarrelUpdateTickProcedure.execute(world,x,y,z);
        // schedule the next tick so the procedure keeps running every 10 ticks
        world.m_186460_(pos, this, 10);
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        // The block entity supplies the menu if it implements MenuProvider; otherwise null is
        // returned and no menu opens.
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed barrel gets its own block entity, which holds the container that the menu,
        // the drops and the comparator output read.
        return new CocoaBeansBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The superclass's result is ignored. The event is handled only when a block entity
        // exists, and its m_7531_ result decides the return value.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block type changes, so a state change such as a new FACING or
        // WATERLOGGED value keeps the stored items in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof CocoaBeansBarrelBlockEntity) {
                // Drops every stored item at the position, then calls m_46717_ so neighbours
                // reading the comparator output see the change.
                Containers.m_19002_(world, pos, (CocoaBeansBarrelBlockEntity) blockEntity);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // Tells the game this block gives a comparator output, which enables m_6782_.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof CocoaBeansBarrelBlockEntity) {
            // The signal is computed from how full the block entity's container is. For example,
            // an empty container gives 0.
            return AbstractContainerMenu.m_38938_((CocoaBeansBarrelBlockEntity) tileentity);
        } else {
            // With no barrel block entity at the position, the comparator reads 0.
            return 0;
        }
    }

    static {
        // The property values are set in this static block, so they are shared by every barrel and
        // by every state the constructor builds.
        FACING = DirectionalBlock.f_52588_;
        WATERLOGGED = BlockStateProperties.f_61362_;
    }
}
