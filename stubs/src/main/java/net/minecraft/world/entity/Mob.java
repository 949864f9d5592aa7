// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Mob: plain, only what moreblox calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

/** A mob: navigation, leash, AI switch and the spawn and interaction hooks. */
public abstract class Mob extends LivingEntity {
	protected int f_21364_;
	protected PathNavigation f_21344_;
	@Nullable
	private Entity leashHolder;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21344_ = this.m_6037_(level);
		if (level != null && !level.m_5776_())
			this.m_8099_();
	}

	protected void m_8099_() {
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
	}

	protected PathNavigation m_6037_(Level level) {
		return new PathNavigation(this, level);
	}

	public PathNavigation m_21573_() {
		return f_21344_;
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	/** Walks the current path on the server while the mob has its AI, then moves as a living entity does. */
	public void m_8107_() {
		if (!m_9236_().m_5776_() && !noAi)
			f_21344_.m_7638_();
		super.m_8107_();
	}

	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
		// Only returns groupData; Minecraft also adds a random follow-range bonus and may make the
		// mob left-handed.
		return groupData;
	}

	public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		// Any non-air block below passes here; Minecraft asks the block below whether it is a
		// valid spawn for this type.
		return reason == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
	}

	public final InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!this.m_6084_())
			return InteractionResult.PASS;
		if (this.m_21524_() == player) {
			this.m_21455_(true, true);
			return InteractionResult.m_19078_(m_9236_().m_5776_());
		}
		InteractionResult result = this.m_6071_(player, hand);
		return result.m_19077_() ? result : super.m_6096_(player, hand);
	}

	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public boolean m_21523_() {
		return leashHolder != null;
	}

	@Nullable
	public Entity m_21524_() {
		return leashHolder;
	}

	public void m_21463_(Entity holder, boolean broadcast) {
		this.leashHolder = holder;
	}

	public void m_21455_(boolean broadcast, boolean dropLead) {
		// Both flags are ignored and no lead item drops, unlike Minecraft.
		this.leashHolder = null;
	}
}
