/*
 * Fills a grid of menu slots for a player with randomly chosen tag items and a fixed output item,
 * choosing the layout from the player's curentRecipeNumber capability value (0, 1 or 2). On a
 * refresh, two ingredients are drawn from item tags, and slots 10 to 18 get those ingredients and
 * the block Blocks.f_50016_ in a pattern that depends on the recipe number; slot 19 gets the
 * output. The randomTagItemTimer in the same capability throttles refreshes: each refresh resets
 * it to 20, and each call that does not refresh lowers it by 1. A refresh also happens whenever
 * slot 19 holds the item of ItemStack.f_41583_. The menu is reached by treating the player's
 * f_36096_ as a Supplier of a Map from slot index to Slot.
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.moreblox.init.MorebloxModItems;
import net.rensavo.moreblox.network.MorebloxModVariables;

/**
 * Holds only the static execute entry point and keeps no state of its own; everything that lasts
 * between calls lives in the player's capability and in the menu slots.
 */
public class CartTableSetRecipeTabItemsProcedure {
	/**
	 * Each call either refreshes the slots or counts the timer down by one. Worked example: after
	 * a refresh sets the timer to 20, the next 20 calls lower it to 19, 18 and so on down to 0.
	 * The 21st call sees 0 <= 0 and refreshes again, or it refreshes sooner if slot 19 is found
	 * holding ItemStack.f_41583_'s item. A curentRecipeNumber other than 0, 1 or 2 leaves both
	 * slots and timer untouched.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All three stacks start as ItemStack.f_41583_ and are replaced only inside a refresh
		// branch.
		ItemStack recipe1 = ItemStack.f_41583_;
		ItemStack recipe2 = ItemStack.f_41583_;
		ItemStack output = ItemStack.f_41583_;
		// Each capability read falls back to a new PlayerVariables when the capability is absent,
		// so the read still yields a value. Every ifPresent write below then does nothing, so the
		// timer is never stored.
		if (entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).curentRecipeNumber == 0) {
			// When the entity is not a Player, or its f_36096_ is not a Supplier yielding a Map,
			// slot 19 reads as ItemStack.f_41583_ and this test passes on every call. The slot
			// writes are then all skipped, and only the timer reset is attempted.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(19)).m_7993_() : ItemStack.f_41583_).m_41720_() == (ItemStack.f_41583_).m_41720_()
					|| entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).randomTagItemTimer <= 0) {
				// Makes up to 10 draws from the planks tag and stops at the first item that
				// differs from slot 13's current item. If all 10 draws match it, the last draw is
				// kept anyway, so recipe1 can still equal slot 13. If the tag yields no element,
				// each draw gives Items.f_41852_. This must run before slot 13 is overwritten
				// below, because the comparison reads its old contents.
				for (int index0 = 0; index0 < 10; index0++) {
					recipe1 = new ItemStack((ItemLike) ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/planks"))).getRandomElement(RandomSource.m_216327_())
							.orElseGet(() -> Items.f_41852_));
					// Slot 13 is read again on every draw. If the menu lookup fails, the draw is
					// compared with ItemStack.f_41583_'s item instead.
					if (recipe1.m_41720_() != (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(13)).m_7993_() : ItemStack.f_41583_).m_41720_())
						break;
				}
				// The draw is compared with slot 14, where recipe2 is placed.
				for (int index1 = 0; index1 < 10; index1++) {
					recipe2 = new ItemStack((ItemLike) ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/leather"))).getRandomElement(RandomSource.m_216327_())
							.orElseGet(() -> Items.f_41852_));
					if (recipe2.m_41720_() != (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(14)).m_7993_() : ItemStack.f_41583_).m_41720_())
						break;
				}
				// The output item is fixed for each recipe number; only the two ingredients are
				// random.
				output = new ItemStack(MorebloxModItems.ENTITY_HORSE_CART_PARTS.get());
				{
					// For recipe number 0 the layout is: slots 10 to 12 get Blocks.f_50016_, slot
					// 13 and slots 15 to 18 get recipe1, slot 14 gets recipe2 and slot 19 gets the
					// output. Writes run in ascending slot order, and each one is followed by a
					// call to the menu's m_38946_.
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// A new stack is built for each write of Blocks.f_50016_, and its count is
						// set to 1.
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(10)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(11)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(12)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// recipe1 is the same ItemStack object passed for slot 13 and for slots 15
						// to 18. Each write sets its count to 1 again before handing it to the
						// slot.
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(13)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// recipe2 goes only to slot 14 in every layout, which is why each recipe2
						// loop compares its draw with slot 14.
						ItemStack _setstack = (recipe2);
						_setstack.m_41764_(1);
						((Slot) _slots.get(14)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(15)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(16)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(17)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(18)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// The output is written last. Once slot 19 holds an item other than
						// ItemStack.f_41583_'s, the next calls count the timer down instead of
						// refreshing at once.
						ItemStack _setstack = (output);
						_setstack.m_41764_(1);
						((Slot) _slots.get(19)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					// The timer is reset only after the slot writes. syncPlayerVariables runs
					// inside ifPresent, so the sync call is made only when the capability exists.
					double _setval = (double) 20.0;
					entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randomTagItemTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// The decremented value is computed before ifPresent so that the lambda
					// captures a fixed, effectively final _setval. This branch touches no slot; it
					// only lowers the timer by 1 and syncs.
					double _setval = entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).randomTagItemTimer - 1;
					entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randomTagItemTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if (entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).curentRecipeNumber == 1) {
			// Recipe number 1 uses the same refresh test and timer handling as number 0, but a
			// sparser layout.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(19)).m_7993_() : ItemStack.f_41583_).m_41720_() == (ItemStack.f_41583_).m_41720_()
					|| entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).randomTagItemTimer <= 0) {
				// Uses the same selection rule as the planks loop, drawing from the gold_ingot
				// tag and comparing with slot 12, and slot 14 for recipe2. Recipe number 2 draws
				// recipe1 from this same tag.
				for (int index2 = 0; index2 < 10; index2++) {
					recipe1 = new ItemStack((ItemLike) ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/gold_ingot"))).getRandomElement(RandomSource.m_216327_())
							.orElseGet(() -> Items.f_41852_));
					if (recipe1.m_41720_() != (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(12)).m_7993_() : ItemStack.f_41583_).m_41720_())
						break;
				}
				for (int index3 = 0; index3 < 10; index3++) {
					recipe2 = new ItemStack((ItemLike) ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/green_wool"))).getRandomElement(RandomSource.m_216327_())
							.orElseGet(() -> Items.f_41852_));
					if (recipe2.m_41720_() != (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(14)).m_7993_() : ItemStack.f_41583_).m_41720_())
						break;
				}
				// Recipe number 1 always outputs FOLLOW_KEY; only the green_wool draw and this
				// item set it apart from number 2.
				output = new ItemStack(MorebloxModItems.FOLLOW_KEY.get());
				{
					// For recipe numbers 1 and 2 the layout is: slots 10, 11, 13, 15, 17 and 18
					// get Blocks.f_50016_, slots 12 and 16 get recipe1, slot 14 gets recipe2 and
					// slot 19 gets the output.
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(10)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(11)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(12)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// Each slot from 10 to 18 is written, including those this layout leaves
						// unused. A switch from recipe number 0, which puts recipe1 in slot 13,
						// therefore leaves no earlier item behind.
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(13)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = (recipe2);
						_setstack.m_41764_(1);
						((Slot) _slots.get(14)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(15)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// The same recipe1 object written to slot 12 is reused here, and its count
						// is set to 1 again.
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(16)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(17)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(18)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// Filling slot 19 here keeps the slot-19 test from forcing another refresh
						// on the next call.
						ItemStack _setstack = (output);
						_setstack.m_41764_(1);
						((Slot) _slots.get(19)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					// The timer is reset to 20 and synced, as for recipe number 0.
					double _setval = (double) 20.0;
					entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randomTagItemTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// When the timer is above 0 and slot 19 is filled, this decrement is the only
					// effect of the call.
					double _setval = entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).randomTagItemTimer - 1;
					entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randomTagItemTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if (entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).curentRecipeNumber == 2) {
			// Recipe number 2 repeats recipe number 1 step for step and uses the same slot layout.
			// Only the recipe2 tag (black_wool) and the output item (LOAD_KEY) differ.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(19)).m_7993_() : ItemStack.f_41583_).m_41720_() == (ItemStack.f_41583_).m_41720_()
					|| entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).randomTagItemTimer <= 0) {
				// Example: if slot 12 already holds an item from the gold_ingot tag after an
				// earlier refresh, up to 10 draws try to pick a different one. With a one-item
				// tag, all 10 draws match and that same item is kept.
				for (int index4 = 0; index4 < 10; index4++) {
					recipe1 = new ItemStack((ItemLike) ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/gold_ingot"))).getRandomElement(RandomSource.m_216327_())
							.orElseGet(() -> Items.f_41852_));
					if (recipe1.m_41720_() != (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(12)).m_7993_() : ItemStack.f_41583_).m_41720_())
						break;
				}
				// The draw comes from the black_wool tag and is compared with slot 14, where
				// recipe2 is placed.
				for (int index5 = 0; index5 < 10; index5++) {
					recipe2 = new ItemStack((ItemLike) ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("moreblox:cart_table/recipes/black_wool"))).getRandomElement(RandomSource.m_216327_())
							.orElseGet(() -> Items.f_41852_));
					if (recipe2.m_41720_() != (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(14)).m_7993_() : ItemStack.f_41583_).m_41720_())
						break;
				}
				output = new ItemStack(MorebloxModItems.LOAD_KEY.get());
				{
					// Writes slots 10 to 19 in the same order and with the same contents as recipe
					// number 1, except for the black_wool ingredient and the LOAD_KEY output.
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(10)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(11)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(12)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(13)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = (recipe2);
						_setstack.m_41764_(1);
						((Slot) _slots.get(14)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(15)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// recipe1 goes to slots 12 and 16 as one stack object, with its count set
						// to 1 before each write.
						ItemStack _setstack = (recipe1);
						_setstack.m_41764_(1);
						((Slot) _slots.get(16)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(17)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						((Slot) _slots.get(18)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						// The output goes to slot 19 last, as in the other branches.
						ItemStack _setstack = (output);
						_setstack.m_41764_(1);
						((Slot) _slots.get(19)).m_5852_(_setstack);
						_player.f_36096_.m_38946_();
					}
				}
				{
					// The timer is reset to 20 only on a refresh, so the next 20 calls count down
					// before the timer alone forces another refresh.
					double _setval = (double) 20.0;
					entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randomTagItemTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// The slot-19 test comes first, so an emptied output slot triggers a refresh
					// even while this countdown is still above 0.
					double _setval = entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MorebloxModVariables.PlayerVariables()).randomTagItemTimer - 1;
					entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.randomTagItemTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
