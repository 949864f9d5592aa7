// Stand-in for Forge 47 net.minecraftforge.registries.DeferredRegister: plain, only what moreblox calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** Queues entries of one registry under a mod id; they are made and registered when the registry's RegisterEvent fires. */
public class DeferredRegister<T> {
	private final ForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private final List<IEventBus> buses = new ArrayList<>();

	private DeferredRegister(ForgeRegistry<T> registry, String modid) {
		if (registry == null)
			throw new IllegalArgumentException("No registry for the DeferredRegister of " + modid);
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
		return new DeferredRegister<>((ForgeRegistry<B>) reg, modid);
	}

	public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
		// Forge accepts any registry key here, but this stub needs a ForgeRegistry in
		// RegistryManager.ACTIVE, or the constructor throws.
		return new DeferredRegister<>(RegistryManager.ACTIVE.getRegistry(key), modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		ResourceLocation key = new ResourceLocation(modid, name);
		for (RegistryObject<T> existing : entries.keySet())
			if (existing.getId().toString().equals(key.toString()))
				throw new IllegalArgumentException("Duplicate registration " + name);
		RegistryObject<I> ret = new RegistryObject<>(key, registry);
		entries.put((RegistryObject<T>) ret, sup);
		return ret;
	}

	/** Hooks this register to the mod bus: its entries are made when the registry's RegisterEvent is posted there. */
	public void register(IEventBus bus) {
		// Forge refuses any second bus, but this stub refuses only the same bus again, so a
		// different bus is accepted.
		if (buses.contains(bus))
			throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
		buses.add(bus);
		bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::addEntries);
	}

	private void addEntries(RegisterEvent event) {
		if (!event.getRegistryKey().m_135782_().toString().equals(registry.getRegistryName().toString()))
			return;
		for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet())
			event.register(registry.getRegistryKey(), e.getKey().getId(), () -> e.getValue().get());
	}
}
