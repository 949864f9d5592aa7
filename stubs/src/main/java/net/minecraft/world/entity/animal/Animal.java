// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.animal.Animal: plain, only what moreblox calls.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal that can be fed into love mode (600 ticks) for breeding. */
public abstract class Animal extends AgeableMob {
	private int f_27554_;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public void m_8107_() {
		super.m_8107_();
		if (this.m_146764_() != 0)
			this.f_27554_ = 0;
		if (this.f_27554_ > 0)
			--this.f_27554_;
	}

	public boolean m_5957_() {
		return this.f_27554_ <= 0;
	}

	public void m_27595_(@Nullable Player player) {
		this.f_27554_ = 600;
	}

	public void m_27601_(int inLove) {
		this.f_27554_ = inLove;
	}

	public boolean m_27593_() {
		return this.f_27554_ > 0;
	}
}
