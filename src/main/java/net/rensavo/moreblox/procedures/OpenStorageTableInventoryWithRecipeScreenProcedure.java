/*
 * Toggles a storage table's screen between its plain inventory menu and its recipe view, in the
 * same way as the cart table. When the player's open menu is the plain StorageTableInventoryMenu,
 * the with-recipes menu opens and showRecipeScreenStorageTable becomes true. Otherwise the plain
 * menu opens and the flag becomes false. The flag change is synced to the client either way.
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

public class OpenStorageTableInventoryWithRecipeScreenProcedure {
	/**
	 * A null entity returns at once, and an entity that is not a server player opens no screen,
	 * although its flag is still written if it has the capability.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The decision is based only on the menu open right now.
		if ((entity instanceof Player _plr0 && _plr0.f_36096_ instanceof StorageTableInventoryMenu)) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("StorageTableInventoryWithRecipes");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The buffer carries the table's block position so the new menu binds to
						// the same block.
						return new StorageTableInventoryWithRecipesMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			{
				// Syncing right after the write keeps the client's view of the flag in step with
				// the opened screen.
				final boolean _setval = true;
				entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.showRecipeScreenStorageTable = _setval;
					capability.syncPlayerVariables(entity);
				});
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
			{
				// Opening from any other state always clears the flag.
				final boolean _setval = false;
				entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.showRecipeScreenStorageTable = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
