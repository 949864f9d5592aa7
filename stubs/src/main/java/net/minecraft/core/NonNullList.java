// Stand-in for Minecraft 1.20.1 net.minecraft.core.NonNullList: plain, only what moreblox calls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * remove and clear throw UnsupportedOperationException here, unlike Minecraft's NonNullList, which
 * supports both.
 */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;

	protected NonNullList(List<E> list) {
		this.list = list;
	}

	public static <E> NonNullList<E> m_122779_() {
		return new NonNullList<>(new ArrayList<>());
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
		Objects.requireNonNull(defaultValue);
		Object[] values = new Object[size];
		Arrays.fill(values, defaultValue);
		return new NonNullList<>(Arrays.asList((E[]) values));
	}

	public E get(int index) { return list.get(index); }

	public E set(int index, E value) {
		Objects.requireNonNull(value);
		return list.set(index, value);
	}

	public void add(int index, E value) {
		Objects.requireNonNull(value);
		list.add(index, value);
	}

	public int size() { return list.size(); }
}
