/*
 * Defines a block with a six-way FACING property, a WATERLOGGED flag and its own block entity.
 * Placement reads both properties from the placement context, rotation and mirroring turn FACING,
 * and the outline shape built from FACING changes only with the facing axis. The WATERLOGGED flag
 * decides the fluid that m_5888_ reports and whether m_7417_ calls the world before delegating.
 * Menu lookup, block events, removal and the integer from m_6782_ all go through the
 * ClosedCharcoalBarrelBlockEntity stored at the block's position. The pick-block result and the
 * fallback drop both use the EMPTY_BARREL item rather than this block.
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
import net.rensavo.moreblox.block.entity.ClosedCharcoalBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedCharcoalBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Shared with every state of this block; it only takes effect because m_7926_ registers it
     * alongside WATERLOGGED.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedCharcoalBarrelBlock() {
        // The lambda given to m_60924_ answers false for every state, getter and position.
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56736_).m_60978_(5.0F).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
        // The starting state is FACING north and not waterlogged; m_5573_ overrides both values
        // when a player places the block.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        // Returns true for every state, fluid and position, waterlogged or not.
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // The answer depends only on the fluid read from the state, so a waterlogged state and a
        // dry state can differ here.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 0 for every state, regardless of facing or waterlogging.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Always returns the same shape from Shapes.m_83040_, ignoring FACING, so this shape does
        // not follow the outline built in m_5940_.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        // Each branch combines a central box spanning 1 to 15 on all three axes with two square
        // rims, 2 units deep, at the two faces on the facing axis. Opposite facings list the same
        // boxes in a different order, so NORTH matches the default branch, EAST matches WEST and
        // UP matches DOWN.
        switch (state.m_61143_(FACING)) {
            case NORTH -> {
                // For NORTH, the rim at z 0 to 2 consists of posts at x 0 to 1 and x 15 to 16
                // running the full height, plus strips at y 0 to 1 and y 15 to 16 between them.
                // The same rim is repeated at z 14 to 16.
                VoxelShape shape1 = m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D);
                shape = Shapes.m_83124_(shape1, m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D),
                        m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D),
                        m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D),
                        m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D),
                        m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D),
                        m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D),
                        m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D),
                        m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D));
            }
            // The rims lie at x 14 to 16 and x 0 to 2. Each rim is made of a bottom strip and a
            // top strip along z, plus corner posts at z 0 to 1 and z 15 to 16.
            case EAST -> {
                VoxelShape shape1 = m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D);
                shape = Shapes.m_83124_(shape1, m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D),
                        m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D),
                        m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D),
                        m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D),
                        m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D),
                        m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D),
                        m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D),
                        m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D));
            }
            case WEST -> {
                VoxelShape shape1 = m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D);
                shape = Shapes.m_83124_(shape1, m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D),
                        m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D),
                        m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D),
                        m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D),
                        m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D),
                        m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D),
                        m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D),
                        m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D));
            }
            // Vertical facings put the rims at y 14 to 16 and y 0 to 2, with strips along x at z 0
            // to 1 and z 15 to 16, and edges along z at x 0 to 1 and x 15 to 16.
            case UP -> {
                VoxelShape shape1 = m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D);
                shape = Shapes.m_83124_(shape1, m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D),
                        m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
                        m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D),
                        m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D),
                        m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D),
                        m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
                        m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D),
                        m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D));
            }
            case DOWN -> {
                VoxelShape shape1 = m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D);
                shape = Shapes.m_83124_(shape1, m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D),
                        m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
                        m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D),
                        m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D),
                        m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D),
                        m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
                        m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D),
                        m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D));
            }
            // Reached only for SOUTH, the one Direction value not named above; the boxes are the
            // same as in the NORTH branch.
            default -> {
                VoxelShape shape1 = m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D);
                shape = Shapes.m_83124_(shape1, m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D),
                        m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D),
                        m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D),
                        m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D),
                        m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D),
                        m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D),
                        m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D),
                        m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D));
            }
        }

        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be listed here, because the constructor and m_5573_ set them on
        // states of this block.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The flag is true only when the fluid already at the target position is Fluids.f_76193_.
        // For any other fluid, the block is placed with WATERLOGGED false.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from a direction supplied by the placement context, transformed by
        // m_122424_, rather than from the clicked face.
        return m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is changed, so WATERLOGGED is kept through rotation.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a rotation from the current FACING, and that rotation is
        // applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports the fluid from f_76193_.m_76068_(false). A dry state falls
        // back to the inherited fluid.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Only waterlogged states contact the world here. They pass the position, the fluid and
        // that fluid's m_6718_ value before the inherited neighbour handling runs.
        if (state.m_61143_(WATERLOGGED))
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // The pick-block result is always one EMPTY_BARREL item, never this block's own item.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Path-finding mobs see the block as BLOCKED, whatever its facing or water state.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // A non-empty list from the inherited loot is returned unchanged, so the EMPTY_BARREL
        // fallback below applies only when that list is empty.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Example: if the inherited loot yields nothing, breaking the block gives exactly one
        // EMPTY_BARREL item.
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when there is no block entity at pos or when that block entity does not
        // implement MenuProvider.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every placed instance gets a fresh ClosedCharcoalBarrelBlockEntity bound to its position
        // and state.
        return new ClosedCharcoalBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The inherited result is discarded; only the block entity's answer is returned below.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // Without a block entity the event is reported as unhandled (false). Otherwise the event
        // id and parameter are forwarded unchanged.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Changes that keep the same block, such as a new FACING or WATERLOGGED value, skip all of
        // this, including the inherited call. The block entity therefore stays as it is in that
        // case.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            // The block entity is handed to Containers.m_19002_ and the world is notified with
            // m_46717_ before the inherited removal runs. Any other kind of block entity skips
            // both steps.
            if (blockEntity instanceof ClosedCharcoalBarrelBlockEntity be) {
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public boolean m_7278_(BlockState state) {
        // Returns true for every state, so m_6782_ is the method that supplies the value.
        return true;
    }

    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // The value is computed from the block entity by AbstractContainerMenu.m_38938_. It is 0
        // when no ClosedCharcoalBarrelBlockEntity is found at pos.
        if (tileentity instanceof ClosedCharcoalBarrelBlockEntity be)
            return AbstractContainerMenu.m_38938_(be);
        else
            return 0;
    }
}
