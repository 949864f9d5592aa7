// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.pathfinder.BlockPathTypes: plain, only what moreblox calls.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
	BLOCKED, OPEN, WALKABLE, WATER, LAVA, DAMAGE_FIRE
}
