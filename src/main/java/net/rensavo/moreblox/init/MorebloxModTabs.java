/*
 * Declares two creative-mode tabs in a DeferredRegister under the moreblox namespace, one listing
 * the mod's blocks and one its items. Each tab is built only when its register supplier runs, from
 * a builder chain of a component made from a key string, an ItemStack supplier, an entries lambda,
 * withSearchBar, and a final m_257652_ call whose result is the CreativeModeTab. The entries
 * lambdas read MorebloxModBlocks and MorebloxModItems through get(), so those registries must be
 * populated before the lambdas run. REGISTRY has to be attached to the mod event bus before either
 * RegistryObject can resolve.
 */
package net.rensavo.moreblox.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class MorebloxModTabs {
	/**
	 * The "moreblox" namespace prefixes every name registered here, so "more_blox_blocks_tab"
	 * becomes the id moreblox:more_blox_blocks_tab.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "moreblox");
	/**
	 * The builder sits inside a supplier so the tab is constructed at registration time rather
	 * than when this class loads; the ItemStack supplier below likewise delays APPLE_BARREL.get()
	 * until it is called.
	 */
	public static final RegistryObject<CreativeModeTab> MORE_BLOX_BLOCKS_TAB = REGISTRY.register("more_blox_blocks_tab",
		() -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("item_group.moreblox.more_blox_blocks_tab"))
			.m_257737_(() -> new ItemStack(MorebloxModBlocks.APPLE_BARREL.get()))
			.m_257501_((parameters, tabData) -> {
				// Each block is passed through m_5456_ before m_246326_, whereas the items tab
				// hands items over directly; the 65 calls run in written order, starting with the
				// two tables and EMPTY_BARREL before the filled barrels.
				tabData.m_246326_(MorebloxModBlocks.STORAGE_TABLE.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.CART_TABLE.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.EMPTY_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.APPLE_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GOLDEN_APPLE_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.ENCHANTED_GOLDEN_APPLE_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.POTATO_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.BAKED_POTATO_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.POISONOUS_POTATO_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.CARROT_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GOLDEN_CARROT_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.BEETROOT_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.WHEAT_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.KELP_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.COCOA_BEANS_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.SWEET_BERRY_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GLOW_BERRY_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.MELON_SLICE_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GLISTERING_MELON_SLICE_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.RAW_COD_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.RAW_SALMON_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.PUFFERFISH_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.TROPICAL_FISH_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.HONEYCOMB_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.FLINT_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.LAPIS_LAZULI_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.COAL_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.CHARCOAL_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.RAW_IRON_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.RAW_GOLD_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.RAW_COPPER_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.CLAY_BALL_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.AMETHYST_SHARD_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.DIAMOND_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.EMERALD_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.QUARTZ_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.PRISMARINE_CRYSTAL_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.PRISMARINE_SHARD_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.NETHERITE_SCRAP_BARREL.get().m_5456_());
				// Every get() in this lambda is evaluated only when the lambda is invoked, so an
				// unregistered block fails at that moment rather than when the tab is built.
				tabData.m_246326_(MorebloxModBlocks.NETHER_STAR_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.ECHO_SHARD_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.IRON_NUGGET_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GOLD_NUGGET_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GHAST_TEAR_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.SUGAR_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GLOWSTONE_DUST_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.REDSTONE_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GUNPOWDER_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.INK_SAC_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.GLOW_INK_SAC_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.SLIMEBALL_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.MAGMA_CREAM_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.ROTTEN_FLESH_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.BLAZE_POWDER_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.SNOWBALL_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.BONE_MEAL_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.FEATHER_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.RABBIT_FOOT_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.SCUTE_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.CHORUS_FRUIT_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.PHANTOM_MEMBRANE_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.WATER_BUCKET_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.LAVA_BUCKET_BARREL.get().m_5456_());
				tabData.m_246326_(MorebloxModBlocks.MILK_BUCKET_BARREL.get().m_5456_());
				// Last of the 65 block entries; the list is written out by hand rather than
				// derived from MorebloxModBlocks, so a newly added barrel appears in this tab only
				// if a call for it is added here.
				tabData.m_246326_(MorebloxModBlocks.HONEY_BOTTLE_BARREL.get().m_5456_());
			})
			.withSearchBar()
			.m_257652_()
	);
	/**
	 * Mirrors the blocks tab with the same registry, key pattern and search bar, registered as
	 * moreblox:more_blox_items_tab, with an ItemStack supplier built from FOLLOW_KEY.
	 */
	public static final RegistryObject<CreativeModeTab> MORE_BLOX_ITEMS_TAB = REGISTRY.register("more_blox_items_tab",
		() -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("item_group.moreblox.more_blox_items_tab"))
			.m_257737_(() -> new ItemStack(MorebloxModItems.FOLLOW_KEY.get()))
			.m_257501_((parameters, tabData) -> {
				// Items already come from MorebloxModItems, so no m_5456_ conversion is needed
				// before m_246326_.
				tabData.m_246326_(MorebloxModItems.FOLLOW_KEY.get());
				tabData.m_246326_(MorebloxModItems.LOAD_KEY.get());
				tabData.m_246326_(MorebloxModItems.ENTITY_HORSE_CART_PARTS.get());
				// Four entries in all; FOLLOW_KEY, listed first, is also the item used by this
				// tab's ItemStack supplier.
				tabData.m_246326_(MorebloxModItems.ENTITY_HORSE_CART_SPAWN_EGG.get());
			})
			.withSearchBar()
			.m_257652_()
	);
}
