// Stand-in for Forge 47 net.minecraftforge.common.util.INBTSerializable: plain, only what moreblox calls.
package net.minecraftforge.common.util;

public interface INBTSerializable<T extends net.minecraft.nbt.Tag> {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
