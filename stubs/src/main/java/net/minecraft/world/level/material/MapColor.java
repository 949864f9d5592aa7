// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.MapColor: plain, only what moreblox calls.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor f_283825_ = new MapColor();
	public static final MapColor f_283762_ = new MapColor();

	private MapColor() {
	}
}
