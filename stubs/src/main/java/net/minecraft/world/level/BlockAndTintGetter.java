// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.BlockAndTintGetter: plain, only what moreblox calls.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
	int m_6171_(net.minecraft.core.BlockPos pos, ColorResolver resolver);
}
