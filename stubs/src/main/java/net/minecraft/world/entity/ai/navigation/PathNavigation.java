// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.navigation.PathNavigation: plain, only what moreblox calls.
// The path is a straight line to the target; each tick the mob steps along it at speed x its movement speed.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	protected final Mob mob;
	@Nullable
	private Vec3 target;
	protected double speedModifier;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		this.target = new Vec3(x, y, z);
		this.speedModifier = speed;
		return true;
	}

	public boolean m_26571_() {
		return target == null;
	}

	public void m_7638_() {
		if (target == null)
			return;
		double dx = target.f_82479_ - mob.m_20185_();
		double dz = target.f_82481_ - mob.m_20189_();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = speedModifier * mob.m_21133_(Attributes.f_22279_);
		if (distance <= Math.max(step, 0.5)) {
			mob.m_6034_(target.f_82479_, mob.m_20186_(), target.f_82481_);
			this.target = null;
		} else {
			mob.m_6034_(mob.m_20185_() + dx / distance * step, mob.m_20186_(), mob.m_20189_() + dz / distance * step);
			mob.m_146922_((float) (Math.atan2(dz, dx) * (180d / Math.PI)) - 90f);
		}
	}
}
