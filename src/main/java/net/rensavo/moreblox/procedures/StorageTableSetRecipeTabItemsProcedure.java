/*
 * Fills slots 10 through 19 with sample items and counts down a redraw timer, but only while the
 * player's curentRecipeNumber is 0. A redraw happens when slot 19's item matches that of
 * ItemStack.f_41583_, or when randomTagItemTimer is at or below 0. On a redraw, one item is drawn
 * from the planks tag, one from the barrel tag, and slot 19 gets EMPTY_BARREL. Otherwise the call
 * only lowers the timer by 1. Values read with orElse fall back to a new PlayerVariables, while
 * writes through ifPresent do nothing when the capability is missing.
 */
package net.rensavo.moreblox.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.network.MorebloxModVariables;

public class StorageTableSetRecipeTabItemsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The three stacks start as ItemStack.f_41583_ and are replaced only inside the redraw
		// branch.
		ItemStack item1 = ItemStack.f_41583_;
		ItemStack item2 = ItemStack.f_41583_;
		ItemStack item3 = ItemStack.f_41583_;
		// For any nonzero curentRecipeNumber, the slots and the timer are left unchanged.
		if ((entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MorebloxModVariables.PlayerVariables()).curentRecipeNumber) == 0) {
			// Slot 19 is filled last on a redraw, so any other item there marks the samples as
			// already set; a timer at or below 0 forces a redraw anyway.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots ? (((Slot) _slots.get((int) (19))).m_7993_())
							: ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_())
					|| (entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MorebloxModVariables.PlayerVariables()).randomTagItemTimer) <= 0) {
				// Up to ten draws are made, stopping at the first item that differs from slot 10's
				// current item; if all ten match, the last draw is kept. An empty tag yields
				// Items.f_41852_ through orElseGet.
				for (int index0 = 0; index0 < (int) (10); index0++) {
					item1 = new ItemStack((ForgeRegistries.ITEMS.tags()
							.getTag(ItemTags.create(new ResourceLocation("moreblox:storage_table/recipes/planks")))
							.getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_)));
					if (item1.m_41720_() != (entity instanceof Player _plr
							&& _plr.f_36096_ instanceof Supplier _current
							&& _current.get() instanceof Map _slots ? (((Slot) _slots.get((int) (10))).m_7993_())
									: ItemStack.f_41583_).m_41720_()) {
						break;
					}
				}
				// The barrel draws are compared with slot 14's item.
				for (int index1 = 0; index1 < (int) (10); index1++) {
					item2 = new ItemStack((ForgeRegistries.ITEMS.tags()
							.getTag(ItemTags.create(new ResourceLocation("moreblox:storage_table/recipes/barrel")))
							.getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_)));
					if (item2.m_41720_() != (entity instanceof Player _plr
							&& _plr.f_36096_ instanceof Supplier _current
							&& _current.get() instanceof Map _slots ? (((Slot) _slots.get((int) (14))).m_7993_())
									: ItemStack.f_41583_).m_41720_()) {
						break;
					}
				}
				item3 = new ItemStack(MorebloxModBlocks.EMPTY_BARREL.get());
				// item1 fills slots 10 to 13 and 15 to 18, item2 fills slot 14, and item3 fills
				// slot 19. Each write passes 1 to m_41764_, then m_5852_, then m_38946_.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item1;
					_setstack.m_41764_(1);
					((Slot) _slots.get(10)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item1;
					_setstack.m_41764_(1);
					((Slot) _slots.get(11)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item1;
					_setstack.m_41764_(1);
					((Slot) _slots.get(12)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item1;
					_setstack.m_41764_(1);
					((Slot) _slots.get(13)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item2;
					_setstack.m_41764_(1);
					((Slot) _slots.get(14)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item1;
					_setstack.m_41764_(1);
					((Slot) _slots.get(15)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item1;
					_setstack.m_41764_(1);
					((Slot) _slots.get(16)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item1;
					_setstack.m_41764_(1);
					((Slot) _slots.get(17)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item1;
					_setstack.m_41764_(1);
					((Slot) _slots.get(18)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots) {
					ItemStack _setstack = item3;
					_setstack.m_41764_(1);
					((Slot) _slots.get(19)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				{
					// With the timer at 20, the next twenty calls take the else branch and lower
					// it to 0, so the twenty-first call redraws. Example: after a redraw, calls 1
					// to 20 leave it at 19, 18, …, 0, and call 21 sees 0 <= 0.
					double _setval = 20;
					entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randomTagItemTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// The lowered value is computed from a read made before the write, and
					// syncPlayerVariables follows the write.
					double _setval = (entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MorebloxModVariables.PlayerVariables()).randomTagItemTimer) - 1;
					entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.randomTagItemTimer = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
