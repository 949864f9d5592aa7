/*
 * Declares every block this mod adds and queues each one for creation in the game's block registry
 * under the moreblox namespace. A single DeferredRegister holds lazy suppliers. Each public
 * RegistryObject field is a handle that starts empty and is filled once the block registry event
 * runs and its supplier builds the block. The blocks are two tables plus a family of barrels, and
 * every open barrel path such as apple_barrel has a twin prefixed with closed_, such as
 * closed_apple_barrel. A nested client-only subscriber passes the colour-handler registration
 * events to the water-bucket barrel class, so those hooks exist only on the client.
 */
package net.rensavo.moreblox.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.moreblox.block.AmethystShardBarrelBlock;
import net.rensavo.moreblox.block.AppleBarrelBlock;
import net.rensavo.moreblox.block.BakedPotatoBarrelBlock;
import net.rensavo.moreblox.block.BeetrootBarrelBlock;
import net.rensavo.moreblox.block.BlazePowderBarrelBlock;
import net.rensavo.moreblox.block.BoneMealBarrelBlock;
import net.rensavo.moreblox.block.CarrotBarrelBlock;
import net.rensavo.moreblox.block.CartTableBlock;
import net.rensavo.moreblox.block.CharcoalBarrelBlock;
import net.rensavo.moreblox.block.ChorusFruitBarrelBlock;
import net.rensavo.moreblox.block.ClayBallBarrelBlock;
import net.rensavo.moreblox.block.ClosedAmethystShardBarrelBlock;
import net.rensavo.moreblox.block.ClosedAppleBarrelBlock;
import net.rensavo.moreblox.block.ClosedBakedPotatoBarrelBlock;
import net.rensavo.moreblox.block.ClosedBeetrootBarrelBlock;
import net.rensavo.moreblox.block.ClosedBlazePowderBarrelBlock;
import net.rensavo.moreblox.block.ClosedBoneMealBarrelBlock;
import net.rensavo.moreblox.block.ClosedCarrotBarrelBlock;
import net.rensavo.moreblox.block.ClosedCharcoalBarrelBlock;
import net.rensavo.moreblox.block.ClosedChorusFruitBarrelBlock;
import net.rensavo.moreblox.block.ClosedClayBallBarrelBlock;
import net.rensavo.moreblox.block.ClosedCoalBarrelBlock;
import net.rensavo.moreblox.block.ClosedCocoaBeansBarrelBlock;
import net.rensavo.moreblox.block.ClosedDiamondBarrelBlock;
import net.rensavo.moreblox.block.ClosedEchoShardBarrelBlock;
import net.rensavo.moreblox.block.ClosedEmeraldBarrelBlock;
import net.rensavo.moreblox.block.ClosedEmptyBarrelBlock;
import net.rensavo.moreblox.block.ClosedEnchantedGoldenAppleBarrelBlock;
import net.rensavo.moreblox.block.ClosedFeatherBarrelBlock;
import net.rensavo.moreblox.block.ClosedFlintBarrelBlock;
import net.rensavo.moreblox.block.ClosedGhastTearBarrelBlock;
import net.rensavo.moreblox.block.ClosedGlisteringMelonSliceBarrelBlock;
import net.rensavo.moreblox.block.ClosedGlowBerryBarrelBlock;
import net.rensavo.moreblox.block.ClosedGlowInkSacBarrelBlock;
import net.rensavo.moreblox.block.ClosedGlowstoneDustBarrelBlock;
import net.rensavo.moreblox.block.ClosedGoldNuggetBarrelBlock;
import net.rensavo.moreblox.block.ClosedGoldenAppleBarrelBlock;
import net.rensavo.moreblox.block.ClosedGoldenCarrotBarrelBlock;
import net.rensavo.moreblox.block.ClosedGunpowderBarrelBlock;
import net.rensavo.moreblox.block.ClosedHoneyBottleBarrelBlock;
import net.rensavo.moreblox.block.ClosedHoneycombBarrelBlock;
import net.rensavo.moreblox.block.ClosedInkSacBarrelBlock;
import net.rensavo.moreblox.block.ClosedIronNuggetBarrelBlock;
import net.rensavo.moreblox.block.ClosedKelpBarrelBlock;
import net.rensavo.moreblox.block.ClosedLapisLazuliBarrelBlock;
import net.rensavo.moreblox.block.ClosedLavaBucketBarrelBlock;
import net.rensavo.moreblox.block.ClosedMagmaCreamBarrelBlock;
import net.rensavo.moreblox.block.ClosedMelonSliceBarrelBlock;
import net.rensavo.moreblox.block.ClosedMilkBucketBarrelBlock;
import net.rensavo.moreblox.block.ClosedNetherStarBarrelBlock;
import net.rensavo.moreblox.block.ClosedNetheriteScrapBarrelBlock;
import net.rensavo.moreblox.block.ClosedPhantomMembraneBarrelBlock;
import net.rensavo.moreblox.block.ClosedPoisonousPotatoBarrelBlock;
import net.rensavo.moreblox.block.ClosedPotatoBarrelBlock;
import net.rensavo.moreblox.block.ClosedPrismarineCrystalBarrelBlock;
import net.rensavo.moreblox.block.ClosedPrismarineShardBarrelBlock;
import net.rensavo.moreblox.block.ClosedPufferfishBarrelBlock;
import net.rensavo.moreblox.block.ClosedQuartzBarrelBlock;
import net.rensavo.moreblox.block.ClosedRabbitFootBarrelBlock;
import net.rensavo.moreblox.block.ClosedRawCodBarrelBlock;
import net.rensavo.moreblox.block.ClosedRawCopperBarrelBlock;
import net.rensavo.moreblox.block.ClosedRawGoldBarrelBlock;
import net.rensavo.moreblox.block.ClosedRawIronBarrelBlock;
import net.rensavo.moreblox.block.ClosedRawSalmonBarrelBlock;
import net.rensavo.moreblox.block.ClosedRedstoneBarrelBlock;
import net.rensavo.moreblox.block.ClosedRottenFleshBarrelBlock;
import net.rensavo.moreblox.block.ClosedScuteBarrelBlock;
import net.rensavo.moreblox.block.ClosedSlimeballBarrelBlock;
import net.rensavo.moreblox.block.ClosedSnowballBarrelBlock;
import net.rensavo.moreblox.block.ClosedSugarBarrelBlock;
import net.rensavo.moreblox.block.ClosedSweetBerryBarrelBlock;
import net.rensavo.moreblox.block.ClosedTropicalFishBarrelBlock;
import net.rensavo.moreblox.block.ClosedWaterBucketBarrelBlock;
import net.rensavo.moreblox.block.ClosedWheatBarrelBlock;
import net.rensavo.moreblox.block.CoalBarrelBlock;
import net.rensavo.moreblox.block.CocoaBeansBarrelBlock;
import net.rensavo.moreblox.block.DiamondBarrelBlock;
import net.rensavo.moreblox.block.EchoShardBarrelBlock;
import net.rensavo.moreblox.block.EmeraldBarrelBlock;
import net.rensavo.moreblox.block.EmptyBarrelBlock;
import net.rensavo.moreblox.block.EnchantedGoldenAppleBarrelBlock;
import net.rensavo.moreblox.block.FeatherBarrelBlock;
import net.rensavo.moreblox.block.FlintBarrelBlock;
import net.rensavo.moreblox.block.GhastTearBarrelBlock;
import net.rensavo.moreblox.block.GlisteringMelonSliceBarrelBlock;
import net.rensavo.moreblox.block.GlowBerryBarrelBlock;
import net.rensavo.moreblox.block.GlowInkSacBarrelBlock;
import net.rensavo.moreblox.block.GlowstoneDustBarrelBlock;
import net.rensavo.moreblox.block.GoldNuggetBarrelBlock;
import net.rensavo.moreblox.block.GoldenAppleBarrelBlock;
import net.rensavo.moreblox.block.GoldenCarrotBarrelBlock;
import net.rensavo.moreblox.block.GunpowderBarrelBlock;
import net.rensavo.moreblox.block.HoneyBottleBarrelBlock;
import net.rensavo.moreblox.block.HoneycombBarrelBlock;
import net.rensavo.moreblox.block.InkSacBarrelBlock;
import net.rensavo.moreblox.block.IronNuggetBarrelBlock;
import net.rensavo.moreblox.block.KelpBarrelBlock;
import net.rensavo.moreblox.block.LapisLazuliBarrelBlock;
import net.rensavo.moreblox.block.LavaBucketBarrelBlock;
import net.rensavo.moreblox.block.MagmaCreamBarrelBlock;
import net.rensavo.moreblox.block.MelonSliceBarrelBlock;
import net.rensavo.moreblox.block.MilkBucketBarrelBlock;
import net.rensavo.moreblox.block.NetherStarBarrelBlock;
import net.rensavo.moreblox.block.NetheriteScrapBarrelBlock;
import net.rensavo.moreblox.block.PhantomMembraneBarrelBlock;
import net.rensavo.moreblox.block.PoisonousPotatoBarrelBlock;
import net.rensavo.moreblox.block.PotatoBarrelBlock;
import net.rensavo.moreblox.block.PrismarineCrystalBarrelBlock;
import net.rensavo.moreblox.block.PrismarineShardBarrelBlock;
import net.rensavo.moreblox.block.PufferfishBarrelBlock;
import net.rensavo.moreblox.block.QuartzBarrelBlock;
import net.rensavo.moreblox.block.RabbitFootBarrelBlock;
import net.rensavo.moreblox.block.RawCodBarrelBlock;
import net.rensavo.moreblox.block.RawCopperBarrelBlock;
import net.rensavo.moreblox.block.RawGoldBarrelBlock;
import net.rensavo.moreblox.block.RawIronBarrelBlock;
import net.rensavo.moreblox.block.RawSalmonBarrelBlock;
import net.rensavo.moreblox.block.RedstoneBarrelBlock;
import net.rensavo.moreblox.block.RottenFleshBarrelBlock;
import net.rensavo.moreblox.block.ScuteBarrelBlock;
import net.rensavo.moreblox.block.SlimeballBarrelBlock;
import net.rensavo.moreblox.block.SnowballBarrelBlock;
import net.rensavo.moreblox.block.StorageTableBlock;
import net.rensavo.moreblox.block.SugarBarrelBlock;
import net.rensavo.moreblox.block.SweetBerryBarrelBlock;
import net.rensavo.moreblox.block.TropicalFishBarrelBlock;
import net.rensavo.moreblox.block.WaterBucketBarrelBlock;
import net.rensavo.moreblox.block.WheatBarrelBlock;

/**
 * Holds only static state: the register and the handles it returns, all created during class
 * initialisation in declaration order. Loading this class creates no Block objects. Each supplier
 * runs later, once, when Forge fires the block registry event for this register. Calling get() on
 * any field before that point fails, so code that runs early should test isPresent() first.
 */
public class MorebloxModBlocks {
	/**
	 * The namespace string becomes the first half of every id here, so the path storage_table
	 * becomes moreblox:storage_table. Asset and data files for these blocks are looked up under
	 * that same namespace. The register queues entries but registers nothing until it is attached
	 * to the mod event bus, so every field below stays empty without that step.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "moreblox");
	/**
	 * Each register call adds a path to the register's queue, and a path that is already queued
	 * throws at class load. The path must also be a valid Minecraft id: lowercase letters, digits
	 * and the characters _ - . / only, otherwise building the id throws. Models, blockstates, loot
	 * tables and language keys are found by this path, e.g.
	 * assets/moreblox/blockstates/storage_table.json. Renaming a path therefore orphans those
	 * files, and saved worlds that store the old id lose the block.
	 */
	public static final RegistryObject<Block> STORAGE_TABLE = REGISTRY.register("storage_table", () -> new StorageTableBlock());
	/**
	 * The lambda builds a fresh block only when the registry asks for it, which keeps construction
	 * inside the registration window. Writing new CartTableBlock() directly here would build the
	 * block at class load instead, before the registry is ready to receive it.
	 */
	public static final RegistryObject<Block> CART_TABLE = REGISTRY.register("cart_table", () -> new CartTableBlock());
	/**
	 * The open barrels start here and run down to the honey bottle entry. Every open path in that
	 * run has a partner below carrying the closed_ prefix, starting with closed_empty_barrel. The
	 * field type is RegistryObject<Block> rather than the subclass, so get() returns a plain
	 * Block, and a caller that needs EmptyBarrelBlock-specific members must cast the result.
	 */
	public static final RegistryObject<Block> EMPTY_BARREL = REGISTRY.register("empty_barrel", () -> new EmptyBarrelBlock());
	/**
	 * The food barrels keep related items next to each other, e.g. apple, golden apple, enchanted
	 * golden apple. That grouping only changes declaration order, and the register keeps its
	 * entries in that order, so it is also the order in which the suppliers are called.
	 */
	public static final RegistryObject<Block> APPLE_BARREL = REGISTRY.register("apple_barrel", () -> new AppleBarrelBlock());
	public static final RegistryObject<Block> GOLDEN_APPLE_BARREL = REGISTRY.register("golden_apple_barrel", () -> new GoldenAppleBarrelBlock());
	public static final RegistryObject<Block> ENCHANTED_GOLDEN_APPLE_BARREL = REGISTRY.register("enchanted_golden_apple_barrel", () -> new EnchantedGoldenAppleBarrelBlock());
	/**
	 * The potato, baked potato and poisonous potato barrels are separate block classes and
	 * separate ids. The game treats them as unrelated blocks, so nothing here ties one potato
	 * variant to another.
	 */
	public static final RegistryObject<Block> POTATO_BARREL = REGISTRY.register("potato_barrel", () -> new PotatoBarrelBlock());
	public static final RegistryObject<Block> BAKED_POTATO_BARREL = REGISTRY.register("baked_potato_barrel", () -> new BakedPotatoBarrelBlock());
	public static final RegistryObject<Block> POISONOUS_POTATO_BARREL = REGISTRY.register("poisonous_potato_barrel", () -> new PoisonousPotatoBarrelBlock());
	public static final RegistryObject<Block> CARROT_BARREL = REGISTRY.register("carrot_barrel", () -> new CarrotBarrelBlock());
	public static final RegistryObject<Block> GOLDEN_CARROT_BARREL = REGISTRY.register("golden_carrot_barrel", () -> new GoldenCarrotBarrelBlock());
	public static final RegistryObject<Block> BEETROOT_BARREL = REGISTRY.register("beetroot_barrel", () -> new BeetrootBarrelBlock());
	public static final RegistryObject<Block> WHEAT_BARREL = REGISTRY.register("wheat_barrel", () -> new WheatBarrelBlock());
	public static final RegistryObject<Block> KELP_BARREL = REGISTRY.register("kelp_barrel", () -> new KelpBarrelBlock());
	public static final RegistryObject<Block> COCOA_BEANS_BARREL = REGISTRY.register("cocoa_beans_barrel", () -> new CocoaBeansBarrelBlock());
	public static final RegistryObject<Block> SWEET_BERRY_BARREL = REGISTRY.register("sweet_berry_barrel", () -> new SweetBerryBarrelBlock());
	public static final RegistryObject<Block> GLOW_BERRY_BARREL = REGISTRY.register("glow_berry_barrel", () -> new GlowBerryBarrelBlock());
	public static final RegistryObject<Block> MELON_SLICE_BARREL = REGISTRY.register("melon_slice_barrel", () -> new MelonSliceBarrelBlock());
	public static final RegistryObject<Block> GLISTERING_MELON_SLICE_BARREL = REGISTRY.register("glistering_melon_slice_barrel", () -> new GlisteringMelonSliceBarrelBlock());
	/**
	 * The fish barrels sit together in this list, but in the closed list their twins come last.
	 * Match open and closed entries by path, never by their position in the two lists.
	 */
	public static final RegistryObject<Block> RAW_COD_BARREL = REGISTRY.register("raw_cod_barrel", () -> new RawCodBarrelBlock());
	public static final RegistryObject<Block> RAW_SALMON_BARREL = REGISTRY.register("raw_salmon_barrel", () -> new RawSalmonBarrelBlock());
	public static final RegistryObject<Block> PUFFERFISH_BARREL = REGISTRY.register("pufferfish_barrel", () -> new PufferfishBarrelBlock());
	public static final RegistryObject<Block> TROPICAL_FISH_BARREL = REGISTRY.register("tropical_fish_barrel", () -> new TropicalFishBarrelBlock());
	public static final RegistryObject<Block> HONEYCOMB_BARREL = REGISTRY.register("honeycomb_barrel", () -> new HoneycombBarrelBlock());
	/**
	 * The crafting and ore materials start here. Each entry still follows the same pattern of one
	 * path string, one class and one upper-case field whose name mirrors the path. Keeping field
	 * name and path in step lets a maintainer find the files for a field by lowercasing its name.
	 */
	public static final RegistryObject<Block> FLINT_BARREL = REGISTRY.register("flint_barrel", () -> new FlintBarrelBlock());
	public static final RegistryObject<Block> LAPIS_LAZULI_BARREL = REGISTRY.register("lapis_lazuli_barrel", () -> new LapisLazuliBarrelBlock());
	public static final RegistryObject<Block> COAL_BARREL = REGISTRY.register("coal_barrel", () -> new CoalBarrelBlock());
	public static final RegistryObject<Block> CHARCOAL_BARREL = REGISTRY.register("charcoal_barrel", () -> new CharcoalBarrelBlock());
	public static final RegistryObject<Block> RAW_IRON_BARREL = REGISTRY.register("raw_iron_barrel", () -> new RawIronBarrelBlock());
	public static final RegistryObject<Block> RAW_GOLD_BARREL = REGISTRY.register("raw_gold_barrel", () -> new RawGoldBarrelBlock());
	public static final RegistryObject<Block> RAW_COPPER_BARREL = REGISTRY.register("raw_copper_barrel", () -> new RawCopperBarrelBlock());
	public static final RegistryObject<Block> CLAY_BALL_BARREL = REGISTRY.register("clay_ball_barrel", () -> new ClayBallBarrelBlock());
	public static final RegistryObject<Block> AMETHYST_SHARD_BARREL = REGISTRY.register("amethyst_shard_barrel", () -> new AmethystShardBarrelBlock());
	/**
	 * The diamond, emerald and quartz barrels differ from the food barrels only in the class the
	 * supplier constructs. Any difference in behaviour lives in that block class, not in how it is
	 * registered.
	 */
	public static final RegistryObject<Block> DIAMOND_BARREL = REGISTRY.register("diamond_barrel", () -> new DiamondBarrelBlock());
	public static final RegistryObject<Block> EMERALD_BARREL = REGISTRY.register("emerald_barrel", () -> new EmeraldBarrelBlock());
	public static final RegistryObject<Block> QUARTZ_BARREL = REGISTRY.register("quartz_barrel", () -> new QuartzBarrelBlock());
	public static final RegistryObject<Block> PRISMARINE_CRYSTAL_BARREL = REGISTRY.register("prismarine_crystal_barrel", () -> new PrismarineCrystalBarrelBlock());
	public static final RegistryObject<Block> PRISMARINE_SHARD_BARREL = REGISTRY.register("prismarine_shard_barrel", () -> new PrismarineShardBarrelBlock());
	public static final RegistryObject<Block> NETHERITE_SCRAP_BARREL = REGISTRY.register("netherite_scrap_barrel", () -> new NetheriteScrapBarrelBlock());
	public static final RegistryObject<Block> NETHER_STAR_BARREL = REGISTRY.register("nether_star_barrel", () -> new NetherStarBarrelBlock());
	public static final RegistryObject<Block> ECHO_SHARD_BARREL = REGISTRY.register("echo_shard_barrel", () -> new EchoShardBarrelBlock());
	/**
	 * The nugget, dust and mob-drop barrels continue the open list. The closed list declares the
	 * same items in a different order, so adding an item means editing both runs independently and
	 * checking that the closed_ twin exists.
	 */
	public static final RegistryObject<Block> IRON_NUGGET_BARREL = REGISTRY.register("iron_nugget_barrel", () -> new IronNuggetBarrelBlock());
	public static final RegistryObject<Block> GOLD_NUGGET_BARREL = REGISTRY.register("gold_nugget_barrel", () -> new GoldNuggetBarrelBlock());
	public static final RegistryObject<Block> GHAST_TEAR_BARREL = REGISTRY.register("ghast_tear_barrel", () -> new GhastTearBarrelBlock());
	public static final RegistryObject<Block> SUGAR_BARREL = REGISTRY.register("sugar_barrel", () -> new SugarBarrelBlock());
	public static final RegistryObject<Block> GLOWSTONE_DUST_BARREL = REGISTRY.register("glowstone_dust_barrel", () -> new GlowstoneDustBarrelBlock());
	public static final RegistryObject<Block> REDSTONE_BARREL = REGISTRY.register("redstone_barrel", () -> new RedstoneBarrelBlock());
	public static final RegistryObject<Block> GUNPOWDER_BARREL = REGISTRY.register("gunpowder_barrel", () -> new GunpowderBarrelBlock());
	public static final RegistryObject<Block> INK_SAC_BARREL = REGISTRY.register("ink_sac_barrel", () -> new InkSacBarrelBlock());
	public static final RegistryObject<Block> GLOW_INK_SAC_BARREL = REGISTRY.register("glow_ink_sac_barrel", () -> new GlowInkSacBarrelBlock());
	public static final RegistryObject<Block> SLIMEBALL_BARREL = REGISTRY.register("slimeball_barrel", () -> new SlimeballBarrelBlock());
	public static final RegistryObject<Block> MAGMA_CREAM_BARREL = REGISTRY.register("magma_cream_barrel", () -> new MagmaCreamBarrelBlock());
	public static final RegistryObject<Block> ROTTEN_FLESH_BARREL = REGISTRY.register("rotten_flesh_barrel", () -> new RottenFleshBarrelBlock());
	public static final RegistryObject<Block> BLAZE_POWDER_BARREL = REGISTRY.register("blaze_powder_barrel", () -> new BlazePowderBarrelBlock());
	public static final RegistryObject<Block> SNOWBALL_BARREL = REGISTRY.register("snowball_barrel", () -> new SnowballBarrelBlock());
	public static final RegistryObject<Block> BONE_MEAL_BARREL = REGISTRY.register("bone_meal_barrel", () -> new BoneMealBarrelBlock());
	public static final RegistryObject<Block> FEATHER_BARREL = REGISTRY.register("feather_barrel", () -> new FeatherBarrelBlock());
	public static final RegistryObject<Block> RABBIT_FOOT_BARREL = REGISTRY.register("rabbit_foot_barrel", () -> new RabbitFootBarrelBlock());
	public static final RegistryObject<Block> SCUTE_BARREL = REGISTRY.register("scute_barrel", () -> new ScuteBarrelBlock());
	public static final RegistryObject<Block> CHORUS_FRUIT_BARREL = REGISTRY.register("chorus_fruit_barrel", () -> new ChorusFruitBarrelBlock());
	public static final RegistryObject<Block> PHANTOM_MEMBRANE_BARREL = REGISTRY.register("phantom_membrane_barrel", () -> new PhantomMembraneBarrelBlock());
	/**
	 * Its class is the only one called from ClientSideHandler below. Its static blockColorLoad and
	 * itemColorLoad methods must keep accepting the two colour event types, or the forwarding
	 * calls stop compiling.
	 */
	public static final RegistryObject<Block> WATER_BUCKET_BARREL = REGISTRY.register("water_bucket_barrel", () -> new WaterBucketBarrelBlock());
	/**
	 * The lava and milk bucket barrels have their own classes and are not named in
	 * ClientSideHandler, so no colour hook is forwarded for them from this file.
	 */
	public static final RegistryObject<Block> LAVA_BUCKET_BARREL = REGISTRY.register("lava_bucket_barrel", () -> new LavaBucketBarrelBlock());
	public static final RegistryObject<Block> MILK_BUCKET_BARREL = REGISTRY.register("milk_bucket_barrel", () -> new MilkBucketBarrelBlock());
	/**
	 * The honey bottle barrel closes the open run. The next entry begins the closed run, and every
	 * path from there on starts with closed_.
	 */
	public static final RegistryObject<Block> HONEY_BOTTLE_BARREL = REGISTRY.register("honey_bottle_barrel", () -> new HoneyBottleBarrelBlock());
	/**
	 * The closed barrels are registered as blocks in their own right, each with its own class and
	 * id. A world can therefore hold an open and a closed barrel of the same contents as two
	 * distinct block types, and the game never converts one into the other through this
	 * registration.
	 */
	public static final RegistryObject<Block> CLOSED_EMPTY_BARREL = REGISTRY.register("closed_empty_barrel", () -> new ClosedEmptyBarrelBlock());
	public static final RegistryObject<Block> CLOSED_APPLE_BARREL = REGISTRY.register("closed_apple_barrel", () -> new ClosedAppleBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GOLDEN_APPLE_BARREL = REGISTRY.register("closed_golden_apple_barrel", () -> new ClosedGoldenAppleBarrelBlock());
	public static final RegistryObject<Block> CLOSED_ENCHANTED_GOLDEN_APPLE_BARREL = REGISTRY.register("closed_enchanted_golden_apple_barrel", () -> new ClosedEnchantedGoldenAppleBarrelBlock());
	/**
	 * The closed potato, baked potato, carrot and golden carrot barrels come before the poisonous
	 * potato here, unlike the open order. Declaration order only affects the order of
	 * registration, not the ids, so reordering these lines is harmless as long as no path is
	 * repeated.
	 */
	public static final RegistryObject<Block> CLOSED_POTATO_BARREL = REGISTRY.register("closed_potato_barrel", () -> new ClosedPotatoBarrelBlock());
	public static final RegistryObject<Block> CLOSED_BAKED_POTATO_BARREL = REGISTRY.register("closed_baked_potato_barrel", () -> new ClosedBakedPotatoBarrelBlock());
	public static final RegistryObject<Block> CLOSED_CARROT_BARREL = REGISTRY.register("closed_carrot_barrel", () -> new ClosedCarrotBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GOLDEN_CARROT_BARREL = REGISTRY.register("closed_golden_carrot_barrel", () -> new ClosedGoldenCarrotBarrelBlock());
	public static final RegistryObject<Block> CLOSED_POISONOUS_POTATO_BARREL = REGISTRY.register("closed_poisonous_potato_barrel", () -> new ClosedPoisonousPotatoBarrelBlock());
	public static final RegistryObject<Block> CLOSED_BEETROOT_BARREL = REGISTRY.register("closed_beetroot_barrel", () -> new ClosedBeetrootBarrelBlock());
	public static final RegistryObject<Block> CLOSED_WHEAT_BARREL = REGISTRY.register("closed_wheat_barrel", () -> new ClosedWheatBarrelBlock());
	public static final RegistryObject<Block> CLOSED_KELP_BARREL = REGISTRY.register("closed_kelp_barrel", () -> new ClosedKelpBarrelBlock());
	/**
	 * The closed sugar barrel appears among the crops here, while its open twin sits with the
	 * dusts above. That is one example of why pairs have to be found by path rather than by
	 * position.
	 */
	public static final RegistryObject<Block> CLOSED_SUGAR_BARREL = REGISTRY.register("closed_sugar_barrel", () -> new ClosedSugarBarrelBlock());
	public static final RegistryObject<Block> CLOSED_SWEET_BERRY_BARREL = REGISTRY.register("closed_sweet_berry_barrel", () -> new ClosedSweetBerryBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GLOW_BERRY_BARREL = REGISTRY.register("closed_glow_berry_barrel", () -> new ClosedGlowBerryBarrelBlock());
	public static final RegistryObject<Block> CLOSED_HONEYCOMB_BARREL = REGISTRY.register("closed_honeycomb_barrel", () -> new ClosedHoneycombBarrelBlock());
	public static final RegistryObject<Block> CLOSED_INK_SAC_BARREL = REGISTRY.register("closed_ink_sac_barrel", () -> new ClosedInkSacBarrelBlock());
	public static final RegistryObject<Block> CLOSED_FEATHER_BARREL = REGISTRY.register("closed_feather_barrel", () -> new ClosedFeatherBarrelBlock());
	public static final RegistryObject<Block> CLOSED_FLINT_BARREL = REGISTRY.register("closed_flint_barrel", () -> new ClosedFlintBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GUNPOWDER_BARREL = REGISTRY.register("closed_gunpowder_barrel", () -> new ClosedGunpowderBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GLOWSTONE_DUST_BARREL = REGISTRY.register("closed_glowstone_dust_barrel", () -> new ClosedGlowstoneDustBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GLOW_INK_SAC_BARREL = REGISTRY.register("closed_glow_ink_sac_barrel", () -> new ClosedGlowInkSacBarrelBlock());
	/**
	 * The closed raw ore and gem barrels follow. Each one constructs a dedicated
	 * Closed…BarrelBlock class rather than reusing the open class with a flag, so a change to an
	 * open barrel's behaviour does not reach its closed twin unless that class is changed too.
	 */
	public static final RegistryObject<Block> CLOSED_RAW_IRON_BARREL = REGISTRY.register("closed_raw_iron_barrel", () -> new ClosedRawIronBarrelBlock());
	public static final RegistryObject<Block> CLOSED_RAW_GOLD_BARREL = REGISTRY.register("closed_raw_gold_barrel", () -> new ClosedRawGoldBarrelBlock());
	public static final RegistryObject<Block> CLOSED_RAW_COPPER_BARREL = REGISTRY.register("closed_raw_copper_barrel", () -> new ClosedRawCopperBarrelBlock());
	public static final RegistryObject<Block> CLOSED_DIAMOND_BARREL = REGISTRY.register("closed_diamond_barrel", () -> new ClosedDiamondBarrelBlock());
	public static final RegistryObject<Block> CLOSED_LAPIS_LAZULI_BARREL = REGISTRY.register("closed_lapis_lazuli_barrel", () -> new ClosedLapisLazuliBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GOLD_NUGGET_BARREL = REGISTRY.register("closed_gold_nugget_barrel", () -> new ClosedGoldNuggetBarrelBlock());
	public static final RegistryObject<Block> CLOSED_IRON_NUGGET_BARREL = REGISTRY.register("closed_iron_nugget_barrel", () -> new ClosedIronNuggetBarrelBlock());
	public static final RegistryObject<Block> CLOSED_EMERALD_BARREL = REGISTRY.register("closed_emerald_barrel", () -> new ClosedEmeraldBarrelBlock());
	public static final RegistryObject<Block> CLOSED_AMETHYST_SHARD_BARREL = REGISTRY.register("closed_amethyst_shard_barrel", () -> new ClosedAmethystShardBarrelBlock());
	public static final RegistryObject<Block> CLOSED_COAL_BARREL = REGISTRY.register("closed_coal_barrel", () -> new ClosedCoalBarrelBlock());
	public static final RegistryObject<Block> CLOSED_CHARCOAL_BARREL = REGISTRY.register("closed_charcoal_barrel", () -> new ClosedCharcoalBarrelBlock());
	public static final RegistryObject<Block> CLOSED_SLIMEBALL_BARREL = REGISTRY.register("closed_slimeball_barrel", () -> new ClosedSlimeballBarrelBlock());
	public static final RegistryObject<Block> CLOSED_BONE_MEAL_BARREL = REGISTRY.register("closed_bone_meal_barrel", () -> new ClosedBoneMealBarrelBlock());
	public static final RegistryObject<Block> CLOSED_COCOA_BEANS_BARREL = REGISTRY.register("closed_cocoa_beans_barrel", () -> new ClosedCocoaBeansBarrelBlock());
	public static final RegistryObject<Block> CLOSED_REDSTONE_BARREL = REGISTRY.register("closed_redstone_barrel", () -> new ClosedRedstoneBarrelBlock());
	public static final RegistryObject<Block> CLOSED_ECHO_SHARD_BARREL = REGISTRY.register("closed_echo_shard_barrel", () -> new ClosedEchoShardBarrelBlock());
	public static final RegistryObject<Block> CLOSED_QUARTZ_BARREL = REGISTRY.register("closed_quartz_barrel", () -> new ClosedQuartzBarrelBlock());
	public static final RegistryObject<Block> CLOSED_NETHERITE_SCRAP_BARREL = REGISTRY.register("closed_netherite_scrap_barrel", () -> new ClosedNetheriteScrapBarrelBlock());
	public static final RegistryObject<Block> CLOSED_PRISMARINE_CRYSTAL_BARREL = REGISTRY.register("closed_prismarine_crystal_barrel", () -> new ClosedPrismarineCrystalBarrelBlock());
	/**
	 * The closed water bucket barrel constructs ClosedWaterBucketBarrelBlock, a class that
	 * ClientSideHandler never calls. Any colour hook for the closed variant therefore has to come
	 * from code other than the two forwarding calls below.
	 */
	public static final RegistryObject<Block> CLOSED_WATER_BUCKET_BARREL = REGISTRY.register("closed_water_bucket_barrel", () -> new ClosedWaterBucketBarrelBlock());
	public static final RegistryObject<Block> CLOSED_LAVA_BUCKET_BARREL = REGISTRY.register("closed_lava_bucket_barrel", () -> new ClosedLavaBucketBarrelBlock());
	public static final RegistryObject<Block> CLOSED_PRISMARINE_SHARD_BARREL = REGISTRY.register("closed_prismarine_shard_barrel", () -> new ClosedPrismarineShardBarrelBlock());
	public static final RegistryObject<Block> CLOSED_SNOWBALL_BARREL = REGISTRY.register("closed_snowball_barrel", () -> new ClosedSnowballBarrelBlock());
	public static final RegistryObject<Block> CLOSED_ROTTEN_FLESH_BARREL = REGISTRY.register("closed_rotten_flesh_barrel", () -> new ClosedRottenFleshBarrelBlock());
	public static final RegistryObject<Block> CLOSED_BLAZE_POWDER_BARREL = REGISTRY.register("closed_blaze_powder_barrel", () -> new ClosedBlazePowderBarrelBlock());
	public static final RegistryObject<Block> CLOSED_CLAY_BALL_BARREL = REGISTRY.register("closed_clay_ball_barrel", () -> new ClosedClayBallBarrelBlock());
	public static final RegistryObject<Block> CLOSED_RABBIT_FOOT_BARREL = REGISTRY.register("closed_rabbit_foot_barrel", () -> new ClosedRabbitFootBarrelBlock());
	public static final RegistryObject<Block> CLOSED_SCUTE_BARREL = REGISTRY.register("closed_scute_barrel", () -> new ClosedScuteBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GHAST_TEAR_BARREL = REGISTRY.register("closed_ghast_tear_barrel", () -> new ClosedGhastTearBarrelBlock());
	public static final RegistryObject<Block> CLOSED_CHORUS_FRUIT_BARREL = REGISTRY.register("closed_chorus_fruit_barrel", () -> new ClosedChorusFruitBarrelBlock());
	public static final RegistryObject<Block> CLOSED_MAGMA_CREAM_BARREL = REGISTRY.register("closed_magma_cream_barrel", () -> new ClosedMagmaCreamBarrelBlock());
	public static final RegistryObject<Block> CLOSED_NETHER_STAR_BARREL = REGISTRY.register("closed_nether_star_barrel", () -> new ClosedNetherStarBarrelBlock());
	public static final RegistryObject<Block> CLOSED_PHANTOM_MEMBRANE_BARREL = REGISTRY.register("closed_phantom_membrane_barrel", () -> new ClosedPhantomMembraneBarrelBlock());
	public static final RegistryObject<Block> CLOSED_MELON_SLICE_BARREL = REGISTRY.register("closed_melon_slice_barrel", () -> new ClosedMelonSliceBarrelBlock());
	public static final RegistryObject<Block> CLOSED_GLISTERING_MELON_SLICE_BARREL = REGISTRY.register("closed_glistering_melon_slice_barrel", () -> new ClosedGlisteringMelonSliceBarrelBlock());
	public static final RegistryObject<Block> CLOSED_MILK_BUCKET_BARREL = REGISTRY.register("closed_milk_bucket_barrel", () -> new ClosedMilkBucketBarrelBlock());
	/**
	 * The closed honey bottle barrel is not last here, because the closed list ends with the four
	 * fish barrels. Code or data that assumes both runs end on the same item would pair the wrong
	 * blocks.
	 */
	public static final RegistryObject<Block> CLOSED_HONEY_BOTTLE_BARREL = REGISTRY.register("closed_honey_bottle_barrel", () -> new ClosedHoneyBottleBarrelBlock());
	public static final RegistryObject<Block> CLOSED_RAW_COD_BARREL = REGISTRY.register("closed_raw_cod_barrel", () -> new ClosedRawCodBarrelBlock());
	public static final RegistryObject<Block> CLOSED_RAW_SALMON_BARREL = REGISTRY.register("closed_raw_salmon_barrel", () -> new ClosedRawSalmonBarrelBlock());
	public static final RegistryObject<Block> CLOSED_PUFFERFISH_BARREL = REGISTRY.register("closed_pufferfish_barrel", () -> new ClosedPufferfishBarrelBlock());
	/**
	 * This is the last registration. Any new block must be added as another static field in this
	 * class so that it is queued before the register is attached to the event bus, because a field
	 * declared elsewhere and initialised later may miss the registry event.
	 */
	public static final RegistryObject<Block> CLOSED_TROPICAL_FISH_BARREL = REGISTRY.register("closed_tropical_fish_barrel", () -> new ClosedTropicalFishBarrelBlock());

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSideHandler {
		/**
		 * This handler fires while the client builds its block colour table at start-up. It
		 * forwards the event unchanged, so the water-bucket barrel class registers whatever block
		 * tint it supplies here. Any other block that needs a tint must add its own call inside
		 * this method.
		 */
		@SubscribeEvent
		public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
			// Delegating to a static method on the block class keeps the tint logic next to the
			// block it colours. That method must stay static and must take exactly this event
			// type.
			WaterBucketBarrelBlock.blockColorLoad(event);
		}

		/**
		 * The item colour table is separate from the block colour table, and a handler registered
		 * for a block does not apply to item stacks. A tint for the barrel's item form therefore
		 * needs this second registration on its own event.
		 */
		@SubscribeEvent
		public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
			// This forwards the item event to the same class as the block event above, so the
			// water-bucket barrel owns both halves of its colour setup. If that class drops either
			// method, the matching call here has to be removed too.
			WaterBucketBarrelBlock.itemColorLoad(event);
		}
	}
}
