// Stand-in for Minecraft 1.20.1 / Forge 47 / Brigadier net.minecraft.core.Registry: plain, only what moreblox calls.
package net.minecraft.core;

public interface Registry<T> {

}
