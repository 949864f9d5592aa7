/*
 * Toggles a boolean in the clicked cart's persistent data, depending on the item held:
 * followEntity for the follow key and loadCart for the load key. An absent flag reads as false, so
 * the first click sets it to true. Nothing changes on the client or for any other item.
 */
package net.rensavo.moreblox.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.moreblox.init.MorebloxModItems;

public class EntityHorseCartRightClickedOnEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			//a follow key toggles following, a load key toggles loading
			if (itemstack.m_41720_() == MorebloxModItems.FOLLOW_KEY.get()) {
				entity.getPersistentData().m_128379_("followEntity", !entity.getPersistentData().m_128471_("followEntity"));
			} else if (itemstack.m_41720_() == MorebloxModItems.LOAD_KEY.get()) {
				entity.getPersistentData().m_128379_("loadCart", !entity.getPersistentData().m_128471_("loadCart"));
			}
		}
	}
}
