// Stand-in for Forge 47 net.minecraftforge.items.ItemHandlerHelper: plain, only what moreblox calls.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
		return !a.m_41619_() && !b.m_41619_() && ItemStack.m_150942_(a, b);
	}

	public static ItemStack copyStackWithSize(ItemStack itemStack, int size) {
		if (size == 0)
			return ItemStack.f_41583_;
		ItemStack copy = itemStack.m_41777_();
		copy.m_41764_(size);
		return copy;
	}

	/** Puts the stack in the player's inventory; what does not fit is dropped at the player. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.m_41619_())
			return;
		if (!player.m_150109_().m_36054_(stack) || !stack.m_41619_())
			player.m_36176_(stack, false);
	}

	/** Stand-in: the insert rules the handlers here share, over a handler's get / set; returns what is left. */
	public static ItemStack insert(IItemHandlerModifiable handler, int slot, ItemStack stack, boolean simulate) {
		if (stack.m_41619_())
			return ItemStack.f_41583_;
		if (!handler.isItemValid(slot, stack))
			return stack;
		ItemStack existing = handler.getStackInSlot(slot);
		int limit = Math.min(handler.getSlotLimit(slot), stack.m_41741_());
		if (!existing.m_41619_()) {
			if (!canItemStacksStack(stack, existing))
				return stack;
			limit -= existing.m_41613_();
		}
		if (limit <= 0)
			return stack;
		boolean reachedLimit = stack.m_41613_() > limit;
		if (!simulate) {
			int put = reachedLimit ? limit : stack.m_41613_();
			handler.setStackInSlot(slot, copyStackWithSize(stack, existing.m_41619_() ? put : existing.m_41613_() + put));
		}
		return reachedLimit ? copyStackWithSize(stack, stack.m_41613_() - limit) : ItemStack.f_41583_;
	}

	/** Stand-in: the extract rules the handlers here share; returns what was taken. */
	public static ItemStack extract(IItemHandlerModifiable handler, int slot, int amount, boolean simulate) {
		if (amount <= 0)
			return ItemStack.f_41583_;
		ItemStack existing = handler.getStackInSlot(slot);
		if (existing.m_41619_())
			return ItemStack.f_41583_;
		int taken = Math.min(amount, existing.m_41613_());
		if (!simulate)
			handler.setStackInSlot(slot, taken == existing.m_41613_() ? ItemStack.f_41583_ : copyStackWithSize(existing, existing.m_41613_() - taken));
		return copyStackWithSize(existing, taken);
	}
}
