// Stand-in for Minecraft 1.20.1 net.minecraft.world.DifficultyInstance: plain, only what moreblox calls.
package net.minecraft.world;

/** The local difficulty handed to a mob's finalizeSpawn; its value is not modelled. */
public class DifficultyInstance {
}
