// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.DimensionDataStorage: plain, only what moreblox calls.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved data by name, kept for the life of the level; with a data folder, read from and saved to <name>.dat there. */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final File dataFolder;

	public DimensionDataStorage(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) {
		if (!cache.containsKey(name) && dataFolder != null && new File(dataFolder, name + ".dat").exists()) {
			try {
				cache.put(name, load.apply(NbtIo.m_128937_(new File(dataFolder, name + ".dat")).m_128469_("data")));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return (T) cache.get(name);
	}

	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		T data = m_164858_(load, name);
		if (data == null) {
			data = create.get();
			m_164855_(name, data);
		}
		return data;
	}

	public void m_164855_(String name, SavedData data) {
		cache.put(name, data);
	}

	/** Saves each dirty data to its file in the data folder. */
	public void m_78151_() {
		if (dataFolder == null)
			return;
		dataFolder.mkdirs();
		cache.forEach((name, data) -> data.m_77757_(new File(dataFolder, name + ".dat")));
	}
}
