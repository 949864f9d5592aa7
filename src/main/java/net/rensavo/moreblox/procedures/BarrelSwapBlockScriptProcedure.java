package net.rensavo.moreblox.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Replaces the barrel at x, y, z by another moreblox barrel block, keeping its facing, its
 * waterlogged state, its 27 stacks and its persistent data. Does nothing when the block would not
 * change or either block is not a moreblox barrel.
 */
public class BarrelSwapBlockScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Block block) {
		BlockPos _bp = BlockPos.m_274561_(x, y, z);
		BlockState _bso = world.m_8055_(_bp);
		if (block == null || _bso.m_60734_() == block || !IsMorebloxBarrelConditionProcedure.execute(block) || !IsMorebloxBarrelConditionProcedure.execute(_bso.m_60734_()))
			return;
		// Every moreblox barrel has the same two properties.
		BlockState _bs = block.m_49966_().m_61124_(DirectionalBlock.f_52588_, _bso.m_61143_(DirectionalBlock.f_52588_)).m_61124_(BlockStateProperties.f_61362_, _bso.m_61143_(BlockStateProperties.f_61362_));
		final ItemStack[] _stacks = new ItemStack[27];
		CompoundTag _data = null;
		BlockEntity _be = world.m_7702_(_bp);
		if (_be != null) {
			_data = _be.getPersistentData().m_6426_();
			// The stacks are taken out first, so the old barrel has nothing to drop when it goes.
			_be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable _modHandler) {
					for (int _i = 0; _i < _stacks.length && _i < _modHandler.getSlots(); _i++) {
						_stacks[_i] = _modHandler.getStackInSlot(_i);
						_modHandler.setStackInSlot(_i, ItemStack.f_41583_);
					}
				}
			});
		}
		world.m_7731_(_bp, _bs, 3);
		BlockEntity _nbe = world.m_7702_(_bp);
		if (_nbe != null) {
			if (_data != null)
				_nbe.getPersistentData().m_128391_(_data);
			_nbe.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable _modHandler) {
					for (int _i = 0; _i < _stacks.length && _i < _modHandler.getSlots(); _i++) {
						if (_stacks[_i] != null)
							_modHandler.setStackInSlot(_i, _stacks[_i]);
					}
				}
			});
		}
	}
}
