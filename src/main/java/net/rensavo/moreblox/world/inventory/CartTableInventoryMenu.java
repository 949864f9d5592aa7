/*
 * A container menu for the cart table: grid slots 0 to 8, result slot 9, which takes no insertion,
 * and the player's slots 10 to 45. When a block entity with an item handler is at the buffer's
 * position, all ten table slots use that handler. On the server, taking the result runs
 * CartTableInventoryITemTakenFromSlot9Procedure, and a shift-click runs
 * CartTableInventoryItemTakenFromSlot9ShiftProcedure instead. A player tick listener runs
 * CartTableInventoryWhileThisGUIIsOpenTickProcedure while this menu is open, and closing runs
 * CartTableInventoryThisGUIIsClosedProcedure.
 */
package net.rensavo.moreblox.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.rensavo.moreblox.init.MorebloxModMenus;
import net.rensavo.moreblox.procedures.CartTableInventoryITemTakenFromSlot9Procedure;
import net.rensavo.moreblox.procedures.CartTableInventoryItemTakenFromSlot9ShiftProcedure;
import net.rensavo.moreblox.procedures.CartTableInventoryThisGUIIsClosedProcedure;
import net.rensavo.moreblox.procedures.CartTableInventoryWhileThisGUIIsOpenTickProcedure;

/**
 * Cart table: grid slots 0 to 8 and result slot 9, all bound to the table's block entity.
 */
@Mod.EventBusSubscriber
public class CartTableInventoryMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private boolean bound = false;
	private BlockEntity boundBlockEntity = null;

	public CartTableInventoryMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MorebloxModMenus.CART_TABLE_INVENTORY.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Ten slots: the nine grid slots and the result.
		this.internal = new ItemStackHandler(10);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		if (pos != null) {
			BlockEntity ent = this.world.m_7702_(pos);
			if (ent != null) {
				ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					this.internal = capability;
					this.bound = true;
					this.boundBlockEntity = ent;
				});
			}
		}
		// Grid slot sj + si * 3 sits at 30 + 18 * sj, 17 + 18 * si; slot 4, the centre, is at 48,
		// 35.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 3; ++sj)
				this.customSlots.put(sj + si * 3, this.m_38897_(new SlotItemHandler(internal, sj + si * 3, 30 + sj * 18, 17 + si * 18)));
		this.customSlots.put(9, this.m_38897_(new SlotItemHandler(internal, 9, 124, 35) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				// Refusing every stack keeps both clicks and the merge below from placing items in
				// the result.
				return false;
			}

			@Override
			public void m_142406_(Player entity, ItemStack stack) {
				super.m_142406_(entity, stack);
				// The server's menu is the one that counts; the grid lives in the table.
				if (!CartTableInventoryMenu.this.world.m_5776_())
					CartTableInventoryITemTakenFromSlot9Procedure.execute(entity);
			}
		}));
		// Main inventory indices 9 to 35 become menu slots 10 to 36, and hotbar indices 0 to 8
		// become menu slots 37 to 45.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// A bound menu stays open only while the same block entity is still at its position and
		// the player is within 8 blocks, since 64 is the squared distance.
		if (this.bound)
			return this.world.m_7702_(this.boundBlockEntity.m_58899_()) == this.boundBlockEntity && player.m_20275_(this.x + 0.5D, this.y + 0.5D, this.z + 0.5D) <= 64.0D;
		return true;
	}

	/**
	 * True at the first player slot, index 10 onward, that is empty and accepts the stack, or that
	 * holds the same item and tags, stackable and below its limit. For example, 63 sticks with a
	 * limit of 64 leave room. This keeps the shift procedure from running when the move below
	 * could place nothing.
	 */
	private boolean hasRoomFor(ItemStack stack) {
		for (int i = 10; i < this.f_38839_.size(); ++i) {
			Slot other = this.f_38839_.get(i);
			ItemStack held = other.m_7993_();
			if (held.m_41619_() ? other.m_5857_(stack)
					: stack.m_41753_() && ItemStack.m_150942_(stack, held) && held.m_41613_() < Math.min(other.m_6641_(), held.m_41741_()))
				return true;
		}
		return false;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = (Slot) this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			// Shift-taking the result: the procedure gives the rest and uses up the grid while
			// slot 9 still shows its item; the shown item itself is moved below.
			if (index == 9 && !this.world.m_5776_() && this.hasRoomFor(slot.m_7993_()))
				CartTableInventoryItemTakenFromSlot9ShiftProcedure.execute(entity);
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			// Table slots, the result included, move into the player's slots from slot 45
			// downward, so the hotbar is tried first.
			if (index < 10) {
				if (!this.m_38903_(itemstack1, 10, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
				slot.m_40234_(itemstack1, itemstack);
			} else if (!this.m_38903_(itemstack1, 0, 10, false)) {
				if (index < 10 + 27) {
					if (!this.m_38903_(itemstack1, 10 + 27, this.f_38839_.size(), true))
						return ItemStack.f_41583_;
				} else {
					if (!this.m_38903_(itemstack1, 10, 10 + 27, false))
						return ItemStack.f_41583_;
				}
				return ItemStack.f_41583_;
			}
			if (itemstack1.m_41613_() == 0)
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
			// When nothing moved, the empty result stops the caller from repeating the move.
			if (itemstack1.m_41613_() == itemstack.m_41613_())
				return ItemStack.f_41583_;
			// Slot 9 already ran its shift procedure above.
			if (index != 9)
				slot.m_142406_(playerIn, itemstack1);
		}
		return itemstack;
	}

	@Override
	protected boolean m_38903_(ItemStack p_38904_, int p_38905_, int p_38906_, boolean p_38907_) {
		// As vanilla, but a slot that refuses the stack (the result slot) is never merged into.
		boolean flag = false;
		// The slots are walked from start upward, or from end minus 1 downward when reverse is
		// true. Matching stacks are topped up first, and the rest goes into the first empty slot
		// that accepts it.
		int i = p_38905_;
		if (p_38907_)
			i = p_38906_ - 1;
		if (p_38904_.m_41753_()) {
			while (!p_38904_.m_41619_() && (p_38907_ ? i >= p_38905_ : i < p_38906_)) {
				Slot slot = this.f_38839_.get(i);
				ItemStack itemstack = slot.m_7993_();
				if (slot.m_5857_(itemstack) && !itemstack.m_41619_() && ItemStack.m_150942_(p_38904_, itemstack)) {
					// j is the combined count. For example, 60 held plus 10 moving makes 70, over
					// a limit of 64, so the next branch moves 4 and leaves 6 for an empty slot.
					int j = itemstack.m_41613_() + p_38904_.m_41613_();
					int maxSize = Math.min(slot.m_6641_(), p_38904_.m_41741_());
					if (j <= maxSize) {
						p_38904_.m_41764_(0);
						itemstack.m_41764_(j);
						slot.m_5852_(itemstack);
						flag = true;
					} else if (itemstack.m_41613_() < maxSize) {
						p_38904_.m_41774_(maxSize - itemstack.m_41613_());
						itemstack.m_41764_(maxSize);
						slot.m_5852_(itemstack);
						flag = true;
					}
				}
				if (p_38907_)
					--i;
				else
					++i;
			}
		}
		if (!p_38904_.m_41619_()) {
			if (p_38907_)
				i = p_38906_ - 1;
			else
				i = p_38905_;
			while (p_38907_ ? i >= p_38905_ : i < p_38906_) {
				Slot slot1 = this.f_38839_.get(i);
				ItemStack itemstack1 = slot1.m_7993_();
				if (itemstack1.m_41619_() && slot1.m_5857_(p_38904_)) {
					// An empty slot takes at most its own limit, and only one empty slot is filled
					// per call before the loop breaks.
					if (p_38904_.m_41613_() > slot1.m_6641_())
						slot1.m_5852_(p_38904_.m_41620_(slot1.m_6641_()));
					else
						slot1.m_5852_(p_38904_.m_41620_(p_38904_.m_41613_()));
					slot1.m_6654_();
					flag = true;
					break;
				}
				if (p_38907_)
					--i;
				else
					++i;
			}
		}
		return flag;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		// Unlike the result hooks, this call is not limited to the server's menu.
		CartTableInventoryThisGUIIsClosedProcedure.execute(entity);
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}

	/**
	 * Checked at the end of every player's tick; only a player whose open container is this menu
	 * type runs the procedure, which receives the player rather than the menu.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player entity = event.player;
		if (event.phase == TickEvent.Phase.END && entity.f_36096_ instanceof CartTableInventoryMenu) {
			CartTableInventoryWhileThisGUIIsOpenTickProcedure.execute(entity);
		}
	}
}
