// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.ColorResolver: plain, only what moreblox calls.
package net.minecraft.world.level;

import net.minecraft.world.level.biome.Biome;

@FunctionalInterface
public interface ColorResolver {
	int m_130045_(Biome biome, double x, double z);
}
