/*
 * Declares the block entity types of the moreblox namespace and queues each one on a Forge
 * DeferredRegister, so the game builds it during registry loading rather than when this class
 * loads. Every constant passes a lowercase id, the matching block holder from MorebloxModBlocks
 * and a constructor reference to the private register helper, which wraps them in a supplier and
 * hands that to REGISTRY. Nothing is built until the block entity type registry event runs, and by
 * then the block holders have been filled, which is why the block lookup sits inside the supplier.
 * The entries cover two tables, a set of open barrels and a set of closed barrels whose ids repeat
 * the open names with a closed_ prefix.
 */
package net.rensavo.moreblox.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.moreblox.block.entity.AmethystShardBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.AppleBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.BakedPotatoBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.BeetrootBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.BlazePowderBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.BoneMealBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.CarrotBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.CartTableBlockEntity;
import net.rensavo.moreblox.block.entity.CharcoalBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ChorusFruitBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClayBallBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedAmethystShardBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedAppleBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedBakedPotatoBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedBeetrootBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedBlazePowderBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedBoneMealBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedCarrotBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedCharcoalBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedChorusFruitBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedClayBallBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedCoalBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedCocoaBeansBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedDiamondBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedEchoShardBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedEmeraldBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedEmptyBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedEnchantedGoldenAppleBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedFeatherBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedFlintBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGhastTearBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGlisteringMelonSliceBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGlowBerryBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGlowInkSacBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGlowstoneDustBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGoldNuggetBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGoldenAppleBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGoldenCarrotBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedGunpowderBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedHoneyBottleBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedHoneycombBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedInkSacBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedIronNuggetBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedKelpBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedLapisLazuliBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedLavaBucketBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedMagmaCreamBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedMelonSliceBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedMilkBucketBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedNetherStarBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedNetheriteScrapBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedPhantomMembraneBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedPoisonousPotatoBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedPotatoBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedPrismarineCrystalBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedPrismarineShardBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedPufferfishBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedQuartzBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedRabbitFootBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedRawCodBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedRawCopperBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedRawGoldBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedRawIronBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedRawSalmonBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedRedstoneBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedRottenFleshBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedScuteBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedSlimeballBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedSnowballBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedSugarBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedSweetBerryBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedTropicalFishBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedWaterBucketBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ClosedWheatBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.CoalBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.CocoaBeansBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.DiamondBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.EchoShardBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.EmeraldBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.EmptyBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.EnchantedGoldenAppleBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.FeatherBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.FlintBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GhastTearBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GlisteringMelonSliceBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GlowBerryBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GlowInkSacBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GlowstoneDustBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GoldNuggetBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GoldenAppleBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GoldenCarrotBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.GunpowderBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.HoneyBottleBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.HoneycombBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.InkSacBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.IronNuggetBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.KelpBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.LapisLazuliBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.LavaBucketBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.MagmaCreamBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.MelonSliceBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.MilkBucketBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.NetherStarBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.NetheriteScrapBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.PhantomMembraneBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.PoisonousPotatoBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.PotatoBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.PrismarineCrystalBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.PrismarineShardBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.PufferfishBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.QuartzBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.RabbitFootBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.RawCodBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.RawCopperBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.RawGoldBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.RawIronBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.RawSalmonBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.RedstoneBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.RottenFleshBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.ScuteBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.SlimeballBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.SnowballBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.StorageTableBlockEntity;
import net.rensavo.moreblox.block.entity.SugarBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.SweetBerryBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.TropicalFishBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.WaterBucketBarrelBlockEntity;
import net.rensavo.moreblox.block.entity.WheatBarrelBlockEntity;

/**
 * Holds only static state: the deferred register and one RegistryObject handle per type. Static
 * fields initialize top to bottom the first time the class is used, so touching REGISTRY alone
 * runs every register call below and queues all entries at once; if the class is never loaded
 * before the registry event fires, none of these types exist.
 */
public class MorebloxModBlockEntities {
	/**
	 * Register keyed on the block entity type registry with moreblox as namespace, so an id such
	 * as "storage_table" becomes moreblox:storage_table. It must stay the first static field:
	 * every field below calls register, which reads REGISTRY, and static initializers run in
	 * textual order, so moving it lower would make those calls see null and fail with a
	 * NullPointerException during class initialization. Forge creates the queued entries only
	 * after this register has been attached to the mod event bus.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "moreblox");
	/**
	 * Handle for the storage table type; calling get() on it before the registry event has run
	 * throws, because the holder stays empty until Forge fills it. The id must not change once
	 * worlds exist, since saved block entities carry their type id and are matched back to a type
	 * by it.
	 */
	public static final RegistryObject<BlockEntityType<?>> STORAGE_TABLE = register("storage_table", MorebloxModBlocks.STORAGE_TABLE, StorageTableBlockEntity::new);
	/**
	 * Cart table type, paired with MorebloxModBlocks.CART_TABLE; like the storage table it has no
	 * closed_ counterpart in this list.
	 */
	public static final RegistryObject<BlockEntityType<?>> CART_TABLE = register("cart_table", MorebloxModBlocks.CART_TABLE, CartTableBlockEntity::new);
	/**
	 * First of the open barrel types. From here to the honey bottle barrel each line keeps one
	 * pattern: the id in lowercase with underscores, the block holder whose constant name is that
	 * id in upper case, and the BlockEntity constructor with the same stem, e.g. "empty_barrel",
	 * EMPTY_BARREL, EmptyBarrelBlockEntity::new. The compiler accepts any RegistryObject<Block>
	 * and any constructor here, so only this naming pattern guards against pairing a type with the
	 * wrong block.
	 */
	public static final RegistryObject<BlockEntityType<?>> EMPTY_BARREL = register("empty_barrel", MorebloxModBlocks.EMPTY_BARREL, EmptyBarrelBlockEntity::new);
	/**
	 * Worked id: "apple_barrel" under the moreblox namespace gives moreblox:apple_barrel. Resource
	 * ids accept only lowercase letters, digits and a few symbols, so a name such as "AppleBarrel"
	 * would be rejected as soon as the entry is queued, during class initialization.
	 */
	public static final RegistryObject<BlockEntityType<?>> APPLE_BARREL = register("apple_barrel", MorebloxModBlocks.APPLE_BARREL, AppleBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GOLDEN_APPLE_BARREL = register("golden_apple_barrel", MorebloxModBlocks.GOLDEN_APPLE_BARREL, GoldenAppleBarrelBlockEntity::new);
	/**
	 * Separate type from the golden apple barrel above even though the two lines differ only in
	 * names; the constructor reference is what fixes which BlockEntity class the game creates for
	 * blocks of this type.
	 */
	public static final RegistryObject<BlockEntityType<?>> ENCHANTED_GOLDEN_APPLE_BARREL = register("enchanted_golden_apple_barrel", MorebloxModBlocks.ENCHANTED_GOLDEN_APPLE_BARREL, EnchantedGoldenAppleBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> POTATO_BARREL = register("potato_barrel", MorebloxModBlocks.POTATO_BARREL, PotatoBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BAKED_POTATO_BARREL = register("baked_potato_barrel", MorebloxModBlocks.BAKED_POTATO_BARREL, BakedPotatoBarrelBlockEntity::new);
	/**
	 * The poisonous potato barrel follows the baked potato here, but among closed barrels it comes
	 * after the golden carrot; open and closed entries are paired only by name, never by position.
	 */
	public static final RegistryObject<BlockEntityType<?>> POISONOUS_POTATO_BARREL = register("poisonous_potato_barrel", MorebloxModBlocks.POISONOUS_POTATO_BARREL, PoisonousPotatoBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CARROT_BARREL = register("carrot_barrel", MorebloxModBlocks.CARROT_BARREL, CarrotBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GOLDEN_CARROT_BARREL = register("golden_carrot_barrel", MorebloxModBlocks.GOLDEN_CARROT_BARREL, GoldenCarrotBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BEETROOT_BARREL = register("beetroot_barrel", MorebloxModBlocks.BEETROOT_BARREL, BeetrootBarrelBlockEntity::new);
	/**
	 * Wheat and kelp sit next to each other in both lists, here and among the closed entries
	 * further down.
	 */
	public static final RegistryObject<BlockEntityType<?>> WHEAT_BARREL = register("wheat_barrel", MorebloxModBlocks.WHEAT_BARREL, WheatBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> KELP_BARREL = register("kelp_barrel", MorebloxModBlocks.KELP_BARREL, KelpBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> COCOA_BEANS_BARREL = register("cocoa_beans_barrel", MorebloxModBlocks.COCOA_BEANS_BARREL, CocoaBeansBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SWEET_BERRY_BARREL = register("sweet_berry_barrel", MorebloxModBlocks.SWEET_BERRY_BARREL, SweetBerryBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GLOW_BERRY_BARREL = register("glow_berry_barrel", MorebloxModBlocks.GLOW_BERRY_BARREL, GlowBerryBarrelBlockEntity::new);
	/**
	 * Melon slice and glistering melon slice stay adjacent in the closed list as well, near its
	 * end.
	 */
	public static final RegistryObject<BlockEntityType<?>> MELON_SLICE_BARREL = register("melon_slice_barrel", MorebloxModBlocks.MELON_SLICE_BARREL, MelonSliceBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GLISTERING_MELON_SLICE_BARREL = register("glistering_melon_slice_barrel", MorebloxModBlocks.GLISTERING_MELON_SLICE_BARREL, GlisteringMelonSliceBarrelBlockEntity::new);
	/**
	 * The four fish barrels start here; their closed versions are the last four entries in the
	 * file.
	 */
	public static final RegistryObject<BlockEntityType<?>> RAW_COD_BARREL = register("raw_cod_barrel", MorebloxModBlocks.RAW_COD_BARREL, RawCodBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RAW_SALMON_BARREL = register("raw_salmon_barrel", MorebloxModBlocks.RAW_SALMON_BARREL, RawSalmonBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PUFFERFISH_BARREL = register("pufferfish_barrel", MorebloxModBlocks.PUFFERFISH_BARREL, PufferfishBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> TROPICAL_FISH_BARREL = register("tropical_fish_barrel", MorebloxModBlocks.TROPICAL_FISH_BARREL, TropicalFishBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> HONEYCOMB_BARREL = register("honeycomb_barrel", MorebloxModBlocks.HONEYCOMB_BARREL, HoneycombBarrelBlockEntity::new);
	/**
	 * Flint is grouped with honeycomb here, while among closed barrels it sits between feather and
	 * gunpowder.
	 */
	public static final RegistryObject<BlockEntityType<?>> FLINT_BARREL = register("flint_barrel", MorebloxModBlocks.FLINT_BARREL, FlintBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LAPIS_LAZULI_BARREL = register("lapis_lazuli_barrel", MorebloxModBlocks.LAPIS_LAZULI_BARREL, LapisLazuliBarrelBlockEntity::new);
	/**
	 * Coal and charcoal are adjacent in both lists, so a reader can find either pair quickly.
	 */
	public static final RegistryObject<BlockEntityType<?>> COAL_BARREL = register("coal_barrel", MorebloxModBlocks.COAL_BARREL, CoalBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CHARCOAL_BARREL = register("charcoal_barrel", MorebloxModBlocks.CHARCOAL_BARREL, CharcoalBarrelBlockEntity::new);
	/**
	 * Raw iron, raw gold and raw copper appear in the same order in the closed list, starting at
	 * closed_raw_iron_barrel.
	 */
	public static final RegistryObject<BlockEntityType<?>> RAW_IRON_BARREL = register("raw_iron_barrel", MorebloxModBlocks.RAW_IRON_BARREL, RawIronBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RAW_GOLD_BARREL = register("raw_gold_barrel", MorebloxModBlocks.RAW_GOLD_BARREL, RawGoldBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RAW_COPPER_BARREL = register("raw_copper_barrel", MorebloxModBlocks.RAW_COPPER_BARREL, RawCopperBarrelBlockEntity::new);
	/**
	 * The closed clay ball barrel appears much later, between the blaze powder and rabbit foot
	 * entries; moving either line would not change the pairing.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLAY_BALL_BARREL = register("clay_ball_barrel", MorebloxModBlocks.CLAY_BALL_BARREL, ClayBallBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> AMETHYST_SHARD_BARREL = register("amethyst_shard_barrel", MorebloxModBlocks.AMETHYST_SHARD_BARREL, AmethystShardBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> DIAMOND_BARREL = register("diamond_barrel", MorebloxModBlocks.DIAMOND_BARREL, DiamondBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> EMERALD_BARREL = register("emerald_barrel", MorebloxModBlocks.EMERALD_BARREL, EmeraldBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> QUARTZ_BARREL = register("quartz_barrel", MorebloxModBlocks.QUARTZ_BARREL, QuartzBarrelBlockEntity::new);
	/**
	 * The two prismarine barrels are adjacent here, but their closed counterparts are split by the
	 * water and lava bucket barrels.
	 */
	public static final RegistryObject<BlockEntityType<?>> PRISMARINE_CRYSTAL_BARREL = register("prismarine_crystal_barrel", MorebloxModBlocks.PRISMARINE_CRYSTAL_BARREL, PrismarineCrystalBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PRISMARINE_SHARD_BARREL = register("prismarine_shard_barrel", MorebloxModBlocks.PRISMARINE_SHARD_BARREL, PrismarineShardBarrelBlockEntity::new);
	/**
	 * NETHERITE_SCRAP_BARREL and NETHER_STAR_BARREL differ by only a few characters; a slip that
	 * swapped their block holders would still compile and would bind each type to the other block.
	 */
	public static final RegistryObject<BlockEntityType<?>> NETHERITE_SCRAP_BARREL = register("netherite_scrap_barrel", MorebloxModBlocks.NETHERITE_SCRAP_BARREL, NetheriteScrapBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> NETHER_STAR_BARREL = register("nether_star_barrel", MorebloxModBlocks.NETHER_STAR_BARREL, NetherStarBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ECHO_SHARD_BARREL = register("echo_shard_barrel", MorebloxModBlocks.ECHO_SHARD_BARREL, EchoShardBarrelBlockEntity::new);
	/**
	 * Iron nugget precedes gold nugget here, while the closed list has gold nugget first.
	 */
	public static final RegistryObject<BlockEntityType<?>> IRON_NUGGET_BARREL = register("iron_nugget_barrel", MorebloxModBlocks.IRON_NUGGET_BARREL, IronNuggetBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GOLD_NUGGET_BARREL = register("gold_nugget_barrel", MorebloxModBlocks.GOLD_NUGGET_BARREL, GoldNuggetBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GHAST_TEAR_BARREL = register("ghast_tear_barrel", MorebloxModBlocks.GHAST_TEAR_BARREL, GhastTearBarrelBlockEntity::new);
	/**
	 * Sugar sits among the dusts here but near the start of the closed list, next to kelp.
	 */
	public static final RegistryObject<BlockEntityType<?>> SUGAR_BARREL = register("sugar_barrel", MorebloxModBlocks.SUGAR_BARREL, SugarBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GLOWSTONE_DUST_BARREL = register("glowstone_dust_barrel", MorebloxModBlocks.GLOWSTONE_DUST_BARREL, GlowstoneDustBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> REDSTONE_BARREL = register("redstone_barrel", MorebloxModBlocks.REDSTONE_BARREL, RedstoneBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GUNPOWDER_BARREL = register("gunpowder_barrel", MorebloxModBlocks.GUNPOWDER_BARREL, GunpowderBarrelBlockEntity::new);
	/**
	 * The plain and glow ink sac barrels are distinct ids; closed_glow_ink_sac_barrel is listed
	 * after the glowstone dust barrel rather than next to closed_ink_sac_barrel.
	 */
	public static final RegistryObject<BlockEntityType<?>> INK_SAC_BARREL = register("ink_sac_barrel", MorebloxModBlocks.INK_SAC_BARREL, InkSacBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GLOW_INK_SAC_BARREL = register("glow_ink_sac_barrel", MorebloxModBlocks.GLOW_INK_SAC_BARREL, GlowInkSacBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SLIMEBALL_BARREL = register("slimeball_barrel", MorebloxModBlocks.SLIMEBALL_BARREL, SlimeballBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MAGMA_CREAM_BARREL = register("magma_cream_barrel", MorebloxModBlocks.MAGMA_CREAM_BARREL, MagmaCreamBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ROTTEN_FLESH_BARREL = register("rotten_flesh_barrel", MorebloxModBlocks.ROTTEN_FLESH_BARREL, RottenFleshBarrelBlockEntity::new);
	/**
	 * Blaze powder is grouped with the mob drops here; the closed list keeps it right after the
	 * rotten flesh barrel, as here.
	 */
	public static final RegistryObject<BlockEntityType<?>> BLAZE_POWDER_BARREL = register("blaze_powder_barrel", MorebloxModBlocks.BLAZE_POWDER_BARREL, BlazePowderBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SNOWBALL_BARREL = register("snowball_barrel", MorebloxModBlocks.SNOWBALL_BARREL, SnowballBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BONE_MEAL_BARREL = register("bone_meal_barrel", MorebloxModBlocks.BONE_MEAL_BARREL, BoneMealBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> FEATHER_BARREL = register("feather_barrel", MorebloxModBlocks.FEATHER_BARREL, FeatherBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RABBIT_FOOT_BARREL = register("rabbit_foot_barrel", MorebloxModBlocks.RABBIT_FOOT_BARREL, RabbitFootBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SCUTE_BARREL = register("scute_barrel", MorebloxModBlocks.SCUTE_BARREL, ScuteBarrelBlockEntity::new);
	/**
	 * Chorus fruit and phantom membrane are adjacent here, while in the closed list the magma
	 * cream and nether star barrels sit between them.
	 */
	public static final RegistryObject<BlockEntityType<?>> CHORUS_FRUIT_BARREL = register("chorus_fruit_barrel", MorebloxModBlocks.CHORUS_FRUIT_BARREL, ChorusFruitBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PHANTOM_MEMBRANE_BARREL = register("phantom_membrane_barrel", MorebloxModBlocks.PHANTOM_MEMBRANE_BARREL, PhantomMembraneBarrelBlockEntity::new);
	/**
	 * From here to the honey bottle line the barrels are named after filled containers;
	 * registration treats them exactly like the item barrels above.
	 */
	public static final RegistryObject<BlockEntityType<?>> WATER_BUCKET_BARREL = register("water_bucket_barrel", MorebloxModBlocks.WATER_BUCKET_BARREL, WaterBucketBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LAVA_BUCKET_BARREL = register("lava_bucket_barrel", MorebloxModBlocks.LAVA_BUCKET_BARREL, LavaBucketBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MILK_BUCKET_BARREL = register("milk_bucket_barrel", MorebloxModBlocks.MILK_BUCKET_BARREL, MilkBucketBarrelBlockEntity::new);
	/**
	 * Last open barrel; the closed set begins on the next line.
	 */
	public static final RegistryObject<BlockEntityType<?>> HONEY_BOTTLE_BARREL = register("honey_bottle_barrel", MorebloxModBlocks.HONEY_BOTTLE_BARREL, HoneyBottleBarrelBlockEntity::new);
	/**
	 * First closed barrel. Each closed_ id names a different block and a different BlockEntity
	 * class from its open counterpart, so the open and closed forms of one barrel are two separate
	 * block entity types, and nothing in this file carries state from one to the other.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_EMPTY_BARREL = register("closed_empty_barrel", MorebloxModBlocks.CLOSED_EMPTY_BARREL, ClosedEmptyBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_APPLE_BARREL = register("closed_apple_barrel", MorebloxModBlocks.CLOSED_APPLE_BARREL, ClosedAppleBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GOLDEN_APPLE_BARREL = register("closed_golden_apple_barrel", MorebloxModBlocks.CLOSED_GOLDEN_APPLE_BARREL, ClosedGoldenAppleBarrelBlockEntity::new);
	/**
	 * Worked id: "closed_enchanted_golden_apple_barrel" becomes
	 * moreblox:closed_enchanted_golden_apple_barrel, paired with
	 * MorebloxModBlocks.CLOSED_ENCHANTED_GOLDEN_APPLE_BARREL and
	 * ClosedEnchantedGoldenAppleBarrelBlockEntity.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_ENCHANTED_GOLDEN_APPLE_BARREL = register("closed_enchanted_golden_apple_barrel", MorebloxModBlocks.CLOSED_ENCHANTED_GOLDEN_APPLE_BARREL, ClosedEnchantedGoldenAppleBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_POTATO_BARREL = register("closed_potato_barrel", MorebloxModBlocks.CLOSED_POTATO_BARREL, ClosedPotatoBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_BAKED_POTATO_BARREL = register("closed_baked_potato_barrel", MorebloxModBlocks.CLOSED_BAKED_POTATO_BARREL, ClosedBakedPotatoBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_CARROT_BARREL = register("closed_carrot_barrel", MorebloxModBlocks.CLOSED_CARROT_BARREL, ClosedCarrotBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GOLDEN_CARROT_BARREL = register("closed_golden_carrot_barrel", MorebloxModBlocks.CLOSED_GOLDEN_CARROT_BARREL, ClosedGoldenCarrotBarrelBlockEntity::new);
	/**
	 * Listed after the golden carrot barrel, unlike the open list; DeferredRegister keeps each
	 * entry under its id, so this order only decides the sequence in which entries are queued.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_POISONOUS_POTATO_BARREL = register("closed_poisonous_potato_barrel", MorebloxModBlocks.CLOSED_POISONOUS_POTATO_BARREL, ClosedPoisonousPotatoBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_BEETROOT_BARREL = register("closed_beetroot_barrel", MorebloxModBlocks.CLOSED_BEETROOT_BARREL, ClosedBeetrootBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_WHEAT_BARREL = register("closed_wheat_barrel", MorebloxModBlocks.CLOSED_WHEAT_BARREL, ClosedWheatBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_KELP_BARREL = register("closed_kelp_barrel", MorebloxModBlocks.CLOSED_KELP_BARREL, ClosedKelpBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_SUGAR_BARREL = register("closed_sugar_barrel", MorebloxModBlocks.CLOSED_SUGAR_BARREL, ClosedSugarBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_SWEET_BERRY_BARREL = register("closed_sweet_berry_barrel", MorebloxModBlocks.CLOSED_SWEET_BERRY_BARREL, ClosedSweetBerryBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GLOW_BERRY_BARREL = register("closed_glow_berry_barrel", MorebloxModBlocks.CLOSED_GLOW_BERRY_BARREL, ClosedGlowBerryBarrelBlockEntity::new);
	/**
	 * Honeycomb leads a run of closed barrels that the open list spreads across several places.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_HONEYCOMB_BARREL = register("closed_honeycomb_barrel", MorebloxModBlocks.CLOSED_HONEYCOMB_BARREL, ClosedHoneycombBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_INK_SAC_BARREL = register("closed_ink_sac_barrel", MorebloxModBlocks.CLOSED_INK_SAC_BARREL, ClosedInkSacBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_FEATHER_BARREL = register("closed_feather_barrel", MorebloxModBlocks.CLOSED_FEATHER_BARREL, ClosedFeatherBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_FLINT_BARREL = register("closed_flint_barrel", MorebloxModBlocks.CLOSED_FLINT_BARREL, ClosedFlintBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GUNPOWDER_BARREL = register("closed_gunpowder_barrel", MorebloxModBlocks.CLOSED_GUNPOWDER_BARREL, ClosedGunpowderBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GLOWSTONE_DUST_BARREL = register("closed_glowstone_dust_barrel", MorebloxModBlocks.CLOSED_GLOWSTONE_DUST_BARREL, ClosedGlowstoneDustBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GLOW_INK_SAC_BARREL = register("closed_glow_ink_sac_barrel", MorebloxModBlocks.CLOSED_GLOW_INK_SAC_BARREL, ClosedGlowInkSacBarrelBlockEntity::new);
	/**
	 * Same order of raw metals as the open list, so the two groups can be compared line by line.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_RAW_IRON_BARREL = register("closed_raw_iron_barrel", MorebloxModBlocks.CLOSED_RAW_IRON_BARREL, ClosedRawIronBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_RAW_GOLD_BARREL = register("closed_raw_gold_barrel", MorebloxModBlocks.CLOSED_RAW_GOLD_BARREL, ClosedRawGoldBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_RAW_COPPER_BARREL = register("closed_raw_copper_barrel", MorebloxModBlocks.CLOSED_RAW_COPPER_BARREL, ClosedRawCopperBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_DIAMOND_BARREL = register("closed_diamond_barrel", MorebloxModBlocks.CLOSED_DIAMOND_BARREL, ClosedDiamondBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_LAPIS_LAZULI_BARREL = register("closed_lapis_lazuli_barrel", MorebloxModBlocks.CLOSED_LAPIS_LAZULI_BARREL, ClosedLapisLazuliBarrelBlockEntity::new);
	/**
	 * Gold nugget comes before iron nugget here, the reverse of the open list.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GOLD_NUGGET_BARREL = register("closed_gold_nugget_barrel", MorebloxModBlocks.CLOSED_GOLD_NUGGET_BARREL, ClosedGoldNuggetBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_IRON_NUGGET_BARREL = register("closed_iron_nugget_barrel", MorebloxModBlocks.CLOSED_IRON_NUGGET_BARREL, ClosedIronNuggetBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_EMERALD_BARREL = register("closed_emerald_barrel", MorebloxModBlocks.CLOSED_EMERALD_BARREL, ClosedEmeraldBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_AMETHYST_SHARD_BARREL = register("closed_amethyst_shard_barrel", MorebloxModBlocks.CLOSED_AMETHYST_SHARD_BARREL, ClosedAmethystShardBarrelBlockEntity::new);
	/**
	 * Coal and charcoal stay adjacent, as in the open list.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_COAL_BARREL = register("closed_coal_barrel", MorebloxModBlocks.CLOSED_COAL_BARREL, ClosedCoalBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_CHARCOAL_BARREL = register("closed_charcoal_barrel", MorebloxModBlocks.CLOSED_CHARCOAL_BARREL, ClosedCharcoalBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_SLIMEBALL_BARREL = register("closed_slimeball_barrel", MorebloxModBlocks.CLOSED_SLIMEBALL_BARREL, ClosedSlimeballBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_BONE_MEAL_BARREL = register("closed_bone_meal_barrel", MorebloxModBlocks.CLOSED_BONE_MEAL_BARREL, ClosedBoneMealBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_COCOA_BEANS_BARREL = register("closed_cocoa_beans_barrel", MorebloxModBlocks.CLOSED_COCOA_BEANS_BARREL, ClosedCocoaBeansBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_REDSTONE_BARREL = register("closed_redstone_barrel", MorebloxModBlocks.CLOSED_REDSTONE_BARREL, ClosedRedstoneBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_ECHO_SHARD_BARREL = register("closed_echo_shard_barrel", MorebloxModBlocks.CLOSED_ECHO_SHARD_BARREL, ClosedEchoShardBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_QUARTZ_BARREL = register("closed_quartz_barrel", MorebloxModBlocks.CLOSED_QUARTZ_BARREL, ClosedQuartzBarrelBlockEntity::new);
	/**
	 * Same closeness of names as the open netherite and nether star pair;
	 * closed_nether_star_barrel is further down, after the magma cream barrel.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_NETHERITE_SCRAP_BARREL = register("closed_netherite_scrap_barrel", MorebloxModBlocks.CLOSED_NETHERITE_SCRAP_BARREL, ClosedNetheriteScrapBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_PRISMARINE_CRYSTAL_BARREL = register("closed_prismarine_crystal_barrel", MorebloxModBlocks.CLOSED_PRISMARINE_CRYSTAL_BARREL, ClosedPrismarineCrystalBarrelBlockEntity::new);
	/**
	 * Water and lava buckets sit between the two prismarine barrels here, whereas among open
	 * barrels they come after phantom membrane.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_WATER_BUCKET_BARREL = register("closed_water_bucket_barrel", MorebloxModBlocks.CLOSED_WATER_BUCKET_BARREL, ClosedWaterBucketBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_LAVA_BUCKET_BARREL = register("closed_lava_bucket_barrel", MorebloxModBlocks.CLOSED_LAVA_BUCKET_BARREL, ClosedLavaBucketBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_PRISMARINE_SHARD_BARREL = register("closed_prismarine_shard_barrel", MorebloxModBlocks.CLOSED_PRISMARINE_SHARD_BARREL, ClosedPrismarineShardBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_SNOWBALL_BARREL = register("closed_snowball_barrel", MorebloxModBlocks.CLOSED_SNOWBALL_BARREL, ClosedSnowballBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_ROTTEN_FLESH_BARREL = register("closed_rotten_flesh_barrel", MorebloxModBlocks.CLOSED_ROTTEN_FLESH_BARREL, ClosedRottenFleshBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_BLAZE_POWDER_BARREL = register("closed_blaze_powder_barrel", MorebloxModBlocks.CLOSED_BLAZE_POWDER_BARREL, ClosedBlazePowderBarrelBlockEntity::new);
	/**
	 * The closed clay ball barrel lands here, next to blaze powder and rabbit foot, far from its
	 * open counterpart.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_CLAY_BALL_BARREL = register("closed_clay_ball_barrel", MorebloxModBlocks.CLOSED_CLAY_BALL_BARREL, ClosedClayBallBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_RABBIT_FOOT_BARREL = register("closed_rabbit_foot_barrel", MorebloxModBlocks.CLOSED_RABBIT_FOOT_BARREL, ClosedRabbitFootBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_SCUTE_BARREL = register("closed_scute_barrel", MorebloxModBlocks.CLOSED_SCUTE_BARREL, ClosedScuteBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GHAST_TEAR_BARREL = register("closed_ghast_tear_barrel", MorebloxModBlocks.CLOSED_GHAST_TEAR_BARREL, ClosedGhastTearBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_CHORUS_FRUIT_BARREL = register("closed_chorus_fruit_barrel", MorebloxModBlocks.CLOSED_CHORUS_FRUIT_BARREL, ClosedChorusFruitBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_MAGMA_CREAM_BARREL = register("closed_magma_cream_barrel", MorebloxModBlocks.CLOSED_MAGMA_CREAM_BARREL, ClosedMagmaCreamBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_NETHER_STAR_BARREL = register("closed_nether_star_barrel", MorebloxModBlocks.CLOSED_NETHER_STAR_BARREL, ClosedNetherStarBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_PHANTOM_MEMBRANE_BARREL = register("closed_phantom_membrane_barrel", MorebloxModBlocks.CLOSED_PHANTOM_MEMBRANE_BARREL, ClosedPhantomMembraneBarrelBlockEntity::new);
	/**
	 * The melon slice pair stays together here, followed by the milk and honey containers.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_MELON_SLICE_BARREL = register("closed_melon_slice_barrel", MorebloxModBlocks.CLOSED_MELON_SLICE_BARREL, ClosedMelonSliceBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_GLISTERING_MELON_SLICE_BARREL = register("closed_glistering_melon_slice_barrel", MorebloxModBlocks.CLOSED_GLISTERING_MELON_SLICE_BARREL, ClosedGlisteringMelonSliceBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_MILK_BUCKET_BARREL = register("closed_milk_bucket_barrel", MorebloxModBlocks.CLOSED_MILK_BUCKET_BARREL, ClosedMilkBucketBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_HONEY_BOTTLE_BARREL = register("closed_honey_bottle_barrel", MorebloxModBlocks.CLOSED_HONEY_BOTTLE_BARREL, ClosedHoneyBottleBarrelBlockEntity::new);
	/**
	 * The four fish barrels close the list, matching the open fish entries that start with raw
	 * cod.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_RAW_COD_BARREL = register("closed_raw_cod_barrel", MorebloxModBlocks.CLOSED_RAW_COD_BARREL, ClosedRawCodBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_RAW_SALMON_BARREL = register("closed_raw_salmon_barrel", MorebloxModBlocks.CLOSED_RAW_SALMON_BARREL, ClosedRawSalmonBarrelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLOSED_PUFFERFISH_BARREL = register("closed_pufferfish_barrel", MorebloxModBlocks.CLOSED_PUFFERFISH_BARREL, ClosedPufferfishBarrelBlockEntity::new);
	/**
	 * Last entry. A new barrel type needs its block holder in MorebloxModBlocks and a line here
	 * with a fresh id; queuing a second entry under an id this register already holds throws
	 * during class initialization.
	 */
	public static final RegistryObject<BlockEntityType<?>> CLOSED_TROPICAL_FISH_BARREL = register("closed_tropical_fish_barrel", MorebloxModBlocks.CLOSED_TROPICAL_FISH_BARREL, ClosedTropicalFishBarrelBlockEntity::new);

	/**
	 * Queues one block entity type and returns the holder that will point at it. The lambda is
	 * stored, not run: Forge calls it when the block entity type registry fires, which comes after
	 * blocks are registered, so block.get() inside it returns a filled block. Calling block.get()
	 * out here instead would run during static initialization, before any block exists, and throw.
	 * The wildcard on the supplier lets any BlockEntity constructor through, so nothing here
	 * checks that the constructor's class fits the block.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The constructor reference and the one resolved block go to
		// BlockEntityType.Builder.m_155273_, then m_58966_ is called with null; its result is what
		// the lambda returns and so what the registry stores under registryname, as the
		// BlockEntityType<?> element type of REGISTRY requires. A new builder is made each time
		// the lambda runs, so no builder is shared between entries.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
