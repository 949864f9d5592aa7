/*
 * Runs only when one of the three cart table condition procedures holds, and works on the Map of
 * Slot objects that the player's f_36096_ supplies. A restartable scan picks slotA, the key of the
 * smallest non-empty stack among keys 0 to 8. Its count becomes minSlotSize, which sizes both the
 * stack handed to the player and every m_6201_ call after it. The stack is given before the nine
 * m_6201_ calls, so slot 9's item is read while the ingredient slots still hold their counts.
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

/**
 * Shift variant. It finds the smallest non-empty stack among slots 0 to 8, gives the player that many copies
 * of slot 9's item less one, then calls m_6201_ with the minimum on all nine slots.
 */
public class CartTableInventoryItemTakenFromSlot9ShiftProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// testAgain records whether the last pass moved slotA. slotA and slotB are slot keys held
		// as doubles and cast to int at each lookup.
		boolean testAgain = false;
		double slotA = 0;
		double slotB = 0;
		double minSlotSize = 0;
		if (CartTableCraftingEntityHorseCartConditionProcedure.execute(entity) || CartTableCraftingFollowKeyConditionProcedure.execute(entity) || CartTableCraftingLoadKeyConditionProcedure.execute(entity)) {
			// Slot 0 is the starting candidate, even when it is empty.
			slotA = 0;
			// find the ingredient slot with the smallest stack
			for (int index0 = 0; index0 < 9; index0++) {
				slotB = 0;
				testAgain = false;
				// Each pass scans keys 0 to 8 and stops at the first slot whose count is strictly
				// below slotA's, and the outer loop then restarts the scan from key 0. Example
				// with counts 5, 3, empty, 2: pass one moves slotA from 0 to 1, pass two moves it
				// to 3, and pass three finds nothing below 2, so the search ends. Each move
				// strictly lowers the count, so nine outer passes are enough for nine slots.
				for (int index1 = 0; index1 < 9; index1++) {
					if (new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
									ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
									if (stack != null && !stack.m_41619_()) {
										return stack.m_41613_();
									}
								}
							}
							// An empty slot or a missing slot map never counts as the smallest.
							return Integer.MAX_VALUE;
						}
					}.getAmount((int) slotB) < new Object() {
						public int getAmount(int sltid) {
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
									ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
									if (stack != null && !stack.m_41619_()) {
										return stack.m_41613_();
									}
								}
							}
							return Integer.MAX_VALUE;
						}
					}.getAmount((int) slotA)) {
						slotA = slotB;
						testAgain = true;
						break;
					}
					slotB = slotB + 1;
					// Logs the current candidate key once for each inner step that finds no
					// smaller stack.
					MorebloxMod.LOGGER.info(slotA);
				}
				if (!testAgain) {
					break;
				}
			}
			// Unlike the search helper, this lookup has no emptiness check. It returns 0 only when
			// there is no player or no slot map.
			minSlotSize = new Object() {
				public int getAmount(int sltid) {
					if (entity instanceof Player) {
						Player _player = (Player) entity;
						if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
							if (stack != null) {
								return stack.m_41613_();
							}
						}
					}
					return 0;
				}
			}.getAmount((int) slotA);
			if (entity instanceof Player _player) {
				// Builds a fresh stack of slot 9's item by looking up its lowercased registry key
				// in ForgeRegistries.ITEMS, so only the item type carries over.
				ItemStack _setstack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ForgeRegistries.ITEMS.getKey((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(9)).m_7993_() : ItemStack.f_41583_).m_41720_()).toString().toLowerCase(Locale.ENGLISH))));
				// With minSlotSize 4 the stack holds 3 items, which giveItemToPlayer hands to the
				// player.
				_setstack.m_41764_((int) (minSlotSize - 1));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			{
				// Every ingredient slot gets the same m_6201_ argument, the smallest count found.
				// With counts 5, 3 and 2, each call passes 2.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(1)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(2)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(3)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(4)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(5)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(6)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(7)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(8)).m_6201_((int) minSlotSize);
					_player.f_36096_.m_38946_();
				}
			}
		}
	}
}
