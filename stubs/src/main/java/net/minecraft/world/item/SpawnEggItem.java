// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.SpawnEggItem: plain, only what moreblox calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/** An egg that spawns its entity type; the two colours tint its layers. */
public class SpawnEggItem extends Item {
	@Nullable
	private final EntityType<?> defaultType;
	private final int backgroundColor;
	private final int highlightColor;

	public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
		super(properties);
		this.defaultType = type;
		this.backgroundColor = backgroundColor;
		this.highlightColor = highlightColor;
	}

	/** Server side: spawns the egg's entity on the clicked block (or in front of the clicked face when that block is solid). */
	public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) {
		net.minecraft.world.level.Level level = context.m_43725_();
		if (!(level instanceof net.minecraft.server.level.ServerLevel serverLevel))
			return net.minecraft.world.InteractionResult.SUCCESS;
		ItemStack stack = context.m_43722_();
		net.minecraft.core.BlockPos pos = context.m_8083_();
		net.minecraft.core.Direction face = context.m_43719_();
		net.minecraft.core.BlockPos spawnPos = level.m_8055_(pos).m_60812_(level, pos).m_83281_() ? pos : pos.m_121945_(face);
		if (this.m_43228_(stack.m_41783_()).m_20592_(serverLevel, stack, context.m_43723_(), spawnPos, net.minecraft.world.entity.MobSpawnType.SPAWN_EGG, true,
				!pos.equals(spawnPos) && face == net.minecraft.core.Direction.UP) != null)
			stack.m_41774_(1);
		return net.minecraft.world.InteractionResult.CONSUME;
	}

	public int m_43211_(int tintIndex) {
		return tintIndex == 0 ? backgroundColor : highlightColor;
	}

	public EntityType<?> m_43228_(@Nullable net.minecraft.nbt.CompoundTag tag) {
		return defaultType;
	}
}
