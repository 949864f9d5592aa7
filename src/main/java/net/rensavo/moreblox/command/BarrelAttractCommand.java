/*
 * Registers a barrelattract command with three subcommands, each forwarding to one of the
 * OpenBarrelUpdateTickAttract procedures. Every branch does the same setup: it takes the level
 * from getUnsidedLevel and an x, y, z position from the source, then hands these over together
 * with the whole command context. The procedures therefore read the parsed arguments themselves,
 * so the literal argument names declared here are what any name-based lookup inside them must
 * match.
 */
package net.rensavo.moreblox.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickAttractAddToEntityScriptProcedure;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickAttractDropAtEntityScriptProcedure;
import net.rensavo.moreblox.procedures.OpenBarrelUpdateTickAttractRemoveFromBlockScriptProcedure;

@Mod.EventBusSubscriber
public class BarrelAttractCommand {
	/**
	 * Runs once per RegisterCommandsEvent, found through the class-level EventBusSubscriber
	 * annotation, so the command tree is rebuilt each time the event fires.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires check on m_6761_(2) gates the root node, so it also applies to all three
		// subcommands below.
		event.getDispatcher().register(Commands.m_82127_("barrelattract").requires(s -> s.m_6761_(2))
				.then(Commands.m_82127_("remove_from_block").then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// The three values from m_81371_ are its m_7096_, m_7098_ and m_7094_
					// components, passed on in x, y, z order.
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();

					OpenBarrelUpdateTickAttractRemoveFromBlockScriptProcedure.execute(world, x, y, z, arguments);
					// Each branch returns 0 whatever the procedure did, so the result count gives
					// callers no signal of success.
					return 0;
				})))
				.then(Commands.m_82127_("drop_at_entity").then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// Same setup as remove_from_block; only the procedure called differs.
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();

					OpenBarrelUpdateTickAttractDropAtEntityScriptProcedure.execute(world, x, y, z, arguments);
					return 0;
				})))
				.then(Commands.m_82127_("add_to_entity").then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("entitySlotCount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// This branch parses entitySlotCount after amount, so both must be supplied,
					// in that order, before it executes.
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();

					OpenBarrelUpdateTickAttractAddToEntityScriptProcedure.execute(world, x, y, z, arguments);
					return 0;
				})))));
	}
}
