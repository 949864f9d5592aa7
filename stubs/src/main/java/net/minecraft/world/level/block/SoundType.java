// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.SoundType: plain, only what moreblox calls.
package net.minecraft.world.level.block;

public class SoundType {
	/**
	 * Wood has only a name, volume and pitch here, unlike Minecraft, where it carries its break,
	 * step, place, hit and fall sounds.
	 */
	public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F);
	private final String name;
	private final float volume;
	private final float pitch;

	private SoundType(String name, float volume, float pitch) {
		this.name = name;
		this.volume = volume;
		this.pitch = pitch;
	}

	public String toString() {
		return "SoundType{" + name + ", volume=" + volume + ", pitch=" + pitch + "}";
	}
}
