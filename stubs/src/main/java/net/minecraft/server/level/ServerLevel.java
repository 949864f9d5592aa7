// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerLevel: plain, only what moreblox calls.
package net.minecraft.server.level;

import java.io.File;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** The server's level (isClientSide false); its tick runs time, scheduled block ticks and entity ticks. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	/** A level whose saved data lives in dataFolder (the world's data/ folder), or only in memory when null. */
	public ServerLevel(MinecraftServer server, File dataFolder) {
		super(false, null);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(dataFolder);
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public ServerLevel m_6018_() {
		return this;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public void m_8793_(BooleanSupplier hasTimeLeft) {
		tickWorld();
	}
}
