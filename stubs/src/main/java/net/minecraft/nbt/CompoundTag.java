// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.CompoundTag: plain, only what moreblox calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

/** Values are kept typed: Byte, Short, Integer, Long, Float, Double, String, or a CompoundTag / ListTag. */
public class CompoundTag implements Tag {
	/**
	 * Insertion-ordered here; Minecraft's CompoundTag uses a HashMap, so key order is not kept
	 * there.
	 */
	final Map<String, Object> tags = new LinkedHashMap<>();

	public byte m_7060_() {
		return 10;
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.m_6426_() : v));
		return copy;
	}

	public boolean m_128456_() {
		return tags.isEmpty();
	}

	/** The value as a tag when it is a compound or a list (primitive values are read through their typed getters). */
	public Tag m_128423_(String key) {
		// Numbers and strings give null here, while Minecraft's get returns their tags.
		return tags.get(key) instanceof Tag t ? t : null;
	}

	public Tag m_128365_(String key, Tag value) {
		Object old = tags.put(key, value);
		// Replacing a number or string gives null here; Minecraft returns the old tag of any type.
		return old instanceof Tag t ? t : null;
	}

	public void m_128344_(String key, byte value) {
		tags.put(key, value);
	}

	public void m_128356_(String key, long value) {
		tags.put(key, value);
	}

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public byte m_128435_(String key) {
		return typeOf(tags.get(key));
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public boolean m_128425_(String key, int type) {
		int actual = m_128435_(key);
		if (actual == type)
			return true;
		return type == 99 && actual >= 1 && actual <= 6;
	}

	public byte m_128445_(String key) {
		return tags.get(key) instanceof Number n ? n.byteValue() : 0;
	}

	public long m_128454_(String key) {
		return tags.get(key) instanceof Number n ? n.longValue() : 0L;
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof Number n ? n.doubleValue() : 0d;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	public boolean m_128471_(String key) {
		return m_128445_(key) != 0;
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag m_128437_(String key, int elementType) {
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType))
			return l;
		return new ListTag();
	}

	/** Copies the other tag's values in, merging nested compounds. */
	public CompoundTag m_128391_(CompoundTag other) {
		for (Map.Entry<String, Object> e : other.tags.entrySet()) {
			if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine)
				mine.m_128391_(c);
			else
				tags.put(e.getKey(), e.getValue() instanceof Tag t ? t.m_6426_() : e.getValue());
		}
		return this;
	}

	static byte typeOf(Object v) {
		if (v instanceof Byte)
			return 1;
		if (v instanceof Short)
			return 2;
		if (v instanceof Integer)
			return 3;
		if (v instanceof Long)
			return 4;
		if (v instanceof Float)
			return 5;
		if (v instanceof Double)
			return 6;
		if (v instanceof String)
			return 8;
		if (v instanceof Tag t)
			return t.m_7060_();
		return 0;
	}

	public boolean equals(Object o) {
		return this == o || o instanceof CompoundTag c && tags.equals(c.tags);
	}

	public int hashCode() {
		return tags.hashCode();
	}

	/** SNBT as Minecraft writes it: {key:value,...}, numbers with their type's suffix, strings quoted. */
	public String toString() {
		StringJoiner snbt = new StringJoiner(",", "{", "}");
		// Keys are never quoted here; Minecraft quotes any key not matching [A-Za-z0-9._+-]+.
		tags.forEach((k, v) -> snbt.add(k + ":" + (v instanceof String s ? "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
				: v + switch (typeOf(v)) { case 1 -> "b"; case 2 -> "s"; case 4 -> "L"; case 5 -> "f"; case 6 -> "d"; default -> ""; })));
		return snbt.toString();
	}
}
