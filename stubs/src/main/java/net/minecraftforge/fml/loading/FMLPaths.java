// Stand-in for Forge 47 net.minecraftforge.fml.loading.FMLPaths: plain, only what moreblox calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	GAMEDIR(""), MODSDIR("mods"), CONFIGDIR("config");

	private final String relative;
	private Path absolutePath;

	FMLPaths(String relative) {
		this.relative = relative;
	}

	/** Sets every path from the game directory, as FML does at launch. */
	public static void loadAbsolutePaths(Path rootPath) {
		for (FMLPaths path : values())
			path.absolutePath = rootPath.resolve(path.relative).toAbsolutePath().normalize();
	}

	public Path get() {
		if (absolutePath == null)
			loadAbsolutePaths(Paths.get(""));
		return absolutePath;
	}
}
