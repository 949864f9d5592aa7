/*
 * Sets the player capability fields curentRecipeNumber, maxRecipeNumber and randomTagItemTimer to
 * 0, with a syncPlayerVariables call after each assignment, so the entity is synced three times.
 * If the entity lacks the capability, ifPresent skips all three.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class StorageTableInventoryThisGUIIsClosedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.curentRecipeNumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.maxRecipeNumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// A timer of 0 makes the next StorageTableSetRecipeTabItemsProcedure call with
			// curentRecipeNumber 0 redraw its items.
			double _setval = 0;
			entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.randomTagItemTimer = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
