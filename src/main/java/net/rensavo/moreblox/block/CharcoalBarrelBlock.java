/*
 * Defines a directional, waterloggable block backed by a CharcoalBarrelBlockEntity that holds
 * items and may supply a menu. Once placed, the block passes itself and a delay of 10 to
 * m_186460_, and each resulting m_213897_ call runs OpenBarrelUpdateTickProcedure for its position
 * and then does the same again, so the procedure keeps running every 10 ticks while the block
 * stays. FACING sets the orientation of the outline shape, and WATERLOGGED decides what fluid the
 * block reports and whether neighbour updates re-arm that fluid. When the block is replaced by a
 * different block, its container contents are dropped into the world, and the picked item and
 * fallback drop are both EMPTY_BARREL.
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
import net.rensavo.moreblox.block.entity.CharcoalBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class CharcoalBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public CharcoalBarrelBlock() {
        super(
                BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_)
                        .m_60918_(SoundType.f_56736_).m_60978_(5f).m_60955_().m_278166_(PushReaction.BLOCK).m_60924_(
                                (state, reader, pos) -> {
                                    // The predicate ignores its state, reader and position and
                                    // returns false for every block.
                                    return (boolean) false;
                                }));
        // The default state faces NORTH and is not waterlogged; m_5573_ replaces both values when
        // a player places the block.
        this.m_49959_(
                (this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, (Boolean) false));
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
                                             FluidState fluidstate) {
        // Returns true for every state and position, whatever fluid state is passed in.
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 0 for every state and position.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // This shape comes from Shapes.m_83040_() for every facing, unlike the facing-dependent
        // shape built in m_5940_.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Each case unions a core box spanning 1 to 15 on all three axes with eight pieces in the
        // 0 to 16 grid: two rectangular rims, each 2 units deep, at both ends of the facing axis.
        // For NORTH the rims sit at z 0 to 2 and z 14 to 16, and each rim is made of a bottom
        // strip (y 0 to 1), a top strip (y 15 to 16) and two side posts (x 0 to 1 and x 15 to 16).
        VoxelShape shape;
        switch (state.m_61143_(FACING)) {
            case NORTH -> {
                shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                        new VoxelShape[]{m_49796_(1, 0, 0, 15, 1, 2), m_49796_(15, 0, 0, 16, 16, 2),
                                m_49796_(1, 15, 0, 15, 16, 2), m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 0, 14, 15, 1, 16),
                                m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 15, 14, 15, 16, 16),
                                m_49796_(0, 0, 14, 1, 16, 16)});
            }
            case EAST -> {
                shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                        new VoxelShape[]{m_49796_(14, 0, 1, 16, 1, 15), m_49796_(14, 0, 15, 16, 16, 16),
                                m_49796_(14, 15, 1, 16, 16, 15), m_49796_(14, 0, 0, 16, 16, 1), m_49796_(0, 0, 1, 2, 1, 15),
                                m_49796_(0, 0, 15, 2, 16, 16), m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 0, 2, 16, 1)});
            }
            // The pieces listed here are the same eight as in the EAST case, in a different order,
            // so both facings give the same shape because the rims are symmetric along the x axis.
            case WEST -> {
                shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                        new VoxelShape[]{m_49796_(0, 0, 1, 2, 1, 15), m_49796_(0, 0, 0, 2, 16, 1),
                                m_49796_(0, 15, 1, 2, 16, 15), m_49796_(0, 0, 15, 2, 16, 16), m_49796_(14, 0, 1, 16, 1, 15),
                                m_49796_(14, 0, 0, 16, 16, 1), m_49796_(14, 15, 1, 16, 16, 15),
                                m_49796_(14, 0, 15, 16, 16, 16)});
            }
            case UP -> {
                shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                        new VoxelShape[]{m_49796_(1, 14, 0, 15, 16, 1), m_49796_(15, 14, 0, 16, 16, 16),
                                m_49796_(1, 14, 15, 15, 16, 16), m_49796_(0, 14, 0, 1, 16, 16), m_49796_(1, 0, 0, 15, 2, 1),
                                m_49796_(15, 0, 0, 16, 2, 16), m_49796_(1, 0, 15, 15, 2, 16),
                                m_49796_(0, 0, 0, 1, 2, 16)});
            }
            // This is the same set of pieces as UP, with rims at y 0 to 2 and y 14 to 16; the
            // shape depends only on the facing axis.
            case DOWN -> {
                shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                        new VoxelShape[]{m_49796_(1, 0, 15, 15, 2, 16), m_49796_(15, 0, 0, 16, 2, 16),
                                m_49796_(1, 0, 0, 15, 2, 1), m_49796_(0, 0, 0, 1, 2, 16), m_49796_(1, 14, 15, 15, 16, 16),
                                m_49796_(15, 14, 0, 16, 16, 16), m_49796_(1, 14, 0, 15, 16, 1),
                                m_49796_(0, 14, 0, 1, 16, 16)});
            }
            // The default branch covers SOUTH and uses the same pieces as NORTH, with rims at both
            // z ends.
            default -> {
                shape = Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
                        new VoxelShape[]{m_49796_(1, 0, 14, 15, 1, 16), m_49796_(0, 0, 14, 1, 16, 16),
                                m_49796_(1, 15, 14, 15, 16, 16), m_49796_(15, 0, 14, 16, 16, 16), m_49796_(1, 0, 0, 15, 1, 2),
                                m_49796_(0, 0, 0, 1, 16, 2), m_49796_(1, 15, 0, 15, 16, 2),
                                m_49796_(15, 0, 0, 16, 16, 2)});
            }
        }
        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor and m_5573_ set FACING
        // and WATERLOGGED on states built from this definition.
        builder.m_61104_(new Property[]{FACING, WATERLOGGED});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // flag is true only when the fluid already at the placement position is Fluids.f_76193_,
        // so a block placed into that fluid starts waterlogged.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;

        // FACING is taken from the context's m_7820_ direction passed through m_122424_, not
        // copied from it directly.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is rotated; WATERLOGGED keeps its value.
        return state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports the fluid state of Fluids.f_76193_ from m_76068_(false),
        // while any other state falls back to the superclass result.
        return ((Boolean) state.m_61143_(WATERLOGGED)).booleanValue() ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
                              BlockPos currentPos, BlockPos facingPos) {
        // While waterlogged, each neighbour change schedules an update of Fluids.f_76193_ at this
        // position, using that fluid's own m_6718_ delay, before the superclass result is
        // returned.
        if ((Boolean) state.m_61143_(WATERLOGGED))
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
                                       Player player) {
        // Picking this block gives an EMPTY_BARREL item rather than an item for this block.
        return new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        // Mobs get BLOCKED for every state, whatever the entity.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Loot-table drops win whenever they are non-empty; only an empty result falls back to a
        // single EMPTY_BARREL stack.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack((ItemLike) MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(blockstate, world, pos, oldState, moving);
        // This starts the 10-tick loop; without it m_213897_ would never be reached and the
        // procedure would not run.
        world.m_186460_(pos, this, 10);
    }

    @Override
    public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        super.m_213897_(blockstate, world, pos, random);

        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The procedure gets only the level and integer coordinates, so any state it needs has to
        // be read back from the world at that position.
        OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
        // Scheduling again after each run keeps the loop going; at the usual 20 ticks per second,
        // a delay of 10 runs the procedure twice a second.
        world.m_186460_(pos, this, 10);
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns the block entity itself when it implements MenuProvider, and null when there is
        // no block entity or it offers no menu.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placement gets its own block entity, which holds the inventory used by m_6810_ and
        // m_6782_.
        return new CharcoalBarrelBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // Block events are forwarded to the block entity; with no block entity present the event
        // is reported as not handled.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // A change to the same block, such as FACING or WATERLOGGED, skips both the item drop and
        // the superclass call, so the block entity and its contents remain.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof CharcoalBarrelBlockEntity be) {
                // Items are dropped only when the block entity really is a
                // CharcoalBarrelBlockEntity; then m_46717_ is called with this position and block.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // Returns true for every state, so the value from m_6782_ below is used.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        // The value is computed from the barrel's inventory by AbstractContainerMenu.m_38938_, and
        // it is 0 when no CharcoalBarrelBlockEntity exists at pos.
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof CharcoalBarrelBlockEntity be) {
            return AbstractContainerMenu.m_38938_(be);
        }
        return 0;
    }
}
