// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.Slot: plain, only what moreblox calls.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One slot of a menu, showing one slot of a container. */
public class Slot {
	private final int f_40217_;
	public final Container f_40218_;

	public Slot(Container container, int slot, int x, int y) {
		this.f_40218_ = container;
		this.f_40217_ = slot;
	}

	public void m_40234_(ItemStack newStack, ItemStack oldStack) {
		int taken = oldStack.m_41613_() - newStack.m_41613_();
		if (taken > 0)
			this.m_7169_(oldStack, taken);
	}

	protected void m_7169_(ItemStack stack, int amount) {
	}

	public void m_142406_(Player player, ItemStack stack) {
		this.m_6654_();
	}

	public boolean m_5857_(ItemStack stack) {
		return true;
	}

	public ItemStack m_7993_() {
		return f_40218_.m_8020_(f_40217_);
	}

	public boolean m_6657_() {
		return !m_7993_().m_41619_();
	}

	public void m_5852_(ItemStack stack) {
		f_40218_.m_6836_(f_40217_, stack);
		this.m_6654_();
	}

	public void m_6654_() {
		f_40218_.m_6596_();
	}

	public int m_6641_() {
		return f_40218_.m_6893_();
	}

	public int m_5866_(ItemStack stack) {
		return Math.min(m_6641_(), stack.m_41741_());
	}

	public ItemStack m_6201_(int amount) {
		return f_40218_.m_7407_(f_40217_, amount);
	}

	public boolean m_8010_(Player player) {
		return true;
	}

	public boolean m_150651_(Player player) {
		return m_8010_(player) && m_5857_(m_7993_());
	}

	/** Takes up to amount (at most max) from the slot, when the player may pick it up. */
	public Optional<ItemStack> m_150641_(int amount, int max, Player player) {
		if (!m_8010_(player))
			return Optional.empty();
		if (!m_150651_(player) && max < m_7993_().m_41613_())
			return Optional.empty();
		ItemStack taken = m_6201_(Math.min(amount, max));
		if (taken.m_41619_())
			return Optional.empty();
		if (m_7993_().m_41619_())
			m_5852_(ItemStack.f_41583_);
		return Optional.of(taken);
	}

	/** Puts up to amount of the stack into the slot; returns what is left in the stack. */
	public ItemStack m_150656_(ItemStack stack, int amount) {
		if (stack.m_41619_() || !m_5857_(stack))
			return stack;
		ItemStack existing = m_7993_();
		int moved = Math.min(Math.min(amount, stack.m_41613_()), m_5866_(stack) - existing.m_41613_());
		if (existing.m_41619_()) {
			m_5852_(stack.m_41620_(moved));
		} else if (ItemStack.m_150942_(existing, stack)) {
			stack.m_41774_(moved);
			existing.m_41769_(moved);
			m_5852_(existing);
		}
		return stack;
	}
}
