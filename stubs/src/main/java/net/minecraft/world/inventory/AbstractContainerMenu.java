// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.AbstractContainerMenu: plain, only what moreblox calls.
package net.minecraft.world.inventory;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu: its slots, the stack carried by the mouse, clicks (pick up / place, quick move) and closing. */
public abstract class AbstractContainerMenu {
	private final NonNullList<ItemStack> f_38841_ = NonNullList.m_122779_();
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	private ItemStack f_150393_ = ItemStack.f_41583_;
	@Nullable
	private final MenuType<?> f_38843_;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.f_38843_ = menuType;
	}

	public MenuType<?> m_6772_() {
		if (f_38843_ == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return f_38843_;
	}

	protected Slot m_38897_(Slot slot) {
		this.f_38839_.add(slot);
		this.f_38841_.add(ItemStack.f_41583_);
		return slot;
	}

	public Slot m_38853_(int index) {
		return this.f_38839_.get(index);
	}

	/** Records the slots' current contents (what the server sends to the client when they changed). */
	public void m_38946_() {
		// Only records the copies; Minecraft's version also sends changed slots, the carried stack
		// and data values to the client.
		for (int i = 0; i < this.f_38839_.size(); ++i) {
			ItemStack current = this.f_38839_.get(i).m_7993_();
			if (!ItemStack.m_41728_(this.f_38841_.get(i), current))
				this.f_38841_.set(i, current.m_41777_());
		}
	}

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);

	public ItemStack m_142621_() {
		return f_150393_;
	}

	public void m_142503_(ItemStack stack) {
		this.f_150393_ = stack;
	}

	/** A click on a slot (-999: outside the window): PICKUP with button 0 (all) or 1 (half / one), or QUICK_MOVE (shift-click). */
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		// Any other click type or button does nothing here; Minecraft also handles swaps, throws,
		// cloning, dragging and double-click collecting.
		if ((clickType != ClickType.PICKUP && clickType != ClickType.QUICK_MOVE) || (button != 0 && button != 1))
			return;
		boolean primary = button == 0;
		if (slotId == -999) {
			if (!m_142621_().m_41619_()) {
				if (primary) {
					player.m_36176_(m_142621_(), true);
					m_142503_(ItemStack.f_41583_);
				} else {
					player.m_36176_(m_142621_().m_41620_(1), true);
				}
			}
			return;
		}
		if (slotId < 0)
			return;
		Slot slot = this.f_38839_.get(slotId);
		if (clickType == ClickType.QUICK_MOVE) {
			if (!slot.m_8010_(player))
				return;
			ItemStack moved = this.m_7648_(player, slotId);
			while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved))
				moved = this.m_7648_(player, slotId);
			return;
		}
		// Items get no chance to override the click first, as bundles do in Minecraft.
		ItemStack inSlot = slot.m_7993_();
		ItemStack carried = m_142621_();
		if (inSlot.m_41619_()) {
			if (!carried.m_41619_())
				m_142503_(slot.m_150656_(carried, primary ? carried.m_41613_() : 1));
		} else if (slot.m_8010_(player)) {
			if (carried.m_41619_()) {
				int amount = primary ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
				Optional<ItemStack> taken = slot.m_150641_(amount, Integer.MAX_VALUE, player);
				taken.ifPresent(stack -> {
					m_142503_(stack);
					slot.m_142406_(player, stack);
				});
			} else if (slot.m_5857_(carried)) {
				if (ItemStack.m_150942_(inSlot, carried)) {
					m_142503_(slot.m_150656_(carried, primary ? carried.m_41613_() : 1));
				} else if (carried.m_41613_() <= slot.m_5866_(carried)) {
					m_142503_(inSlot);
					slot.m_5852_(carried);
				}
			} else if (ItemStack.m_150942_(inSlot, carried)) {
				Optional<ItemStack> taken = slot.m_150641_(inSlot.m_41613_(), carried.m_41741_() - carried.m_41613_(), player);
				taken.ifPresent(stack -> {
					carried.m_41769_(stack.m_41613_());
					slot.m_142406_(player, stack);
				});
			}
		}
		slot.m_6654_();
	}

	/** Closing: the server gives the carried stack back to the player (or drops it). */
	public void m_6877_(Player player) {
		if (player instanceof ServerPlayer serverPlayer && !m_142621_().m_41619_()) {
			if (!player.m_6084_() || serverPlayer.m_9232_())
				player.m_36176_(m_142621_(), false);
			else
				player.m_150109_().m_150079_(m_142621_());
			m_142503_(ItemStack.f_41583_);
		}
	}

	/** Moves the stack into slots start..end (backwards when reverse): first onto equal stacks, then into empty slots. */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		int i = reverse ? end - 1 : start;
		if (stack.m_41753_()) {
			while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
				Slot slot = this.f_38839_.get(i);
				ItemStack existing = slot.m_7993_();
				if (!existing.m_41619_() && ItemStack.m_150942_(stack, existing)) {
					int total = existing.m_41613_() + stack.m_41613_();
					int max = Math.min(slot.m_6641_(), stack.m_41741_());
					if (total <= max) {
						stack.m_41764_(0);
						existing.m_41764_(total);
						slot.m_6654_();
						moved = true;
					} else if (existing.m_41613_() < max) {
						stack.m_41774_(max - existing.m_41613_());
						existing.m_41764_(max);
						slot.m_6654_();
						moved = true;
					}
				}
				i += reverse ? -1 : 1;
			}
		}
		if (!stack.m_41619_()) {
			i = reverse ? end - 1 : start;
			while (reverse ? i >= start : i < end) {
				Slot slot = this.f_38839_.get(i);
				if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
					slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
					slot.m_6654_();
					moved = true;
					break;
				}
				i += reverse ? -1 : 1;
			}
		}
		return moved;
	}

	/** Comparator signal 0-15 from how full the container is. */
	public static int m_38938_(@Nullable Container container) {
		if (container == null)
			return 0;
		float fullness = 0f;
		for (int i = 0; i < container.m_6643_(); ++i) {
			ItemStack stack = container.m_8020_(i);
			if (!stack.m_41619_())
				fullness += (float) stack.m_41613_() / (float) Math.min(container.m_6893_(), stack.m_41741_());
		}
		fullness /= (float) container.m_6643_();
		return (int) Math.floor(fullness * 14.0F) + (fullness > 0f ? 1 : 0);
	}
}
