/*
 * Returns the getString text of the Component that m_237115_ builds from
 * "block.moreblox.cart_table".
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.network.chat.Component;

public class CartTableReturnBlockNameProcedure {
	public static String execute() {
		return (Component.m_237115_("block.moreblox.cart_table")).getString();
	}
}
