// Stand-in for Brigadier com.mojang.brigadier.context.CommandContext: plain, only what moreblox calls.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments;

	public CommandContext(S source, String input, Map<String, Object> arguments) {
		this.source = source;
		this.arguments = arguments;
	}

	public S getSource() {
		return source;
	}

	public <V> V getArgument(String name, Class<V> clazz) {
		Object argument = arguments.get(name);
		if (argument == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// double.class always fails this check here, while Brigadier first maps primitive classes
		// to their wrappers.
		if (!clazz.isInstance(argument))
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + argument.getClass().getSimpleName() + ", not " + clazz);
		return clazz.cast(argument);
	}
}
