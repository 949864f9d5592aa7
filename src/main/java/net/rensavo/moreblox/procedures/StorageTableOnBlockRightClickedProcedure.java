/*
 * Handles a right-click on the storage table. It first resets the player's recipe browsing to
 * index 0 and sets 0 as the highest index, syncing each change to the client. On the server it
 * then opens one of two menus at the table's position. The player's showRecipeScreenStorageTable
 * flag picks the menu: set opens the menu with the recipe tab, clear opens the plain inventory.
 */
package net.rensavo.moreblox.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.rensavo.moreblox.network.MorebloxModVariables;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryMenu;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryWithRecipesMenu;

/**
 * Right-clicking the storage table: starts at its only recipe (0, and 0 is the last), then opens the
 * screen the player last chose, with or without the recipe tab.
 */
public class StorageTableOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no player variables to reset and no screen to open.
		if (entity == null)
			return;
		{
			// Each value is set and synced in its own capability call, so the player is synced
			// once for the index and once for the maximum.
			double _setval = 0;
			entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.curentRecipeNumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.maxRecipeNumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// When the entity has no player variables capability, a fresh PlayerVariables supplies the
		// flag's default value.
		if ((entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).showRecipeScreenStorageTable) {
			// Only a server player gets a screen; for anything else the recipe variables above are
			// still reset.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("StorageTableInventoryWithRecipes");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The table's position goes into a fresh buffer, which the menu
						// constructor reads back to bind its slots to the table's block entity.
						return new StorageTableInventoryWithRecipesMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("StorageTableInventory");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new StorageTableInventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
