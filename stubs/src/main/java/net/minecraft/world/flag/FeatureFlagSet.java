// Stand-in for Minecraft 1.20.1 net.minecraft.world.flag.FeatureFlagSet: plain, only what moreblox calls (feature flags are not modelled).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
	FeatureFlagSet() {
	}
}
