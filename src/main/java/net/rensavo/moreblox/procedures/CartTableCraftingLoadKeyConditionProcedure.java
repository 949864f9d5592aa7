/*
 * Returns whether the player's open menu holds one fixed pattern in slots 0 to 8. Slots 2 and 6
 * must match the gold_ingot tag and slot 4 the black_wool tag, all under
 * moreblox:cart_table/recipes. The other six slots must give the same m_41720_ as f_41583_. Only
 * slot 4's tag differs from the follow-key check in the same package. The checks run in slot order
 * and stop at the first failure, and a null entity returns false.
 */
package net.rensavo.moreblox.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CartTableCraftingLoadKeyConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For a Player whose f_36096_ is a Supplier of a Map, each read takes the Slot under that
		// key and its m_7993_ stack. For other entities every read gives f_41583_, so slots 0 and
		// 1 pass and the result rests on tag tests of f_41583_.
		return (((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (0))).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
				&& ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (1))).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
				&& ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (2))).m_7993_() : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/gold_ingot")))
				&& ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (3))).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
				&& ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (4))).m_7993_() : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/black_wool")))
				&& ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (5))).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
				&& ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (6))).m_7993_() : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/gold_ingot")))
				&& ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (7))).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
				&& ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (8))).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_());
	}
}
