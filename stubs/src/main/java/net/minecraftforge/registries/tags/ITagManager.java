// Stand-in for Forge 47 net.minecraftforge.registries.tags.ITagManager: plain, only what moreblox calls.
package net.minecraftforge.registries.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraftforge.registries.IForgeRegistry;

import java.util.ArrayList;
import java.util.List;

/** A registry's tags: the tag files' ids (TagLoader) that name an entry of the registry. */
public class ITagManager<V> {
	private final IForgeRegistry<V> registry;

	public ITagManager(IForgeRegistry<V> registry) {
		this.registry = registry;
	}

	public ITag<V> getTag(TagKey<V> key) {
		List<V> values = new ArrayList<>();
		for (ResourceLocation id : TagLoader.resolve(key)) {
			V value = registry.getValue(id);
			if (value != null && !values.contains(value))
				values.add(value);
		}
		return new ITag<>(values);
	}
}
