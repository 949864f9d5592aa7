/*
 * Defines a barrel block that can face any of six directions, can hold water, and stores items
 * through a ClosedMelonSliceBarrelBlockEntity. Placement sets FACING and WATERLOGGED from the
 * placement context. Rotation and mirroring keep FACING in step, and FACING picks one of six
 * outline shapes. WATERLOGGED decides the fluid state and triggers fluid ticks whenever a
 * neighbour changes. The block entity made for each placed block supplies the menu, the
 * block-event answers and the redstone reading, and its items spill out only when the block is
 * replaced by a different block; drops and pick-block fall back to EMPTY_BARREL.
 */
package net.rensavo.moreblox.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.moreblox.block.entity.ClosedMelonSliceBarrelBlockEntity;
import net.rensavo.moreblox.init.MorebloxModBlocks;

/**
 * Both interfaces are served by members of this class: the waterlog side by WATERLOGGED and its
 * fluid methods, and the entity side by m_142194_ and the methods that look up the entity at pos.
 */
public class ClosedMelonSliceBarrelBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

	/**
	 * Reuses DirectionalBlock's direction property, so all six directions are valid, including UP
	 * and DOWN, which the outline switch handles.
	 */
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ClosedMelonSliceBarrelBlock() {
        // The lambda passed last answers false for every state, getter and position.
        // PushReaction.BLOCK stops pistons from moving the barrel.
        super(BlockBehaviour.Properties.m_284310_()
        		.m_278183_().m_280658_(NoteBlockInstrument.BASS).m_284180_(MapColor.f_283825_)
        		.m_60918_(SoundType.f_56736_).m_60978_(5.0F).m_60955_()
        		.m_278166_(PushReaction.BLOCK)
        	    .m_60924_((bs, br, bp) -> false));
        
        // The default state must use only properties registered in m_7926_; setting one that isn't
        // registered there fails when the state is built.
        this.m_49959_((BlockState) this.f_49792_.m_61090_()
        	    .m_61124_(FACING, Direction.NORTH)
        	    .m_61124_(WATERLOGGED, false));
    }
    
    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Answers true only when the state carries no fluid, so a waterlogged barrel (see m_5888_)
        // answers false.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }
    
    @Override
     public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Each case joins a 1..15 core cube with two square rims, 2 units deep, at opposite ends
        // of the FACING axis. Coordinates run from 0 to 16 across the block.
        return switch (state.m_61143_(FACING)) {
             // For NORTH the rims sit at z 0–2 and z 14–16. The four bars of each rim (bottom y
             // 0–1, top y 15–16, sides x 0–1 and x 15–16) frame a 14×14 opening. Because the core
             // starts at z 1, each end shows a recess 1 unit deep.
             case NORTH -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
            		 new VoxelShape[] {
            				 m_49796_(1, 0, 0, 15, 1, 2),
            				 m_49796_(15, 0, 0, 16, 16, 2),
            				 m_49796_(1, 15, 0, 15, 16, 2),
            				 m_49796_(0, 0, 0, 1, 16, 2),
            				 
            				 m_49796_(1, 0, 14, 15, 1, 16),
            				 m_49796_(15, 0, 14, 16, 16, 16),
            				 m_49796_(1, 15, 14, 15, 16, 16),
            				 m_49796_(0, 0, 14, 1, 16, 16)
				});
             // EAST and WEST produce the same shape with rims at x 0–2 and x 14–16; only the order
             // in which the bars are listed differs.
             case EAST -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
            		 new VoxelShape[] {
            				 m_49796_(14, 0, 1, 16, 1, 15),
            				 m_49796_(14, 0, 15, 16, 16, 16),
            				 m_49796_(14, 15, 1, 16, 16, 15),
            				 m_49796_(14, 0, 0, 16, 16, 1),
            				 
            				 m_49796_(0, 0, 1, 2, 1, 15),
            				 m_49796_(0, 0, 15, 2, 16, 16),
            				 m_49796_(0, 15, 1, 2, 16, 15),
            				 m_49796_(0, 0, 0, 2, 16, 1)
				});
             case WEST -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
            		 new VoxelShape[] {
            				 m_49796_(0, 0, 1, 2, 1, 15),
            				 m_49796_(0, 0, 0, 2, 16, 1),
            				 m_49796_(0, 15, 1, 2, 16, 15),
            				 m_49796_(0, 0, 15, 2, 16, 16),
            				 
            				 m_49796_(14, 0, 1, 16, 1, 15),
            				 m_49796_(14, 0, 0, 16, 16, 1),
            				 m_49796_(14, 15, 1, 16, 16, 15),
            				 m_49796_(14, 0, 15, 16, 16, 16)
            				 
				});
             // UP and DOWN both put the rims at y 0–2 and y 14–16.
             case UP -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
            		 new VoxelShape[] {
            				 m_49796_(1, 14, 0, 15, 16, 1),
            				 m_49796_(15, 14, 0, 16, 16, 16),
            				 m_49796_(1, 14, 15, 15, 16, 16),
            				 m_49796_(0, 14, 0, 1, 16, 16),
            				 
            				 m_49796_(1, 0, 0, 15, 2, 1),
            				 m_49796_(15, 0, 0, 16, 2, 16),
            				 m_49796_(1, 0, 15, 15, 2, 16),
            				 m_49796_(0, 0, 0, 1, 2, 16)
            				 
				});
             case DOWN -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
            		 new VoxelShape[] {
            				 m_49796_(1, 0, 15, 15, 2, 16),
            				 m_49796_(15, 0, 0, 16, 2, 16),
            				 m_49796_(1, 0, 0, 15, 2, 1),
            				 m_49796_(0, 0, 0, 1, 2, 16),
            				 
            				 m_49796_(1, 14, 15, 15, 16, 16),
            				 m_49796_(15, 14, 0, 16, 16, 16),
            				 m_49796_(1, 14, 0, 15, 16, 1),
            				 m_49796_(0, 14, 0, 1, 16, 16)
            				 
				});
             // The only direction left here is SOUTH, which gets the same z-axis rims as NORTH.
             default -> Shapes.m_83124_(m_49796_(1, 1, 1, 15, 15, 15),
            		 new VoxelShape[] {
            				 m_49796_(1, 0, 14, 15, 1, 16),
            				 m_49796_(0, 0, 14, 1, 16, 16),
            				 m_49796_(1, 15, 14, 15, 16, 16),
            				 m_49796_(15, 0, 14, 16, 16, 16),
            				 
            				 m_49796_(1, 0, 0, 15, 1, 2),
            				 m_49796_(0, 0, 0, 1, 16, 2),
            				 m_49796_(1, 15, 0, 15, 16, 2),
            				 m_49796_(15, 0, 0, 16, 16, 2)
				});
        };
    }

    //Método que registra las propiedades a usar por el bloque
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[] { FACING, WATERLOGGED });
    }
    
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
    	// flag is true only when the fluid already at the placement position is Fluids.f_76193_.
    	// This lets a barrel placed into that fluid start out waterlogged.
    	boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING comes from m_122424_ applied to the context's direction, not from that direction
        // itself.
        return this.m_49966_()
        		.m_61124_(FACING, context.m_7820_().m_122424_())
        		.m_61124_(WATERLOGGED, flag);
     }
    
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation only remaps FACING, so WATERLOGGED and the block entity's contents are
        // untouched.
        return (BlockState) state.m_61124_(FACING, rot.m_55954_((Direction) state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The Mirror is turned into a rotation for the current FACING, and that rotation is then
        // applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_((Direction) state.m_61143_(FACING)));
    }
    
    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports the f_76193_ fluid built with argument false. Any other
        // state defers to the superclass.
        return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if ((Boolean) state.m_61143_(WATERLOGGED)) {
            // A neighbour change schedules a fluid tick here, with the delay taken from the
            // fluid's m_6718_ for this world, so the contained fluid keeps reacting to its
            // surroundings.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }
    
    @Override
    public ItemStack getCloneItemStack(BlockState state, net.minecraft.world.phys.HitResult target, net.minecraft.world.level.BlockGetter world, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player) {
        // Pick-block always yields EMPTY_BARREL, whatever the state or contents.
        return new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
    }

    @Override
    public BlockPathTypes getBlockPathType(BlockState state, net.minecraft.world.level.BlockGetter world, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.Mob entity) {
        // Every mob sees this block as BLOCKED, in every state.
        return BlockPathTypes.BLOCKED;
    }

    @Override
    public java.util.List<ItemStack> m_49635_(BlockState state, net.minecraft.world.level.storage.loot.LootParams.Builder builder) {
        java.util.List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // A non-empty loot-table result is used unchanged. Only an empty result falls back to a
        // single EMPTY_BARREL. Stored items are not part of either list; m_6810_ spills them.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return java.util.Collections.singletonList(new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get()));
    }

    @Override
    public MenuProvider m_7246_(BlockState state, net.minecraft.world.level.Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when the entity at pos is missing or does not implement MenuProvider.
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    // ========== Block Entity ==========
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A fresh entity for each position. m_6810_ and m_6782_ cast to exactly this type when
        // they read the entity back.
        return new ClosedMelonSliceBarrelBlockEntity(pos, state);
    }

    //Reenvía los eventos del bloque a su entidad de bloque
    public boolean m_8133_(BlockState state, net.minecraft.world.level.Level world, BlockPos pos, int eventID, int eventParam) {
        // The superclass result is discarded. The answer comes only from the entity, and is false
        // when there is none.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    //Método que elimina el bloque de entidad y suelta sus contenidos
    @Override
    public void m_6810_(BlockState state, net.minecraft.world.level.Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Compares block types, not whole states, so changes to FACING or WATERLOGGED keep the
        // inventory in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ClosedMelonSliceBarrelBlockEntity be) {
                // Spills the container's items at pos, and only after that calls m_46717_ for this
                // block, so that call runs once the items are already out.
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }

            // Reached only when the block type changes. If the same block stays, the superclass is
            // skipped and the block entity survives.
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    //Indicador de bloque que posee redstone
    public boolean m_7278_(BlockState state) {
        return true;
    }

    //Valor de salida redstone de acuerdo al llenado del inventario del bloque
    public int m_6782_(BlockState blockState, net.minecraft.world.level.Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        // Reads the fill level of the entity's inventory through AbstractContainerMenu.m_38938_.
        // It gives 0 when the entity at pos is missing or of another type.
        return tileentity instanceof ClosedMelonSliceBarrelBlockEntity be ? AbstractContainerMenu.m_38938_(be) : 0;
    }

}
