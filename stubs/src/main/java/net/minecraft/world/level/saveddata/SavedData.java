// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.saveddata.SavedData: plain, only what moreblox calls.
package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public abstract class SavedData {
	private boolean dirty;

	public abstract CompoundTag m_7176_(CompoundTag tag);

	public void m_77762_() {
		m_77760_(true);
	}

	public void m_77760_(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean m_77764_() {
		return dirty;
	}

	/** Writes {data: ...} to the file when dirty, then is clean. */
	public void m_77757_(File file) {
		if (!m_77764_())
			return;
		CompoundTag tag = new CompoundTag();
		tag.m_128365_("data", m_7176_(new CompoundTag()));
		try {
			NbtIo.m_128944_(tag, file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		m_77760_(false);
	}
}
