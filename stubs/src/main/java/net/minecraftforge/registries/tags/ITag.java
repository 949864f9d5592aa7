// Stand-in for Forge 47 net.minecraftforge.registries.tags.ITag: plain, only what moreblox calls.
package net.minecraftforge.registries.tags;

import net.minecraft.util.RandomSource;

import java.util.List;
import java.util.Optional;

/** The values of one tag, in file order. */
public class ITag<V> {
	private final List<V> values;

	ITag(List<V> values) {
		this.values = List.copyOf(values);
	}

	public Optional<V> getRandomElement(RandomSource random) {
		return values.isEmpty() ? Optional.empty() : Optional.of(values.get(random.m_188503_(values.size())));
	}
}
