/*
 * Defines a directional, waterloggable barrel block that carries a RawCopperBarrelBlockEntity and
 * exposes that entity's inventory as a menu, a comparator-style signal and drops on removal. Its
 * state holds two properties, FACING and WATERLOGGED, which are registered together, defaulted in
 * the constructor and set again when the block is placed. FACING alone decides which of six
 * hand-built outline shapes is returned. When the block is added it schedules itself with a delay
 * of 10, and every scheduled call runs OpenBarrelUpdateTickProcedure and then schedules again, so
 * the procedure keeps repeating for as long as the block remains. Loot and pick-block both fall
 * back to the EMPTY_BARREL item.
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
import net.rensavo.moreblox.block.entity.RawCopperBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickProcedure;

public class RawCopperBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public RawCopperBarrelBlock() {
        super(BlockBehaviour.Properties.m_284310_()
            .m_278183_()
            .m_280658_(NoteBlockInstrument.BASS)
            .m_284180_(MapColor.f_283825_)
            .m_60918_(SoundType.f_56736_)
            .m_60978_(5f)
            .m_60955_()
            .m_278166_(PushReaction.BLOCK)
            .m_60924_((bs, br, bp) -> false)
        );

        // The defaults here can only use FACING and WATERLOGGED because m_7926_ registers exactly
        // those two properties; a property set here but not registered there would not exist in
        // the state.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(WATERLOGGED, false)
        );
    }

    /**
     * Always true, whatever the fluid or whether WATERLOGGED is set.
     */
    @Override public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }
    @Override public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }
    /**
     * Returns a constant 0 for every state and position.
     */
    @Override public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }
    @Override public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * The outline is a 1-pixel inset core (1..15 on each axis) joined with eight rim strips: four
     * form a frame 2 pixels deep at one end of the FACING axis and four mirror it at the other
     * end, each strip 1 pixel wide. For DOWN, for example, 16-1*2 = 14, so the frames span y 0..2
     * and y 14..16.
     */
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        Direction dir = state.m_61143_(FACING);
        switch (dir) {
            case DOWN -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 16-1, 16-1, 16-1),
                m_49796_(1       , 0       , 16-1  , 16-1, 1*2, 16   ),
                m_49796_(16-1   , 0       , 0     , 16   , 1*2, 16   ),
                m_49796_(1       , 0       , 0     , 16-1, 1*2, 1*1  ),
                m_49796_(0       , 0       , 0     , 1*1 , 1*2, 16   ),
                m_49796_(1       , 16-1*2 , 16-1  , 16-1, 16, 16   ),
                m_49796_(16-1   , 16-1*2 , 0     , 16   , 16, 16   ),
                m_49796_(1       , 16-1*2 , 0     , 16-1, 16, 1*1  ),
                m_49796_(0       , 16-1*2 , 0     , 1*1 , 16, 16   )
            );
            case UP -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 16-1, 16-1, 16-1),
                m_49796_(1       , 16-1*2 , 0     , 16-1, 16, 1*1  ),
                m_49796_(16-1   , 16-1*2 , 0     , 16   , 16, 16   ),
                m_49796_(1       , 16-1*2 , 16-1  , 16-1, 16, 16   ),
                m_49796_(0       , 16-1*2 , 0     , 1*1 , 16, 16   ),
                m_49796_(1       , 0       , 0     , 16-1, 1*2, 1*1  ),
                m_49796_(16-1   , 0       , 0     , 16   , 1*2, 16   ),
                m_49796_(1       , 0       , 16-1  , 16-1, 1*2, 16   ),
                m_49796_(0       , 0       , 0     , 1*1 , 1*2, 16   )
            );
            case NORTH -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 16-1, 16-1, 16-1),
                m_49796_(1       , 0       , 0     , 16-1, 1*1, 1*2  ),
                m_49796_(16-1   , 0       , 0     , 16   , 16, 1*2  ),
                m_49796_(1       , 16-1   , 0     , 16-1, 16, 1*2  ),
                m_49796_(0       , 0       , 0     , 1*1 , 16, 1*2  ),
                m_49796_(1       , 0       , 16-1*2, 16-1, 1*1, 16   ),
                m_49796_(16-1   , 0       , 16-1*2, 16   , 16, 16   ),
                m_49796_(1       , 16-1   , 16-1*2, 16-1, 16, 16   ),
                m_49796_(0       , 0       , 16-1*2, 1*1 , 16, 16   )
            );
            case EAST -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 16-1, 16-1, 16-1),
                m_49796_(16-1*2 , 0       , 1     , 16   , 1*1, 16-1),
                m_49796_(16-1*2 , 0       , 16-1 , 16   , 16, 16   ),
                m_49796_(16-1*2 , 16-1   , 1     , 16   , 16, 16-1),
                m_49796_(16-1*2 , 0       , 0     , 16   , 16, 1*1 ),
                m_49796_(0       , 0       , 1     , 1*2  , 1*1, 16-1),
                m_49796_(0       , 0       , 16-1 , 1*2  , 16, 16   ),
                m_49796_(0       , 16-1   , 1     , 1*2  , 16, 16-1),
                m_49796_(0       , 0       , 0     , 1*2  , 16, 1*1 )
            );
            case WEST -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 16-1, 16-1, 16-1),
                m_49796_(0 , 0       , 1     , 1*2  , 1*1, 16-1),
                m_49796_(0 , 0       , 0     , 1*2  , 16, 1*1 ),
                m_49796_(0 , 16-1   , 1     , 1*2  , 16, 16-1),
                m_49796_(0 , 0       , 16-1 , 1*2  , 16, 16   ),
                m_49796_(16-1*2 , 0       , 1     , 16   , 1*1, 16-1),
                m_49796_(16-1*2 , 0       , 0     , 16   , 16, 1*1 ),
                m_49796_(16-1*2 , 16-1   , 1     , 16   , 16, 16-1),
                m_49796_(16-1*2 , 0       , 16-1 , 16   , 16, 16   )
            );
            // Direction has six values and the five other cases are listed, so this branch covers
            // SOUTH, with its frames at z 0..2 and z 14..16.
            default -> shape = Shapes.m_83124_(m_49796_(1, 1, 1, 16-1, 16-1, 16-1),
                m_49796_(1       , 0       , 16-1*2, 16-1, 1*1, 16   ),
                m_49796_(0       , 0       , 16-1*2, 1*1 , 16, 16   ),
                m_49796_(1       , 16-1   , 16-1*2, 16-1, 16, 16   ),
                m_49796_(16-1   , 0       , 16-1*2, 16   , 16, 16   ),
                m_49796_(1       , 0       , 0     , 16-1, 1*1, 1*2  ),
                m_49796_(0       , 0       , 0     , 1*1 , 16, 1*2  ),
                m_49796_(1       , 16-1   , 0     , 16-1, 16, 1*2  ),
                m_49796_(16-1   , 0       , 0     , 16   , 16, 1*2  )
            );
        }
        return shape;
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override public BlockState m_5573_(BlockPlaceContext context) {
        // The comparison is by identity, so WATERLOGGED becomes true only when the fluid at the
        // target position is exactly Fluids.f_76193_; any other fluid or none gives false.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        return this.m_49966_()
            .m_61124_(FACING, context.m_7820_().m_122424_())
            .m_61124_(WATERLOGGED, flag);
    }

    /**
     * Only FACING is turned; WATERLOGGED passes through rotation unchanged.
     */
    @Override public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }
    @Override public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * A waterlogged state reports Fluids.f_76193_ built with m_76068_(false); a dry one defers to
     * the parent, so the fluid follows WATERLOGGED and nothing else.
     */
    @Override public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
    /**
     * While waterlogged, every neighbour update schedules a fluid tick using the fluid's own delay
     * from m_6718_, before the parent's result is returned unchanged.
     */
    @Override public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }
    @Override public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
        return BlockPathTypes.BLOCKED;
    }

    /**
     * Whatever the loot table yields is returned as is; only an empty result is replaced by a
     * single EMPTY_BARREL item.
     */
    @Override public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(blockstate, world, pos, oldState, moving);
        // Starts the repeating cycle that m_213897_ keeps alive.
        world.m_186460_(pos, this, 10);
    }

    @Override public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        super.m_213897_(blockstate, world, pos, random);

        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Block coordinates are unpacked into plain ints because the procedure takes x, y and z
        // separately.
        OpenBarrelUpdateTickProcedure.execute(world, x, y, z);

        // Rescheduling with the same delay of 10 after the procedure has run is what makes it
        // recur; removing this line would leave the procedure running once after placement.
        world.m_186460_(pos, this, 10);
    }

    // BlockEntity part
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    /**
     * Each placed barrel gets its own RawCopperBarrelBlockEntity, which holds the inventory that
     * m_6810_ and m_6782_ read.
     */
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new RawCopperBarrelBlockEntity(pos, state);
    }
    /**
     * The parent's result is ignored; the answer comes from the block entity, or is false when
     * none is present.
     */
    @Override public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    /**
     * Work happens only when the block type itself changes, so a change to FACING or WATERLOGGED
     * alone keeps the block entity and its items. On a real replacement the contents are dropped
     * at the position and neighbours are notified before the parent runs its removal.
     */
    @Override public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof RawCopperBarrelBlockEntity be) {
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    /**
     * Always true, so m_6782_ is consulted for every state of this block.
     */
    @Override public boolean m_7278_(BlockState state) {
        return true;
    }
    /**
     * The signal is computed from the barrel's container by AbstractContainerMenu.m_38938_; a
     * missing entity or one of another type gives 0.
     */
    @Override public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        return tileentity instanceof RawCopperBarrelBlockEntity be ? AbstractContainerMenu.m_38938_(be) : 0;
    }
}
