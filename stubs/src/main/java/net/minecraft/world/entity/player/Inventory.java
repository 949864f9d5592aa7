// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Inventory: plain, only what moreblox calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's 36 main slots (0-8 the hotbar), then 4 armour slots and the offhand. */
public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	private NonNullList<ItemStack> listFor(int slot) {
		if (slot < 36)
			return f_35974_;
		return slot < 40 ? f_35975_ : f_35976_;
	}

	private int indexIn(int slot) {
		if (slot < 36)
			return slot;
		return slot < 40 ? slot - 36 : slot - 40;
	}

	public int m_6643_() {
		return 41;
	}

	public boolean m_7983_() {
		for (int i = 0; i < m_6643_(); i++)
			if (!m_8020_(i).m_41619_())
				return false;
		return true;
	}

	public ItemStack m_8020_(int slot) {
		return slot >= 0 && slot < m_6643_() ? listFor(slot).get(indexIn(slot)) : ItemStack.f_41583_;
	}

	public ItemStack m_7407_(int slot, int amount) {
		if (slot < 0 || slot >= m_6643_() || m_8020_(slot).m_41619_() || amount <= 0)
			return ItemStack.f_41583_;
		return m_8020_(slot).m_41620_(amount);
	}

	public void m_6836_(int slot, ItemStack stack) {
		if (slot >= 0 && slot < m_6643_())
			listFor(slot).set(indexIn(slot), stack);
	}

	public void m_6596_() {
	}

	/** Merges the stack into the main slots (partial stacks first, then empty slots); true when it all went in. */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
			for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
				ItemStack existing = f_35974_.get(i);
				if (pass == 0 && !existing.m_41619_() && ItemStack.m_150942_(existing, stack)) {
					int moved = Math.min(stack.m_41613_(), Math.min(existing.m_41741_(), m_6893_()) - existing.m_41613_());
					if (moved > 0) {
						existing.m_41769_(moved);
						stack.m_41774_(moved);
					}
				} else if (pass == 1 && existing.m_41619_()) {
					f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
				}
			}
		}
		return stack.m_41619_();
	}

	/** Puts the stack back into the inventory and drops what does not fit. */
	public void m_150079_(ItemStack stack) {
		if (!m_36054_(stack) && !stack.m_41619_())
			f_35978_.m_36176_(stack, false);
	}
}
