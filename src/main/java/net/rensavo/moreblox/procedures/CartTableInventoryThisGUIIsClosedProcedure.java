/*
 * Resets the cart table's per-player state: curentRecipeNumber to 0, maxRecipeNumber to 2 and
 * randomTagItemTimer to 0. Each write has its own syncPlayerVariables call, so three syncs occur,
 * and without the capability nothing changes.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CartTableInventoryThisGUIIsClosedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final double _setval = 0;
			entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.curentRecipeNumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// 2 is the highest recipe index that CartTableReturnRecipeNameProcedure names, which
			// gives three recipes, 0 to 2.
			final double _setval = 2;
			entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.maxRecipeNumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			final double _setval = 0;
			entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.randomTagItemTimer = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
