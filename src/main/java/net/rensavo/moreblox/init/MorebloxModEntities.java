/*
 * Registers the horse cart entity type under the "moreblox" namespace and hooks it into mod setup.
 * register wraps each builder in a supplier, so the type is built only when the registry fills.
 * After that, common setup queues the entity's own init, and the attribute event attaches the
 * attributes the entity creates.
 */
package net.rensavo.moreblox.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.moreblox.entity.EntityHorseCartEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MorebloxModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "moreblox");

	/**
	 * The entity uses the monster category, a tracking range of 64 and an update interval of 3.
	 * The same constructor reference doubles as the client-side factory.
	 */
	public static final RegistryObject<EntityType<EntityHorseCartEntity>> ENTITY_HORSE_CART = register("entity_horse_cart",
			EntityType.Builder.<EntityHorseCartEntity>m_20704_(EntityHorseCartEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(EntityHorseCartEntity::new).m_20719_().m_20699_(1.4f, 1.6f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// Building happens inside the supplier, so the builder waits until registration. The same
		// string serves as both the registry key and the argument to build.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers init to run on the main thread instead of inside parallel setup.
		event.enqueueWork(() -> EntityHorseCartEntity.init());
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() is only valid once the registry has filled, which is why the lookup happens inside
		// this event and not in a static field.
		event.put(ENTITY_HORSE_CART.get(), EntityHorseCartEntity.createAttributes().m_22265_());
	}
}
