// Stand-in for Forge 47 net.minecraftforge.common.util.NonNullSupplier: plain, only what moreblox calls.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
