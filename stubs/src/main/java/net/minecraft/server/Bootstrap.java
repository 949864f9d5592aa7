// Stand-in for Minecraft 1.20.1 net.minecraft.server.Bootstrap: plain, only what moreblox calls.
package net.minecraft.server;

public class Bootstrap {
	private static volatile boolean isBootstrapped;

	/** Loads the vanilla content holders, which put themselves in the registries under "minecraft:". */
	public static void m_135870_() {
		if (isBootstrapped)
			return;
		isBootstrapped = true;
		for (String holder : new String[] { "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType",
				"net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.inventory.MenuType" }) {
			try {
				Class.forName(holder, true, Bootstrap.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
