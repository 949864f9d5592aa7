/*
 * Registers the mod's five menu types in the "moreblox" namespace. Each is built by
 * IForgeMenuType.create, whose factory also receives the FriendlyByteBuf sent when the server
 * opens the menu, so the client can rebuild the menu with that extra data.
 */
package net.rensavo.moreblox.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.moreblox.world.inventory.BarrelInventoryMenu;
import net.rensavo.moreblox.world.inventory.CartTableInventoryMenu;
import net.rensavo.moreblox.world.inventory.CartTableInventoryWithRecipesMenu;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryMenu;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryWithRecipesMenu;

public class MorebloxModMenus {
    /**
     * This must precede the fields below, since their initialisers call it in textual order.
     */
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "moreblox");
    /**
     * Because the constructor is used as the factory, each menu class needs a constructor taking a
     * window id, the player Inventory and a FriendlyByteBuf, or this line does not compile.
     */
    public static final RegistryObject<MenuType<BarrelInventoryMenu>> BARREL_INVENTORY = REGISTRY.register("barrel_inventory", () -> IForgeMenuType.create(BarrelInventoryMenu::new));
    public static final RegistryObject<MenuType<StorageTableInventoryMenu>> STORAGE_TABLE_INVENTORY = REGISTRY.register("storage_table_inventory", () -> IForgeMenuType.create(StorageTableInventoryMenu::new));
    public static final RegistryObject<MenuType<StorageTableInventoryWithRecipesMenu>> STORAGE_TABLE_INVENTORY_WITH_RECIPES = REGISTRY.register("storage_table_inventory_with_recipes", () -> IForgeMenuType.create(StorageTableInventoryWithRecipesMenu::new));
    public static final RegistryObject<MenuType<CartTableInventoryMenu>> CART_TABLE_INVENTORY = REGISTRY.register("cart_table_inventory", () -> IForgeMenuType.create(CartTableInventoryMenu::new));
    public static final RegistryObject<MenuType<CartTableInventoryWithRecipesMenu>> CART_TABLE_INVENTORY_WITH_RECIPES = REGISTRY.register("cart_table_inventory_with_recipes", () -> IForgeMenuType.create(CartTableInventoryWithRecipesMenu::new));
}
