// Stand-in for Forge 47 net.minecraftforge.fml.loading.FMLEnvironment: plain, only what moreblox calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** The physical side: CLIENT when a client runs in this process (set by the loader). */
	public static Dist dist = Dist.DEDICATED_SERVER;
}
