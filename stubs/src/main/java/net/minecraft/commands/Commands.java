// Stand-in for Minecraft 1.20.1 net.minecraft.commands.Commands: plain, only what moreblox calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The server's command manager. Made when the server starts (mods add their commands then, through
 * RegisterCommandsEvent). Of vanilla's commands only the "execute positioned ... run ..." prefix is
 * played; every command string it is given is kept, so the rest (e.g. summon) is recorded, not rebuilt.
 */
public class Commands {
	/** Stand-in: one command string given to m_230957_ and the source it ran as. */
	public record Performed(String command, CommandSourceStack source, int result) {
	}

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final List<Performed> performed = new ArrayList<>();

	public Commands() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	/** Runs a command line (a leading "/" is dropped); returns its result, 0 when it failed or is not played here. */
	public int m_230957_(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		int result = perform(source, line);
		performed.add(new Performed(command, source, result));
		return result;
	}

	/** Stand-in: every command string this manager was given, in order. */
	public List<Performed> getPerformed() {
		return Collections.unmodifiableList(performed);
	}

	private int perform(CommandSourceStack source, String line) {
		if (line.startsWith("execute "))
			return performExecute(source, line.substring("execute ".length()));
		String root = line.split(" ", 2)[0];
		if (dispatcher.getRoot().getChild(root) == null)
			return 0;
		try {
			return dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			return 0;
		}
	}

	// execute: "positioned <x> <y> <z>" (absolute or ~relative) moves the source; "run <command>" runs the rest there.
	private int performExecute(CommandSourceStack source, String rest) {
		String[] words = rest.split(" ");
		int i = 0;
		while (i < words.length) {
			if (words[i].equals("run"))
				return perform(source, String.join(" ", java.util.Arrays.copyOfRange(words, i + 1, words.length)));
			if (words[i].equals("positioned") && i + 3 < words.length) {
				Vec3 at = source.m_81371_();
				Double x = coordinate(words[i + 1], at.f_82479_), y = coordinate(words[i + 2], at.f_82480_), z = coordinate(words[i + 3], at.f_82481_);
				if (x == null || y == null || z == null)
					return 0;
				source = source.m_81348_(new Vec3(x, y, z));
				i += 4;
				continue;
			}
			return 0;
		}
		return 0;
	}

	private static Double coordinate(String word, double base) {
		try {
			if (word.startsWith("~"))
				return base + (word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0);
			return Double.parseDouble(word);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
