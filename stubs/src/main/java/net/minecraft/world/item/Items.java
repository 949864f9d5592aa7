// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Items: plain, only what moreblox calls.
// Registers the vanilla items moreblox names under "minecraft:" in ForgeRegistries.ITEMS.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = registerBlock("air", new BlockItem(Blocks.f_50016_, new Item.Properties()));
	public static final Item f_42405_ = registerItem("wheat", new Item(new Item.Properties()));

	static {
		// Planks, wool and barrel are plain items here, not block items as in Minecraft, so using
		// one places nothing; bucket stacks to 64 here but to 16 in Minecraft.
		for (String name : new String[] { "amethyst_shard", "apple", "baked_potato", "beetroot", "blaze_powder", "bone_meal", "carrot", "charcoal", "chorus_fruit",
				"clay_ball", "coal", "cocoa_beans", "cod", "diamond", "echo_shard", "emerald", "feather", "flint", "ghast_tear", "glistering_melon_slice", "glow_berries",
				"glow_ink_sac", "glowstone_dust", "gold_nugget", "golden_carrot", "gunpowder", "honeycomb", "ink_sac", "iron_nugget", "kelp", "lapis_lazuli",
				"magma_cream", "melon_slice", "netherite_scrap", "phantom_membrane", "poisonous_potato", "potato", "prismarine_crystals", "prismarine_shard",
				"pufferfish", "quartz", "rabbit_foot", "raw_copper", "raw_gold", "raw_iron", "redstone", "rotten_flesh", "salmon", "scute", "slime_ball", "sugar",
				"sweet_berries", "tropical_fish", "leather", "gold_ingot", "oak_planks", "spruce_planks", "birch_planks", "jungle_planks", "acacia_planks",
				"dark_oak_planks", "mangrove_planks", "cherry_planks", "bamboo_planks", "crimson_planks", "warped_planks", "green_wool", "black_wool", "white_wool",
				"barrel", "lead", "bucket" })
			registerItem(name, new Item(new Item.Properties()));
		registerItem("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE)));
		registerItem("enchanted_golden_apple", new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
		registerItem("nether_star", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
		registerItem("snowball", new Item(new Item.Properties().m_41487_(16)));
		registerItem("honey_bottle", new Item(new Item.Properties().m_41487_(16)));
		for (String name : new String[] { "water_bucket", "lava_bucket", "milk_bucket" })
			registerItem(name, new Item(new Item.Properties().m_41487_(1)));
	}

	private static Item registerBlock(String name, BlockItem item) {
		return registerItem(name, item);
	}

	private static Item registerItem(String name, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
		return item;
	}
}
