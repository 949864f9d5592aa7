// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.ListTag: plain, only what moreblox calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	public byte m_7060_() {
		return 9;
	}

	public byte m_7264_() {
		return list.isEmpty() ? 0 : list.get(0).m_7060_();
	}

	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : list)
			copy.list.add(t.m_6426_());
		return copy;
	}

	public CompoundTag m_128728_(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public Tag get(int index) {
		return list.get(index);
	}

	/**
	 * No type check here; Minecraft's ListTag.set throws UnsupportedOperationException for a tag
	 * of another type, as add does.
	 */
	public Tag set(int index, Tag tag) {
		return list.set(index, tag);
	}

	public void add(int index, Tag tag) {
		if (!list.isEmpty() && tag.m_7060_() != m_7264_())
			throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + m_7264_());
		list.add(index, tag);
	}

	public Tag remove(int index) {
		return list.remove(index);
	}

	public int size() {
		return list.size();
	}
}
