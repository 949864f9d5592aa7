/*
 * Returns the text for key block.moreblox.empty_barrel when curentRecipeNumber is 0. Any other
 * value, or a null entity, gives an empty string, and a missing capability falls back to a new
 * PlayerVariables.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class StorageTableReturnRecipeNameProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MorebloxModVariables.PlayerVariables()).curentRecipeNumber) == 0) {
			return (Component.m_237115_("block.moreblox.empty_barrel").getString());
		}
		return "";
	}
}
