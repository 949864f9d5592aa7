/*
 * Fills slot 9 of the player's slot map and refreshes the recipe-tab slots. When
 * StorageTableCraftingBarrelReturnConditionProcedure accepts the entity, slot 9 receives one
 * EMPTY_BARREL block stack through m_5852_; otherwise it receives a stack of Blocks.f_50016_.
 * Either branch is followed by m_38946_. The recipe slots are then handed to
 * StorageTableSetRecipeTabItemsProcedure, but only while f_36096_ is a
 * StorageTableInventoryWithRecipesMenu.
 */
package net.rensavo.moreblox.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryWithRecipesMenu;

public class StorageTableInventoryWhileThisGUIIsOpenTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (StorageTableCraftingBarrelReturnConditionProcedure.execute(entity)) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
				_setstack.m_41764_(1);
				((Slot) _slots.get(9)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
		} else {
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots) {
				ItemStack _setstack = new ItemStack(Blocks.f_50016_);
				_setstack.m_41764_(1);
				((Slot) _slots.get(9)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
		}
		// This check runs whichever slot 9 branch was taken and whether or not the Supplier and
		// Map checks above passed.
		if (entity instanceof Player _player
				&& _player.f_36096_ instanceof StorageTableInventoryWithRecipesMenu) {
			StorageTableSetRecipeTabItemsProcedure.execute(entity);
		}
	}
}
