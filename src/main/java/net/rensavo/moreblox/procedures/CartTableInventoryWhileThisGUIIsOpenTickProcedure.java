/*
 * Runs once per tick while the cart table GUI is open. It puts a one-item result into slot key 9
 * via m_5852_, then refreshes the recipe tab items when the open menu is a
 * CartTableInventoryWithRecipesMenu. The result comes from the first condition procedure that
 * holds, checked in the order horse cart, follow key, load key, so when more than one holds the
 * earlier recipe wins. When none holds, slot 9 is set from Blocks.f_50016_ instead, so the slot is
 * written on every tick whatever the outcome.
 */
package net.rensavo.moreblox.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.rensavo.moreblox.init.MorebloxModItems;
import net.rensavo.moreblox.world.inventory.CartTableInventoryWithRecipesMenu;

public class CartTableInventoryWhileThisGUIIsOpenTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (CartTableCraftingEntityHorseCartConditionProcedure.execute(entity)) {
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(MorebloxModItems.ENTITY_HORSE_CART_PARTS.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(9)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		} else if (CartTableCraftingFollowKeyConditionProcedure.execute(entity)) {
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(MorebloxModItems.FOLLOW_KEY.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(9)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		} else if (CartTableCraftingLoadKeyConditionProcedure.execute(entity)) {
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(MorebloxModItems.LOAD_KEY.get());
					_setstack.m_41764_(1);
					((Slot) _slots.get(9)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		} else {
			{
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					ItemStack _setstack = new ItemStack(Blocks.f_50016_);
					_setstack.m_41764_(1);
					((Slot) _slots.get(9)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
		// This menu type test is separate from the slot-map test, so the recipe tab update runs
		// even when f_36096_ offers no slot map.
		if (entity instanceof Player _plr4 && _plr4.f_36096_ instanceof CartTableInventoryWithRecipesMenu) {
			CartTableSetRecipeTabItemsProcedure.execute(entity);
		}
	}
}
