// Stand-in for Forge 47 net.minecraftforge.registries.RegistryManager: plain, only what moreblox calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every registry by its key's name, in the order Forge fires their RegisterEvent. */
public class RegistryManager {
	public static final RegistryManager ACTIVE = new RegistryManager();

	private final Map<String, ForgeRegistry<?>> registries = new LinkedHashMap<>();

	private RegistryManager() {
		// Forge's registration order. Vanilla's creative tab registry (Registries.f_279569_) is kept the same way.
		create("block");
		create("item");
		create("block_entity_type");
		create("entity_type");
		create("menu");
		create("creative_mode_tab");
	}

	private <V> ForgeRegistry<V> create(String name) {
		ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation(name));
		ForgeRegistry<V> registry = new ForgeRegistry<>(key);
		registries.put(key.m_135782_().toString(), registry);
		return registry;
	}

	@SuppressWarnings("unchecked")
	public synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
		return (ForgeRegistry<V>) registries.get(key.m_135782_().toString());
	}

	@SuppressWarnings("unchecked")
	public synchronized <V> ForgeRegistry<V> getRegistry(ResourceLocation name) {
		return (ForgeRegistry<V>) registries.get(name.toString());
	}

	/** Stand-in: the registries in registration order (blocks, items, block entity types, entity types, menus, creative tabs). */
	public synchronized List<ForgeRegistry<?>> getRegistries() {
		return new ArrayList<>(registries.values());
	}
}
