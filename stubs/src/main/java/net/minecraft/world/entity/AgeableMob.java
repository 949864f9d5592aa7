// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.AgeableMob: plain, only what moreblox calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob with an age: below 0 a baby growing up, above 0 an adult waiting to breed again. */
public abstract class AgeableMob extends PathfinderMob {
	protected int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	public int m_146764_() {
		return age;
	}

	public void m_146762_(int age) {
		this.age = age;
	}

	public void m_8107_() {
		super.m_8107_();
		if (!m_9236_().m_5776_() && this.age != 0)
			this.m_146762_(age < 0 ? age + 1 : age - 1);
	}
}
