// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.LevelData: plain, only what moreblox calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules m_5470_();

	long m_6793_();
}
