/*
 * Maps the player's curentRecipeNumber to display text. Values 0, 1 and 2 give the getString of
 * m_237115_ components built from the horse cart parts, follow key and load key item keys.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class CartTableReturnRecipeNameProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).curentRecipeNumber == 0) {
			return (Component.m_237115_("item.moreblox.entity_horse_cart_parts")).getString();
		} else if ((entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).curentRecipeNumber == 1) {
			return (Component.m_237115_("item.moreblox.follow_key")).getString();
		} else if ((entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables())).curentRecipeNumber == 2) {
			return (Component.m_237115_("item.moreblox.load_key")).getString();
		}
		// Any other value, such as 3 or a fractional 0.5, falls through to the empty string, as
		// does a null entity.
		return "";
	}
}
