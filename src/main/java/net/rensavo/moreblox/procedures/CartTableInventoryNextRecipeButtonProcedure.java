/*
 * Advances the player's curentRecipeNumber by one, stopping at maxRecipeNumber, and syncs the new
 * value.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CartTableInventoryNextRecipeButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the capability is absent, orElse compares the fields of a fresh PlayerVariables, and
		// the later ifPresent writes nothing. Example: current 1 with max 2 becomes 2, while
		// current 2 stays 2.
		if ((entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).curentRecipeNumber < (entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).maxRecipeNumber) {
			{
				final double _setval = (entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).curentRecipeNumber + 1;
				entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.curentRecipeNumber = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
