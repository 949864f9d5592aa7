/*
 * Steps the player's curentRecipeNumber down by one, never below 0, and syncs the new value.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CartTableInventoryPreviousRecipeButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).curentRecipeNumber > 0) {
			{
				// The new value is computed before ifPresent so the lambda captures a final copy.
				// With current 1 it becomes 0, while 0 fails the check and stays put.
				final double _setval = (entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).curentRecipeNumber - 1;
				entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.curentRecipeNumber = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
