/*
 * Gives a new cart its eCartId from MyIdGeneratorProcedure and sets the loadCart, follow and slot
 * flags to false.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class EntityHorseCartOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Follow, load and occupy all compare against this id, so a cart only picks up
			// entities that carry its own value.
			entity.getPersistentData().m_128359_("eCartId", MyIdGeneratorProcedure.execute(world));
			entity.getPersistentData().m_128379_("loadCart", false);
			entity.getPersistentData().m_128379_("followEntity", false);
			entity.getPersistentData().m_128379_("hasFollowEntity", false);
			entity.getPersistentData().m_128379_("isSlotOccupied1", false);
			entity.getPersistentData().m_128379_("isSlotOccupied2", false);
			entity.getPersistentData().m_128379_("isSlotOccupied3", false);
		}
	}
}
