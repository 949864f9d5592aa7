/*
 * Defines a directional, waterloggable barrel block whose items live in a
 * ClosedBlazePowderBarrelBlockEntity at the same position. The FACING and WATERLOGGED properties
 * are registered together in m_7926_ and defaulted in the constructor; m_5573_ sets them at
 * placement. The shape switch reads FACING, and the fluid methods read WATERLOGGED. The block
 * entity is looked up by position for the menu, block events, the m_6782_ count and dropping its
 * contents when the block is replaced. Both the clone item and the fallback drop are
 * MorebloxModBlocks.EMPTY_BARREL rather than this block.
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
import net.rensavo.moreblox.block.entity.ClosedBlazePowderBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

public class ClosedBlazePowderBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
    /**
     * Six-way facing taken from DirectionalBlock, so the shape switch below needs cases for UP and
     * DOWN as well as the four horizontal sides.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * Set at placement from the fluid already present, and read by m_5888_ and m_7417_.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Combines a 5.0F value, a bass instrument, PushReaction.BLOCK and a predicate that returns
     * false for every state and position.
     */
    public ClosedBlazePowderBarrelBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS)
                .m_284180_(MapColor.f_283825_).m_60918_(SoundType.f_56736_).m_60978_(5.0F).m_60955_()
                .m_278166_(PushReaction.BLOCK).m_60924_((state, world, pos) -> false));
        // The default state must carry both properties, so FACING starts at NORTH and WATERLOGGED
        // at false; a placed block overrides both in m_5573_.
        this.m_49959_((BlockState) ((BlockState) ((BlockState) this.f_49792_.m_61090_())
                .m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false));
    }

    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
            FluidState fluidstate) {
        // True for every state, whether or not the barrel is waterlogged.
        return true;
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Answers from the state's fluid, which m_5888_ derives from WATERLOGGED, so the result
        // changes when the block is waterlogged.
        return state.m_60819_().m_76178_();
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Zero for every state and position.
        return 0;
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // One fixed shape for all states, independent of FACING, unlike the detailed shape from
        // m_5940_.
        return Shapes.m_83040_();
    }

    /**
     * Unions a core box spanning 1 to 15 on every axis with eight strips, forming two rings of
     * four on the faces across the FACING axis; coordinates run from 0 to 16 across the block.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        switch ((Direction) state.m_61143_(FACING)) {
            case NORTH:
                // NORTH puts the rings at z 0 to 2 and z 14 to 16; each ring frames its face with
                // bars at x 0 to 1 and 15 to 16 and at y 0 to 1 and 15 to 16, overlapping the core
                // by 1.
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                        new VoxelShape[] { this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D),
                                this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D),
                                this.m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D),
                                this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D),
                                this.m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D),
                                this.m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D),
                                this.m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D),
                                this.m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D) });
                break;

            // EAST puts the rings at x 14 to 16 and x 0 to 2, framed in the y and z directions.
            case EAST:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                        new VoxelShape[] { this.m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D),
                                this.m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D),
                                this.m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D),
                                this.m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D),
                                this.m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D),
                                this.m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D),
                                this.m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D),
                                this.m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D) });
                break;

            // WEST lists the same eight boxes as EAST in another order, so the union is the same
            // volume.
            case WEST:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                        new VoxelShape[] { this.m_49796_(0.0D, 0.0D, 1.0D, 2.0D, 1.0D, 15.0D),
                                this.m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 16.0D, 1.0D),
                                this.m_49796_(0.0D, 15.0D, 1.0D, 2.0D, 16.0D, 15.0D),
                                this.m_49796_(0.0D, 0.0D, 15.0D, 2.0D, 16.0D, 16.0D),
                                this.m_49796_(14.0D, 0.0D, 1.0D, 16.0D, 1.0D, 15.0D),
                                this.m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D),
                                this.m_49796_(14.0D, 15.0D, 1.0D, 16.0D, 16.0D, 15.0D),
                                this.m_49796_(14.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D) });
                break;
            // UP puts the rings at y 14 to 16 and y 0 to 2, framed in the x and z directions.
            case UP:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                        new VoxelShape[] { this.m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D),
                                this.m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
                                this.m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D),
                                this.m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D),
                                this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D),
                                this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
                                this.m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D),
                                this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D) });
                break;

            // DOWN uses the same boxes as UP in a different order, giving an identical shape.
            case DOWN:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                        new VoxelShape[] { this.m_49796_(1.0D, 0.0D, 15.0D, 15.0D, 2.0D, 16.0D),
                                this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
                                this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 2.0D, 1.0D),
                                this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 16.0D),
                                this.m_49796_(1.0D, 14.0D, 15.0D, 15.0D, 16.0D, 16.0D),
                                this.m_49796_(15.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
                                this.m_49796_(1.0D, 14.0D, 0.0D, 15.0D, 16.0D, 1.0D),
                                this.m_49796_(0.0D, 14.0D, 0.0D, 1.0D, 16.0D, 16.0D) });
                break;

            // Reached only by SOUTH, the one direction left, and yields the same boxes as NORTH.
            default:
                shape = Shapes.m_83124_(this.m_49796_(1.0D, 1.0D, 1.0D, 15.0D, 15.0D, 15.0D),
                        new VoxelShape[] { this.m_49796_(1.0D, 0.0D, 14.0D, 15.0D, 1.0D, 16.0D),
                                this.m_49796_(0.0D, 0.0D, 14.0D, 1.0D, 16.0D, 16.0D),
                                this.m_49796_(1.0D, 15.0D, 14.0D, 15.0D, 16.0D, 16.0D),
                                this.m_49796_(15.0D, 0.0D, 14.0D, 16.0D, 16.0D, 16.0D),
                                this.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 2.0D),
                                this.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 2.0D),
                                this.m_49796_(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D),
                                this.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D) });
                break;
        }

        return shape;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, otherwise the m_61124_ calls in the constructor
        // and m_5573_ would be rejected as unknown properties.
        builder.m_61104_(new Property[] { FACING, WATERLOGGED });
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Waterlogged only when the fluid at the placement position is exactly Fluids.f_76193_;
        // any other fluid leaves WATERLOGGED false.
        boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from the context direction passed through m_122424_, applied to the default
        // state.
        return (BlockState) ((BlockState) this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()))
                .m_61124_(WATERLOGGED, flag);
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is remapped by the rotation; WATERLOGGED carries over unchanged.
        return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The Mirror turns the current FACING into a value for state.m_60717_, so the result
        // depends only on FACING.
        return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
    }

    public FluidState m_5888_(BlockState state) {
        // Waterlogged states report the fluid from Fluids.f_76193_.m_76068_(false); other states
        // defer to the parent.
        return ((Boolean) state.m_61143_(WATERLOGGED)).booleanValue() ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(state);
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
            BlockPos currentPos, BlockPos facingPos) {
        // While waterlogged, passes this position, the fluid and its m_6718_ value to
        // world.m_186469_ before the parent returns the resulting state; dry states skip this
        // step.
        if (((Boolean) state.m_61143_(WATERLOGGED)).booleanValue())
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
            Player player) {
        // Always the empty barrel item, never an item for this block.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos,
            @javax.annotation.Nullable Mob entity) {
        // BLOCKED for every mob, including a null entity.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Whenever the parent's drops are non-empty they are returned unchanged.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Only an empty parent result falls back to a single EMPTY_BARREL, so breaking the block
        // yields at least one item.
        return Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        // The block entity is found by position, so this works only while one exists at pos.
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns the entity when it implements MenuProvider; a missing or different entity gives
        // null.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A fresh entity per placed block, built with the same position and state.
        return new ClosedBlazePowderBarrelBlockEntity(pos, state);
    }

    @SuppressWarnings("deprecation")
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The parent runs first but its result is discarded; the answer comes only from the block
        // entity.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // False when no block entity exists at pos; otherwise whatever the entity's m_7531_
        // returns for the event id and parameter.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Acts only when the block type changes; a state change within this block, such as FACING
        // or WATERLOGGED flipping, keeps the entity and its items, and the parent is not called
        // either.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedBlazePowderBarrelBlockEntity be) {
                // Contents are dropped before the parent runs, while the entity can still be found
                // at pos; world.m_46717_ is then called with this block.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }

            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    public boolean m_7278_(BlockState state) {
        // True for every state, pairing with the value computed in m_6782_.
        return true;
    }

    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ClosedBlazePowderBarrelBlockEntity be) {
            // Derived by AbstractContainerMenu.m_38938_ from the barrel entity's contents.
            return AbstractContainerMenu.m_38938_(be);
        }
        // A missing or different block entity gives 0.
        return 0;
    }
}
