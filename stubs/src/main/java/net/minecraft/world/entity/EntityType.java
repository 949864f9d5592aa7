// Stand-in for Minecraft 1.20.1 / Forge 47 net.minecraft.world.entity.EntityType: plain, only what moreblox calls.
// Registers the player, the item entity and the vanilla animals moreblox's tags name under "minecraft:" in ForgeRegistries.ENTITY_TYPES.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F));
	public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));

	static {
		animal("pig", 0.9F, 0.9F, "carrot", "potato", "beetroot");
		animal("cow", 0.9F, 1.4F, "wheat");
		animal("mooshroom", 0.9F, 1.4F, "wheat");
		animal("sheep", 0.9F, 1.3F, "wheat");
		animal("goat", 0.9F, 1.3F, "wheat");
		animal("chicken", 0.4F, 0.7F, "wheat_seeds", "melon_seeds", "pumpkin_seeds", "beetroot_seeds");
		animal("rabbit", 0.4F, 0.5F, "carrot", "golden_carrot", "dandelion");
		animal("horse", 1.3964844F, 1.6F, "golden_carrot", "golden_apple", "enchanted_golden_apple");
		animal("donkey", 1.3964844F, 1.5F, "golden_carrot", "golden_apple", "enchanted_golden_apple");
		animal("mule", 1.3964844F, 1.6F);
		animal("llama", 0.9F, 1.87F, "hay_block");
		animal("trader_llama", 0.9F, 1.87F, "hay_block");
		animal("camel", 1.7F, 2.375F, "cactus");
		animal("fox", 0.6F, 0.7F, "sweet_berries", "glow_berries");
		animal("frog", 0.5F, 0.5F, "slime_ball");
		animal("wolf", 0.6F, 0.85F, "rotten_flesh", "beef", "cooked_beef", "porkchop", "cooked_porkchop", "chicken", "cooked_chicken", "mutton", "cooked_mutton", "rabbit", "cooked_rabbit");
		animal("cat", 0.6F, 0.7F, "cod", "salmon");
		animal("ocelot", 0.6F, 0.7F, "cod", "salmon");
		animal("bee", 0.7F, 0.6F, "dandelion", "poppy");
		animal("turtle", 1.2F, 0.4F, "seagrass");
		animal("strider", 0.9F, 1.7F, "warped_fungus");
		animal("axolotl", 0.75F, 0.42F, "tropical_fish_bucket");
		animal("panda", 1.3F, 1.25F, "bamboo");
		animal("parrot", 0.5F, 0.9F);
		animal("sniffer", 1.9F, 1.75F, "torchflower_seeds");
		animal("hoglin", 1.3964844F, 1.4F, "crimson_fungus");
	}

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final boolean fireImmune;
	private final float width;
	private final float height;
	@Nullable
	private final BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

	public EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, float width, float height, @Nullable BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
		this.factory = factory;
		this.category = category;
		this.fireImmune = fireImmune;
		this.width = width;
		this.height = height;
		this.customClientFactory = customClientFactory;
	}

	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
		EntityType<T> type = builder.m_20712_(name);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
		return type;
	}

	/** A vanilla animal kept plain: an Animal bred with the given items (by item id). */
	private static void animal(String name, float width, float height, String... food) {
		Set<ResourceLocation> foodIds = new java.util.HashSet<>();
		for (String f : food)
			foodIds.add(new ResourceLocation("minecraft", f));
		register(name, Builder.<Animal>m_20704_((type, level) -> new Animal(type, level) {
			public boolean m_6898_(ItemStack stack) {
				return foodIds.contains(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
			}
		}, MobCategory.CREATURE).m_20699_(width, height));
	}

	@Nullable
	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	/** Makes the entity at the block position (centred), lets a mob finish its spawn (m_6518_), and adds it to the level. */
	@Nullable
	public T m_20592_(net.minecraft.server.level.ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, net.minecraft.core.BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY) {
		T entity = this.m_20615_(level);
		if (entity == null)
			return null;
		entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
		if (entity instanceof Mob mob)
			mob.m_6518_(level, new net.minecraft.world.DifficultyInstance(), reason, null, null);
		level.m_7967_(entity);
		return entity;
	}

	/** True when this type's registry id is in the tag (data/<ns>/tags/entity_types/<path>.json). */
	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return id != null && TagLoader.resolve(tag).contains(id);
	}

	public MobCategory m_20674_() {
		return category;
	}

	public boolean m_20672_() {
		return fireImmune;
	}

	public float m_20678_() {
		return width;
	}

	public float m_20679_() {
		return height;
	}

	public String m_20675_() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	public Component m_20676_() {
		return Component.m_237115_(m_20675_());
	}

	public String toString() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return id == null ? "EntityType[unregistered]" : id.toString();
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private boolean fireImmune;
		private float width = 0.6F;
		private float height = 1.8F;
		@Nullable
		private BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20719_() {
			this.fireImmune = true;
			return this;
		}

		/** Forge: network tracking settings (kept for the type; the stand-in has no network). */
		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
			this.customClientFactory = customClientFactory;
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, category, fireImmune, width, height, customClientFactory);
		}
	}
}
