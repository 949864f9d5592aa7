/*
 * Returns the text of the component that Component.m_237115_ builds from key
 * block.moreblox.storage_table.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.network.chat.Component;

public class StorageTableReturnBlockNameProcedure {
	public static String execute() {
		return (Component.m_237115_("block.moreblox.storage_table").getString());
	}
}
