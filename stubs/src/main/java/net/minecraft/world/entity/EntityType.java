// Stand-in for Minecraft 1.20.1 / Forge 47 net.minecraft.world.entity.EntityType: plain, only what moreblox calls.
// Registers the player, the item entity and the vanilla animals moreblox's tags name under "minecraft:" in ForgeRegistries.ENTITY_TYPES.
package net.minecraft.world.entity;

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
		animal("pig", 0.9F, 0.9F);
		animal("cow", 0.9F, 1.4F);
		animal("mooshroom", 0.9F, 1.4F);
		animal("sheep", 0.9F, 1.3F);
		animal("goat", 0.9F, 1.3F);
		animal("chicken", 0.4F, 0.7F);
		animal("rabbit", 0.4F, 0.5F);
		animal("horse", 1.3964844F, 1.6F);
		animal("donkey", 1.3964844F, 1.5F);
		animal("mule", 1.3964844F, 1.6F);
		animal("llama", 0.9F, 1.87F);
		animal("trader_llama", 0.9F, 1.87F);
		animal("camel", 1.7F, 2.375F);
		animal("fox", 0.6F, 0.7F);
		animal("frog", 0.5F, 0.5F);
		animal("wolf", 0.6F, 0.85F);
		animal("cat", 0.6F, 0.7F);
		animal("ocelot", 0.6F, 0.7F);
		animal("bee", 0.7F, 0.6F);
		animal("turtle", 1.2F, 0.4F);
		animal("strider", 0.9F, 1.7F);
		animal("axolotl", 0.75F, 0.42F);
		animal("panda", 1.3F, 1.25F);
		animal("parrot", 0.5F, 0.9F);
		animal("sniffer", 1.9F, 1.75F);
		animal("hoglin", 1.3964844F, 1.4F);
	}

	private final EntityFactory<T> factory;
	private final float width;
	private final float height;

	public EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
		EntityType<T> type = builder.m_20712_(name);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
		return type;
	}

	/** A vanilla animal kept plain. */
	private static void animal(String name, float width, float height) {
		register(name, Builder.<Animal>m_20704_((type, level) -> new Animal(type, level) {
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
		// The stack, player, alignPosition and invertY arguments are ignored, whereas Minecraft
		// applies the stack's custom name and entity data and, with alignPosition, offsets the
		// height by the block's collision shape; the yaw stays in 0..360, where Minecraft wraps it
		// to -180..180.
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
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			// The category is dropped, whereas Minecraft's builder stores it on the built type.
			return new Builder<>(factory);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/** Fire immunity (kept for the type; the stand-in has no fire damage). */
		public Builder<T> m_20719_() {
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

		/** Forge: the client's factory for spawn packets (the stand-in has no network). */
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, width, height);
		}
	}
}
