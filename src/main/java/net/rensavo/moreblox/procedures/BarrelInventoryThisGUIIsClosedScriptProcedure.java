/*
 * Runs when a container view closes, over the 27 slots of the player's open menu f_36096_, which
 * is read as a Supplier of a Map from integer key to Slot. It picks the first stack tagged
 * moreblox:barrels/allowed_items as the reference stack and returns it. Each slot whose stack has
 * a different m_41720_ is summoned as an item entity at the block at (x, y, z), and the slot is
 * then passed to m_6201_ with its own count. Last, each slot's stack is written into the same
 * index of the block entity's item handler. A null entity returns f_41583_ and changes nothing.
 */
package net.rensavo.moreblox.procedures;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class BarrelInventoryThisGUIIsClosedScriptProcedure {
	public static ItemStack execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return ItemStack.f_41583_;
		// count mirrors the loop index as a double and is cast to int for every Map lookup, so
		// each of the three loops reads slots 0 through 26 in order; it is reset to zero before
		// each loop.
		double count = 0;
		ItemStack item = ItemStack.f_41583_;
		count = (double) 0;
		// Each slot that does not match sets item to a new stack of Blocks.f_50016_, and the first
		// matching slot replaces it and ends the loop. With a match only in slot 5, slots 0 to 4
		// each set the f_50016_ stack and slot 5 becomes the reference. With no match at all, the
		// f_50016_ stack is what the method returns.
		for (int index0 = 0; index0 < (int) (27); index0++) {
			// If the entity is not a Player, or its menu is not a Supplier yielding a Map, every
			// slot read gives f_41583_; with a Map, each key from 0 to 26 must hold a Slot.
			if ((((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("moreblox:barrels/allowed_items"))))) {
				item = (entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_;
				break;
			} else {
				item = (new ItemStack(Blocks.f_50016_));
			}
			count = count + 1;
		}
		count = (double) 0;
		for (int index1 = 0; index1 < (int) (27); index1++) {
			// Slots are compared by m_41720_ alone, so any slot whose m_41720_ equals the
			// reference stack's stays in place whatever its count or tag, including the reference
			// slot itself.
			if ((((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_).m_41720_() != item.m_41720_())) {
				// The command only runs on a ServerLevel, with permission level 4, from a source
				// at (x, y, z). The summon is offset by 0.5 on each axis, and the item's NBT is
				// built by hand. A stack of 12 with registry key minecraft:stone gives summon item
				// ~0.5 ~0.5 ~0.5 {Item:{id:"minecraft:stone",Count:12b}}. When m_41783_ is
				// non-null, ,tag: and its value are added.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("execute positioned ~ ~ ~ run summon item ~0.5 ~0.5 ~0.5 {Item:{id:\"" + ForgeRegistries.ITEMS.getKey(((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_).m_41720_()).toString()
									+ "\",Count:" + new DecimalFormat("##").format(((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_).m_41613_()) + "b"
									+ (((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_).m_41783_() != null
											? ",tag:" + ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_).m_41783_()
											: "")
									+ "}}"));
				// This runs outside the ServerLevel check, so the slot gets m_6201_ with its
				// current count even when no command ran; m_38946_ is then called on the menu.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get((int) (count))).m_6201_(((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_).m_41613_());
					_player.f_36096_.m_38946_();
				}
			}
			count = count + 1;
		}
		count = (double) 0;
		// Each menu slot's stack goes into the block entity's item-handler slot of the same index,
		// and the block entity is looked up again at (x, y, z) on every pass. A slot is skipped
		// when there is no block entity, no handler, or a handler that is not
		// IItemHandlerModifiable.
		for (int index2 = 0; index2 < (int) (27); index2++) {
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
				if (_ent != null) {
					// _slotid and _setstack are final locals so the lambda below can capture this
					// pass's index and stack.
					final int _slotid = (int) (count);
					final ItemStack _setstack = (entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_;
					_setstack.m_41764_(((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _split && _split.get() instanceof Map _slt ? ((Slot) _slt.get((int) (count))).m_7993_() : ItemStack.f_41583_).m_41613_());
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _setter)
							_setter.setStackInSlot(_slotid, _setstack);
					});
				}
			}
			count = count + 1;
		}
		// The returned stack is the tagged reference from the first loop, or the f_50016_ stack
		// when no slot was tagged.
		return item;
	}
}
