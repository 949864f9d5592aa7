// Stand-in for Forge 47 net.minecraftforge.registries.ForgeRegistry: plain, only what moreblox calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A registry: names to values in registration order, and back. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceKey<Registry<V>> key;
	private final Map<String, ResourceLocation> names = new LinkedHashMap<>();
	private final Map<String, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
	private final ITagManager<V> tags = new ITagManager<>(this);

	ForgeRegistry(ResourceKey<Registry<V>> key) {
		this.key = key;
	}

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return key.m_135782_();
	}

	@Override
	public void register(String name, V value) {
		// Forge prefixes a bare name with the active mod's namespace; here a name without a colon
		// falls to minecraft.
		register(new ResourceLocation(name), value);
	}

	@Override
	public synchronized void register(ResourceLocation name, V value) {
		if (value == null)
			throw new IllegalArgumentException("Can't use a null-value with the registry " + getRegistryName() + ": " + name);
		String id = name.toString();
		if (values.containsKey(id))
			throw new IllegalStateException("Attempted duplicate registration of " + id + " in " + getRegistryName());
		if (keys.containsKey(value))
			throw new IllegalStateException("Attempted duplicate registration of the object " + value + " as " + id + " in " + getRegistryName());
		names.put(id, name);
		values.put(id, value);
		keys.put(value, name);
	}

	/** Stand-in: drops every entry outside the given namespace (the host starts afresh). */
	public synchronized void retainNamespace(String namespace) {
		for (String id : new ArrayList<>(values.keySet())) {
			if (!names.get(id).m_135827_().equals(namespace)) {
				keys.remove(values.remove(id));
				names.remove(id);
			}
		}
	}

	@Override
	public synchronized V getValue(ResourceLocation name) {
		// An unknown name gives null even for blocks and items, where Forge's defaulted registries
		// give their default entry, such as air.
		return name == null ? null : values.get(name.toString());
	}

	@Override
	public synchronized ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	@Override
	public synchronized Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(new LinkedHashSet<>(names.values()));
	}

	@Override
	public synchronized Collection<V> getValues() {
		return Collections.unmodifiableList(new ArrayList<>(values.values()));
	}

	@Override
	public ITagManager<V> tags() {
		return tags;
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public String toString() {
		return "ForgeRegistry[" + getRegistryName() + "]";
	}
}
