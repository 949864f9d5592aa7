// Stand-in for Forge 47 net.minecraftforge.common.capabilities.CapabilityProvider: plain, only what moreblox calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/** Base of Forge's capability holders: gathers the providers attached by AttachCapabilitiesEvent and asks them in turn. */
public abstract class CapabilityProvider<B extends ICapabilityProvider> implements ICapabilityProvider {
	private final Class<B> baseClass;
	private Map<ResourceLocation, ICapabilityProvider> caps;
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass) {
		this.baseClass = baseClass;
	}

	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities() {
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		caps = new LinkedHashMap<>(event.getCapabilities());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (valid && caps != null) {
			for (ICapabilityProvider provider : caps.values()) {
				LazyOptional<T> ret = provider.getCapability(cap, side);
				if (ret.isPresent())
					return ret;
			}
		}
		return LazyOptional.empty();
	}

	/** The attached providers' data, keyed by their names (Forge saves it as "ForgeCaps"). */
	@SuppressWarnings("unchecked")
	protected final CompoundTag serializeCaps() {
		CompoundTag tag = new CompoundTag();
		if (caps != null)
			for (Map.Entry<ResourceLocation, ICapabilityProvider> e : caps.entrySet())
				if (e.getValue() instanceof INBTSerializable<?> s)
					tag.m_128365_(e.getKey().toString(), ((INBTSerializable<Tag>) s).serializeNBT());
		return tag;
	}

	@SuppressWarnings("unchecked")
	protected final void deserializeCaps(CompoundTag tag) {
		if (caps != null)
			for (Map.Entry<ResourceLocation, ICapabilityProvider> e : caps.entrySet())
				if (e.getValue() instanceof INBTSerializable<?> s && tag.m_128441_(e.getKey().toString()))
					((INBTSerializable<Tag>) s).deserializeNBT(tag.m_128423_(e.getKey().toString()));
	}

	/**
	 * Here this only clears the valid flag. Forge's invalidateCaps also runs the invalidation
	 * listeners that providers register through AttachCapabilitiesEvent.addListener, which this
	 * stub's event does not offer.
	 */
	public void invalidateCaps() {
		valid = false;
	}

	public void reviveCaps() {
		valid = true;
	}
}
