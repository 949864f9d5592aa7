package net.rensavo.moreblox.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class GunpowderBarrelUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean touchesFire = false;
		OpenBarrelUpdateTickProcedure.execute(world, x, y, z);
		if (!world.m_5776_()) {
			//fire, soul fire or lava on any of the six sides sets the barrel off
			for (BlockPos pos : new BlockPos[]{BlockPos.m_274561_(x + 1, y, z), BlockPos.m_274561_(x - 1, y, z), BlockPos.m_274561_(x, y + 1, z), BlockPos.m_274561_(x, y - 1, z), BlockPos.m_274561_(x, y, z + 1),
					BlockPos.m_274561_(x, y, z - 1)}) {
				Block block = world.m_8055_(pos).m_60734_();
				if (block == Blocks.f_50083_ || block == Blocks.f_50084_ || block == Blocks.f_49991_)
					touchesFire = true;
			}
			if (touchesFire) {
				//like TNT: the block goes, then a power 4 explosion at its centre
				world.m_7471_(BlockPos.m_274561_(x, y, z), false);
				if (world instanceof Level _level && !_level.m_5776_())
					_level.m_254849_(null, (x + 0.5), (y + 0.5), (z + 0.5), 4, Level.ExplosionInteraction.TNT);
			}
		}
	}
}
