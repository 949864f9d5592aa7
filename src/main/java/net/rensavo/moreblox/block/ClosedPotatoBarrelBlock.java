/*
 * Defines a barrel block that faces one of several directions, can hold water and stores items in
 * its own block entity. Placement sets the facing and waterlogged state, rotation and mirroring
 * turn the facing, and the facing picks the hit shape. Menus, block events, the comparator value
 * and item spilling on removal all go through the ClosedPotatoBarrelBlockEntity found at the
 * block's position. Empty loot results and pick-block both fall back to the empty barrel item.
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
import net.rensavo.moreblox.block.entity.ClosedPotatoBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

/**
 * Each state of this block carries the two properties below, and every position gets its own block
 * entity.
 */
public class ClosedPotatoBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Read by the shape switch, placement, rotation and mirroring; it is NORTH in the default
     * state.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * True marks a state holding water; it drives the fluid state, neighbour updates and
     * placement.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * True for every state, world and position, whatever the fluid passed in.
     */
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
            FluidState fluidstate) {
        return true;
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return (0);
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // This starting value is always replaced, since the switch below has a default branch.
        VoxelShape shape = Shapes.m_83040_();
        // Each shape is a core box from 1 to 15 on every axis plus two square rims, one unit wide
        // and two deep, at the two faces across the facing axis; for NORTH the rims lie at z 0–2
        // and z 14–16. Opposite facings therefore give the same shape.
        switch ((Direction) state.m_61143_(FACING)) {
            case NORTH -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 0, 15, 1, 2), m_49796_(15, 0, 0, 16, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2), m_49796_(0, 0, 0, 1, 16, 2),
                    m_49796_(1, 0, 14, 15, 1, 16), m_49796_(15, 0, 14, 16, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16), m_49796_(0, 0, 14, 1, 16, 16));
            // EAST and WEST both put their rims at x 0–2 and x 14–16.
            case EAST -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 15, 16, 16, 16),
                    m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 0, 16, 16, 1),
                    m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 15, 2, 16, 16),
                    m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 0, 2, 16, 1));
            case WEST -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 0, 2, 16, 1),
                    m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 15, 2, 16, 16),
                    m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 0, 16, 16, 1),
                    m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 15, 16, 16, 16));
            // UP and DOWN both put their rims at y 0–2 and y 14–16.
            case UP -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 14, 0, 15, 16, 1), m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 15, 15, 16, 16), m_49796_(0, 14, 0, 1, 16, 16),
                    m_49796_(1, 0, 0, 15, 2, 1), m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 15, 15, 2, 16), m_49796_(0, 0, 0, 1, 2, 16));
            case DOWN -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 15, 15, 2, 16), m_49796_(15, 0, 0, 16, 2, 16),
                    m_49796_(1, 0, 0, 15, 2, 1), m_49796_(0, 0, 0, 1, 2, 16),
                    m_49796_(1, 14, 15, 15, 16, 16), m_49796_(15, 14, 0, 16, 16, 16),
                    m_49796_(1, 14, 0, 15, 16, 1), m_49796_(0, 14, 0, 1, 16, 16));
            // Catches the remaining facing, SOUTH; its boxes match NORTH's in a different order.
            default -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                    m_49796_(1, 0, 14, 15, 1, 16), m_49796_(0, 0, 14, 1, 16, 16),
                    m_49796_(1, 15, 14, 15, 16, 16), m_49796_(15, 0, 14, 16, 16, 16),
                    m_49796_(1, 0, 0, 15, 1, 2), m_49796_(0, 0, 0, 1, 16, 2),
                    m_49796_(1, 15, 0, 15, 16, 2), m_49796_(15, 0, 0, 16, 16, 2));
        }
        return shape;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here before the constructor and placement can set them
        // on a state.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // True only when the fluid at the placement position is Fluids.f_76193_, the same fluid
        // the waterlogged branches use.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // Facing comes from the placement context, not from the default NORTH.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING changes; WATERLOGGED stays as it was.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports the fluid from Fluids.f_76193_; any other state falls back
        // to the parent's answer.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
            BlockPos currentPos, BlockPos facingPos) {
        // Only waterlogged states touch the world here; the returned state is always the parent's,
        // so this override never changes the state itself.
        if (state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @javax.annotation.Nonnull
    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, @org.jetbrains.annotations.Nullable Mob entity) {
        // Same answer for any state, position or mob, null mob included.
        return BlockPathTypes.BLOCKED;
    }

    public ClosedPotatoBarrelBlock() {
        // The lambda gives false for every state, getter and position it is asked about.
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5f)
                .m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
        // Default state is facing NORTH and not waterlogged.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    /**
     * True for every state.
     */
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // Loot-table drops take priority; only an empty list reaches the fallback below.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Without loot table drops, the block drops an empty barrel
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        // Null when the entity is missing or does not provide a menu.
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider _menuProvider ? _menuProvider : null;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A new entity for each call, built with the given position and state.
        return new ClosedPotatoBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The parent's result is ignored; the answer comes from the block entity alone.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // False when no block entity exists at the position.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to a different block passes; a new state of this same block keeps its
        // entity and contents and skips the parent call too.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedPotatoBarrelBlockEntity be) {
                // Both calls come before the parent call, while the entity read above is still in
                // hand; other entity types are passed over.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // Any entity that is not a ClosedPotatoBarrelBlockEntity, or none at all, gives 0.
        if (tileentity instanceof ClosedPotatoBarrelBlockEntity be)
            return AbstractContainerMenu.m_38938_(be);
        else
            return 0;
    }

    @javax.annotation.Nonnull
    @Override
    public ItemStack getCloneItemStack(@javax.annotation.Nonnull BlockState state, @javax.annotation.Nonnull HitResult target, @javax.annotation.Nonnull BlockGetter world, @javax.annotation.Nonnull BlockPos pos, @javax.annotation.Nonnull Player player) {
        // Always the empty barrel item, whatever the state, hit or player.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }
}
