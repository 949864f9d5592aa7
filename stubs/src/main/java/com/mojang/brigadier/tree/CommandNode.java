// Stand-in for Brigadier com.mojang.brigadier.tree.CommandNode: plain, only what moreblox calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Command<S> command;
	private final Predicate<S> requirement;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}

	public Command<S> getCommand() {
		return command;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	/** Adds the node; a node of the same name gets the new node's children merged in. */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.getName());
		if (existing != null) {
			for (CommandNode<S> child : node.getChildren())
				existing.addChild(child);
		} else {
			children.put(node.getName(), node);
		}
	}

	public abstract String getName();

	/** Reads this node's word from the reader; returns the argument value (or the literal), or throws. */
	public abstract Object parse(StringReader reader) throws CommandSyntaxException;
}
