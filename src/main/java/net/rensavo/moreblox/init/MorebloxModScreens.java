/*
 * Client-only mod-bus subscriber that, during client setup, pairs each of five menu types from
 * MorebloxModMenus with the constructor of its screen class by calling MenuScreens.m_96206_. The
 * menu types are read through RegistryObject.get(), so the menu registry must already be filled
 * when this setup event fires, which Forge guarantees for FMLClientSetupEvent.
 */
package net.rensavo.moreblox.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rensavo.moreblox.client.gui.BarrelInventoryScreen;
import net.rensavo.moreblox.client.gui.CartTableInventoryScreen;
import net.rensavo.moreblox.client.gui.CartTableInventoryWithRecipesScreen;
import net.rensavo.moreblox.client.gui.StorageTableInventoryScreen;
import net.rensavo.moreblox.client.gui.StorageTableInventoryWithRecipesScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MorebloxModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers these calls to the main thread instead of running them on the
		// parallel mod-loading thread that delivers the setup event.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(MorebloxModMenus.BARREL_INVENTORY.get(), BarrelInventoryScreen::new);
			MenuScreens.m_96206_(MorebloxModMenus.STORAGE_TABLE_INVENTORY.get(), StorageTableInventoryScreen::new);
			// The plain and with-recipes variants of the storage and cart tables are separate menu
			// types, so each gets its own screen constructor here.
			MenuScreens.m_96206_(MorebloxModMenus.STORAGE_TABLE_INVENTORY_WITH_RECIPES.get(), StorageTableInventoryWithRecipesScreen::new);
		    MenuScreens.m_96206_(MorebloxModMenus.CART_TABLE_INVENTORY.get(), CartTableInventoryScreen::new);
		    MenuScreens.m_96206_(MorebloxModMenus.CART_TABLE_INVENTORY_WITH_RECIPES.get(), CartTableInventoryWithRecipesScreen::new);
		});
	}
}
