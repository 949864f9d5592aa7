/*
 * Runs the cart procedures server-side in a fixed order: follow on every call, then load and
 * occupy when loadCart is set, otherwise unload.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class EntityHorseCartOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			EntityHorseCartFollowScriptProcedure.execute(world, entity);
			if (entity.getPersistentData().m_128471_("loadCart")) {
				// Load runs first so that a slot filled during this call is positioned by occupy
				// within the same call.
				EntityHorseCartLoadScriptProcedure.execute(world, entity);
				EntityHorseCartOccupyScriptProcedure.execute(world, entity);
			} else {
				EntityHorseCartUnloadScriptProcedure.execute(world, entity);
			}
		}
	}
}
