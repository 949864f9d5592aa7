/*
 * Finds the smallest stack count among slots 0 through 8 and gives the player a new stack of slot
 * 9's item, with minSize - 1 passed to m_41764_. It then passes minSize to m_6201_ on each of
 * slots 0 through 8. Counts are read through local getAmount helpers, which return 0 when the
 * entity is not a Player, when f_36096_ does not supply a Map, or when the slot's stack is null.
 * An empty or unreachable slot therefore reads as 0 and becomes the minimum. Nothing happens
 * unless StorageTableCraftingBarrelReturnConditionProcedure accepts the entity.
 */
package net.rensavo.moreblox.procedures;

import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.moreblox.MorebloxMod;

public class StorageTableInventoryItemTakenFromSlot9ShiftProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// test records whether the current pass found a smaller stack, slotInd holds the best slot
		// so far, and ind is the slot being compared against it.
		boolean test = false;
		double slotInd = 0;
		double ind = 0;
		double minSize = 0;
		if (StorageTableCraftingBarrelReturnConditionProcedure.execute(entity)) {
			// Find the crafting slot (0-8) holding the smallest stack
			slotInd = 0;
			// Each outer pass moves slotInd to the first slot with a strictly smaller count, and a
			// pass with no improvement ends the search. Because the count drops on every move,
			// slotInd can land on each slot at most once, so nine passes are enough. Example with
			// counts 5, 3, 4, 1 in slots 0 to 3 and 6 elsewhere: pass one moves to slot 1 (3 < 5),
			// pass two moves to slot 3 (1 < 3), and pass three finds nothing and stops with
			// slotInd 3.
			for (int index0 = 0; index0 < (int) (9); index0++) {
				ind = 0;
				test = false;
				for (int index1 = 0; index1 < (int) (9); index1++) {
					if (new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player) {
								if (_player.f_36096_ instanceof Supplier _current
										&& _current.get() instanceof Map _slots) {
									ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
									if (_stk != null)
										return _stk.m_41613_();
								}
							}
							return 0;
						}
					}.getAmount((int) (ind)) < new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player _player) {
								if (_player.f_36096_ instanceof Supplier _current
										&& _current.get() instanceof Map _slots) {
									ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
									if (_stk != null)
										return _stk.m_41613_();
								}
							}
							return 0;
						}
					}.getAmount((int) (slotInd))) {
						slotInd = ind;
						test = true;
						break;
					}
					ind = ind + 1;
					// Logs slotInd once for every comparison that did not move it.
					MorebloxMod.LOGGER.info(slotInd);
				}
				if (!test) {
					break;
				}
			}
			minSize = new Object() {
				public int getAmount(int sltid) {
					if (entity instanceof Player _player) {
						if (_player.f_36096_ instanceof Supplier _current
								&& _current.get() instanceof Map _slots) {
							ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
							if (_stk != null)
								return _stk.m_41613_();
						}
					}
					return 0;
				}
			}.getAmount((int) (slotInd));
			// The item is taken from slot 9's stack, turned into its registry key, lowercased, and
			// looked up again in ForgeRegistries.ITEMS; without a reachable slot map,
			// ItemStack.f_41583_ is used instead. ItemHandlerHelper.giveItemToPlayer then hands
			// the stack to the player's inventory.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((ForgeRegistries.ITEMS.getValue(
						new ResourceLocation(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plr
								&& _plr.f_36096_ instanceof Supplier _current
								&& _current.get() instanceof Map _slots ? (((Slot) _slots.get((int) (9))).m_7993_())
										: ItemStack.f_41583_).m_41720_()).toString().toLowerCase(Locale.ENGLISH)))));
				// With a minimum of 3, m_41764_ receives 2 here, and each grid slot below then
				// receives m_6201_(3).
				_setstack.m_41764_((int) (minSize - 1));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// minSize is read before these calls start. Every slot therefore gets the same amount,
			// even though the earlier calls change the counts.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_((int) minSize);
				_player.f_36096_.m_38946_();
			}
		}
	}
}
