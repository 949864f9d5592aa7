// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Explosion: plain, only what moreblox calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

/** Minecraft's block-breaking rays (blocks only: entities are not hurt or pushed in the stand-in). */
public class Explosion {
	private final Level level;
	private final Entity source;
	private final double x;
	private final double y;
	private final double z;
	private final float radius;
	private final boolean fire;
	private final BlockInteraction blockInteraction;
	private final List<BlockPos> toBlow = new ArrayList<>();

	public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.fire = fire;
		this.blockInteraction = blockInteraction;
	}

	/** Casts the rays and collects the blocks they break. */
	public void m_46061_() {
		Set<BlockPos> found = new LinkedHashSet<>();
		for (int i = 0; i < 16; i++)
			for (int j = 0; j < 16; j++)
				for (int k = 0; k < 16; k++) {
					if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15)
						continue;
					double dx = i / 15.0F * 2.0F - 1.0F, dy = j / 15.0F * 2.0F - 1.0F, dz = k / 15.0F * 2.0F - 1.0F;
					double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
					dx /= length;
					dy /= length;
					dz /= length;
					float power = radius * (0.7F + level.f_46441_.m_188501_() * 0.6F);
					double px = x, py = y, pz = z;
					while (power > 0.0F) {
						BlockPos pos = BlockPos.m_274561_(px, py, pz);
						BlockState state = level.m_8055_(pos);
						FluidState fluid = level.m_6425_(pos);
						if (!state.m_60795_() || !fluid.m_76178_()) {
							float resistance = state.m_60734_().m_7325_();
							if (!fluid.m_76178_())
								resistance = Math.max(resistance, fluid.m_76188_().m_60734_().m_7325_());
							power -= (resistance + 0.3F) * 0.3F;
						}
						if (power > 0.0F)
							found.add(pos);
						px += dx * 0.3D;
						py += dy * 0.3D;
						pz += dz * 0.3D;
						power -= 0.22500001F;
					}
				}
		toBlow.addAll(found);
	}

	/** Breaks the collected blocks (dropping what they drop) unless the interaction keeps them, then lights fires. */
	public void m_46075_(boolean spawnParticles) {
		// Here DESTROY and DESTROY_WITH_DECAY break and drop blocks the same way; in Minecraft,
		// DESTROY_WITH_DECAY also passes the explosion radius to the loot tables, so some drops
		// can be lost.
		if (blockInteraction != BlockInteraction.KEEP) {
			for (BlockPos pos : toBlow) {
				BlockState state = level.m_8055_(pos);
				if (state.m_60795_())
					continue;
				Block.m_49881_(state, level, pos, state.m_155947_() ? level.m_7702_(pos) : null, source, ItemStack.f_41583_);
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				state.m_60734_().m_7592_(level, pos, this);
			}
		}
		if (fire) {
			// Here any non-air block below lets fire start; Minecraft asks for a solid, full block
			// below.
			for (BlockPos pos : toBlow)
				if (level.f_46441_.m_188503_(3) == 0 && level.m_8055_(pos).m_60795_() && !level.m_8055_(pos.m_7495_()).m_60795_())
					level.m_46597_(pos, Blocks.f_50083_.m_49966_());
		}
	}

	public enum BlockInteraction {
		KEEP, DESTROY, DESTROY_WITH_DECAY
	}
}
