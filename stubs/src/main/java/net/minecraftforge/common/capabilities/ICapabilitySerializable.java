// Stand-in for Forge 47 net.minecraftforge.common.capabilities.ICapabilitySerializable: plain, only what moreblox calls.
package net.minecraftforge.common.capabilities;

public interface ICapabilitySerializable<T extends net.minecraft.nbt.Tag> extends ICapabilityProvider, net.minecraftforge.common.util.INBTSerializable<T> {
}
