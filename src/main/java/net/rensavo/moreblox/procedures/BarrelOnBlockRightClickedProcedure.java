/*
 * Listens on the Forge game bus for block right-clicks and acts only on main-hand clicks at a
 * block that IsMorebloxBarrelConditionProcedure accepts. A normal click stores the coordinates one
 * at a time, each followed by a sync, then opens the menu of the block entity there. A sneaking
 * click works out the paired block, looking up barrels.json entries through
 * ReturnBarrelConfigEntryProcedure by one field's value, and passes that block to
 * BarrelSwapBlockScriptProcedure.
 */
package net.rensavo.moreblox.procedures;

import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.network.MorebloxModVariables;

/**
 * Right-clicking any moreblox barrel. On the server, a player who is not sneaking has the barrel's
 * position stored in blockX/blockY/blockZ and its inventory opened; a sneaking player closes an
 * open barrel or opens a closed one (barrels.json "open" / "closed"; the empty barrel pairs with
 * the closed empty barrel). The click is consumed on both sides, so nothing is placed against the
 * barrel.
 */
@Mod.EventBusSubscriber
public class BarrelOnBlockRightClickedProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// The event fires once per hand; ignoring the off hand keeps one click from acting twice.
		if (event.getHand() != InteractionHand.MAIN_HAND)
			return;
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	private static void execute(Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Block block = world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_();
		if (!IsMorebloxBarrelConditionProcedure.execute(block))
			return;
		// The cancellation comes before the client-side return below, which is why it takes effect
		// on the client as well.
		if (event instanceof PlayerInteractEvent.RightClickBlock _event) {
			_event.setCancellationResult(InteractionResult.SUCCESS);
			_event.setCanceled(true);
		}
		if (world.m_5776_())
			return;
		if (!entity.m_6144_()) {
			{
				// Each of the three blocks sends a full PlayerVariables sync, so three packets go
				// out and only the last has all three coordinates. A player without the capability
				// stores nothing.
				double _setval = x;
				entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.blockX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = y;
				entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.blockY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = z;
				entity.getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.blockZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only a ServerPlayer can have a screen opened, and the barrel position is sent along
			// for the client-side menu.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				BlockEntity _blockEntity = world.m_7702_(_bpos);
				// The barrel's block entity makes the BarrelInventoryMenu for this position.
				if (_blockEntity instanceof MenuProvider _provider)
					NetworkHooks.openScreen(_ent, _provider, _bpos);
			}
		} else {
			// Stays null when no pair is found and is passed on unchanged to
			// BarrelSwapBlockScriptProcedure.
			Block target = null;
			// The empty and closed empty barrels pair with each other in code, not through
			// barrels.json.
			if (block == MorebloxModBlocks.EMPTY_BARREL.get()) {
				target = MorebloxModBlocks.CLOSED_EMPTY_BARREL.get();
			} else if (block == MorebloxModBlocks.CLOSED_EMPTY_BARREL.get()) {
				target = MorebloxModBlocks.EMPTY_BARREL.get();
			} else {
				String blockId = ForgeRegistries.BLOCKS.getKey(block).toString();
				// A block listed as an entry's "open" value becomes that entry's "closed" value.
				// Failing that, a block listed as "closed" becomes "open". An entry lacking the
				// other field leaves target null.
				JsonObject entry = ReturnBarrelConfigEntryProcedure.execute("open", blockId);
				if (entry != null && entry.has("closed")) {
					// The id is lowercased with Locale.ENGLISH so it comes out the same under any
					// default locale; for example, "MoreBlox:Oak_Closed" becomes
					// moreblox:oak_closed.
					target = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.get("closed").getAsString().toLowerCase(Locale.ENGLISH)));
				} else {
					entry = ReturnBarrelConfigEntryProcedure.execute("closed", blockId);
					if (entry != null && entry.has("open"))
						target = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.get("open").getAsString().toLowerCase(Locale.ENGLISH)));
				}
			}
			BarrelSwapBlockScriptProcedure.execute(world, x, y, z, target);
		}
	}
}
