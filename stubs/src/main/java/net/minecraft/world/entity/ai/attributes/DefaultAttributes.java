// Stand-in for Minecraft 1.20.1 / Forge 47 net.minecraft.world.entity.ai.attributes.DefaultAttributes: plain, only what moreblox calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.ForgeHooks;

/** The attributes each living entity type starts with: the vanilla ones, then those mods gave (Forge). */
public class DefaultAttributes {
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
		if (supplier != null)
			return supplier;
		synchronized (SUPPLIERS) {
			return SUPPLIERS.computeIfAbsent(type, t -> t == EntityType.f_20532_
					? LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1F).m_22265_()
					: Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22265_());
		}
	}
}
