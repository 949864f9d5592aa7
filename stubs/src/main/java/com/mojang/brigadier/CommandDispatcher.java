// Stand-in for Brigadier com.mojang.brigadier.CommandDispatcher: plain, only what moreblox calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

/** The command tree: words separated by single spaces, literals tried before arguments. */
public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> build = command.build();
		root.addChild(build);
		return build;
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new LinkedHashMap<>();
		CommandNode<S> node = parse(root, new StringReader(input), source, arguments);
		if (node == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, input, arguments));
	}

	/** The executable node the whole input leads to, or null. */
	private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
		if (!reader.canRead())
			return node.getCommand() != null ? node : null;
		if (node != root) {
			if (reader.peek() != ' ')
				return null;
			reader.skip();
		}
		int start = reader.getCursor();
		// If a literal matches but the rest of the input fails, this stub falls back to sibling
		// arguments; Brigadier tries only the matching literal when one exists.
		for (boolean literals : new boolean[] { true, false }) {
			for (CommandNode<S> child : node.getChildren()) {
				if ((child instanceof LiteralCommandNode) != literals || !child.canUse(source))
					continue;
				reader.setCursor(start);
				Map<String, Object> tried = new LinkedHashMap<>(arguments);
				try {
					Object value = child.parse(reader);
					if (reader.canRead() && reader.peek() != ' ')
						continue;
					if (!literals)
						tried.put(child.getName(), value);
				} catch (CommandSyntaxException e) {
					continue;
				}
				CommandNode<S> found = parse(child, reader, source, tried);
				if (found != null) {
					arguments.clear();
					arguments.putAll(tried);
					return found;
				}
			}
		}
		reader.setCursor(start);
		return null;
	}
}
