/*
 * Resolves the inventory label translation key to a plain string for GUI text.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.network.chat.Component;

public class ReturnInventoryTextProcedure {
	public static String execute() {
		return Component.m_237115_("gui.moreblox.custom.text.inventory").getString();
	}
}
