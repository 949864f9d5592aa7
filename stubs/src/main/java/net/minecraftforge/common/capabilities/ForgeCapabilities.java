// Stand-in for Forge 47 net.minecraftforge.common.capabilities.ForgeCapabilities: plain, only what moreblox calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
	public static final Capability<IItemHandler> ITEM_HANDLER = CapabilityManager.INSTANCE.get(IItemHandler.class.getName());
}
