// Stand-in for Forge 47 net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: plain, only what moreblox calls.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent extends net.minecraftforge.eventbus.api.Event {
	public <T> void register(Class<T> type) {
		CapabilityManager.INSTANCE.get(type.getName());
	}
}
