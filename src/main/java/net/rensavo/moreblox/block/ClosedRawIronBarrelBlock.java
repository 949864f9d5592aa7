/*
 * A barrel block that stores a facing direction and a waterlogged flag in its state, owns a
 * ClosedRawIronBarrelBlockEntity, and routes its menu, block events and an integer result through
 * that entity. Placement takes the facing from the placement context and sets the waterlogged flag
 * from the fluid already at the spot; m_5888_ and m_7417_ then read that flag back. The outline
 * shape is built per facing from a central box with framed ends, while m_5909_ returns one fixed
 * shape. When the block is replaced by a different block, the entity is handed to Containers
 * before the base removal runs, and loot and pick-block fall back to the EMPTY_BARREL item.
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
import net.rensavo.moreblox.block.entity.ClosedRawIronBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedRawIronBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

    /**
     * FACING and WATERLOGGED are assigned from static fields of other classes rather than created
     * here, and both must be registered in m_7926_ before the constructor can set defaults.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluid) {
        return true;
    }

    public ClosedRawIronBarrelBlock() {
        // The property chain ends with a predicate that answers false for every state, getter and
        // position passed to it.
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_)
                .m_60978_(5f)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60924_((bs, br, bp) -> false));
        // Default state is facing NORTH and not waterlogged; m_5573_ replaces both values, so this
        // default matters where a state is built without going through placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // The result comes from the state's fluid state via m_76178_, not from FACING or the
        // shape.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns the same shape from Shapes.m_83040_ for every state, unlike m_5940_, whose shape
        // follows FACING.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Each case combines the core box from 1 to 15 on every axis with eight strips forming two
        // rims, one at each end of the facing axis; for NORTH the rims span z 0 to 2 and z 14 to
        // 16, each made of strips at x 0 to 1 and x 15 to 16 over the full height plus strips at y
        // 0 to 1 and y 15 to 16 over x 1 to 15, so the corners are not covered twice.
        return switch (state.m_61143_(FACING)) {
            case NORTH -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), new VoxelShape[]{
                    m_49796_(1, 0, 0, 15, 1, 2),
                    m_49796_(15, 0, 0, 16, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2),
                    m_49796_(0, 0, 0, 1, 16, 2),

                    m_49796_(1, 0, 14, 15, 1, 16),
                    m_49796_(15, 0, 14, 16, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16),
                    m_49796_(0, 0, 14, 1, 16, 16)});
            // EAST and WEST list the same boxes in a different order, with rims at x 0 to 2 and x
            // 14 to 16, so the shape depends only on the axis and not on which way the block faces
            // along it.
            case EAST -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), new VoxelShape[]{
                    m_49796_(14, 0, 1, 16, 1, 15),
                    m_49796_(14, 0, 15, 16, 16, 16),
                    m_49796_(14, 15, 1, 16, 16, 15),
                    m_49796_(14, 0, 0, 16, 16, 1),

                    m_49796_(0, 0, 1, 2, 1, 15),
                    m_49796_(0, 0, 15, 2, 16, 16),
                    m_49796_(0, 15, 1, 2, 16, 15),
                    m_49796_(0, 0, 0, 2, 16, 1)});
            case WEST -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), new VoxelShape[]{
                    m_49796_(0, 0, 1, 2, 1, 15),
                    m_49796_(0, 0, 0, 2, 16, 1),
                    m_49796_(0, 15, 1, 2, 16, 15),
                    m_49796_(0, 0, 15, 2, 16, 16),

                    m_49796_(14, 0, 1, 16, 1, 15),
                    m_49796_(14, 0, 0, 16, 16, 1),
                    m_49796_(14, 15, 1, 16, 16, 15),
                    m_49796_(14, 0, 15, 16, 16, 16)});
            // UP and DOWN likewise list identical boxes, with rims at y 0 to 2 and y 14 to 16.
            case UP -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), new VoxelShape[]{
                    m_49796_(1, 14, 0, 15, 16, 1),
                    m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 15, 15, 16, 16),
                    m_49796_(0, 14, 0, 1, 16, 16),

                    m_49796_(1, 0, 0, 15, 2, 1),
                    m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 15, 15, 2, 16),
                    m_49796_(0, 0, 0, 1, 2, 16)});
            case DOWN -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), new VoxelShape[]{
                    m_49796_(1, 0, 15, 15, 2, 16),
                    m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 0, 15, 2, 1),
                    m_49796_(0, 0, 0, 1, 2, 16),

                    m_49796_(1, 14, 15, 15, 16, 16),
                    m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 0, 15, 16, 1),
                    m_49796_(0, 14, 0, 1, 16, 16)});
            // The default case holds the same eight strips as NORTH in a different order, so it
            // gives the same shape as NORTH.
            default -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15), new VoxelShape[]{
                    m_49796_(1, 0, 14, 15, 1, 16),
                    m_49796_(0, 0, 14, 1, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16),
                    m_49796_(15, 0, 14, 16, 16, 16),

                    m_49796_(1, 0, 0, 15, 1, 2),
                    m_49796_(0, 0, 0, 1, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2),
                    m_49796_(15, 0, 0, 16, 16, 2)});
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here; the constructor and m_5573_ set them on states,
        // and setting a property the state definition does not contain fails.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // flag is true only when the fluid at the placement position has exactly the type
        // Fluids.f_76193_; any other fluid, or none, leaves the barrel dry.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is remapped through rot; WATERLOGGED carries over unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Mirroring turns the mirror into a value for the current facing via m_54846_ and applies
        // it to the whole state through m_60717_.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Reading WATERLOGGED here keeps the reported fluid consistent with the flag set at
        // placement; a dry barrel defers to the base class.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // While waterlogged, every neighbour update calls world.m_186469_ with this position,
            // the same fluid that placement checks for and a value that fluid derives from the
            // world, before the base class decides the returned state.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Pick-block returns an EMPTY_BARREL stack for every state, matching the loot fallback in
        // m_49635_.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Base loot wins whenever it yields anything; only an empty list falls back to a single
        // EMPTY_BARREL stack, and that fallback list is immutable.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }


    @Override
    public MenuProvider m_7246_(BlockState pState, Level pLevel, BlockPos pPos) {
        BlockEntity tileEntity = pLevel.m_7702_(pPos);
        // A block entity at the position that implements MenuProvider supplies the menu;
        // otherwise, including when no entity exists, null is returned.
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own ClosedRawIronBarrelBlockEntity, which the menu, event,
        // removal and m_6782_ paths all look up by position.
        return new ClosedRawIronBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState pState, Level pLevel, BlockPos pPos, int pId, int pParam) {
        // The result of super is discarded; the answer comes from the block entity's m_7531_ and
        // is false when no entity is at the position.
        super.m_8133_(pState, pLevel, pPos, pId, pParam);
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        return blockEntity == null ? false : blockEntity.m_7531_(pId, pParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {

        // Check if block was actually changed and not just state...
        if (state.m_60734_() == newState.m_60734_()) {
            return;
        }

        // Only a ClosedRawIronBarrelBlockEntity is passed to Containers.m_19002_ and followed by
        // world.m_46717_ with this block; super runs in every case after the early return, once
        // the entity has been read.
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ClosedRawIronBarrelBlockEntity be) {
            Containers.m_19002_(world, pos, be);
            world.m_46717_(pos, this);
        }

        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public boolean m_7278_(BlockState blockState) {
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // The integer is computed by AbstractContainerMenu.m_38938_ from the barrel entity; a
        // missing entity or one of another type gives 0.
        return tileentity instanceof ClosedRawIronBarrelBlockEntity be ? AbstractContainerMenu.m_38938_(be) : 0;
    }
}
