// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.GameRules: plain, only what moreblox calls.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<Key<?>, Supplier<? extends Value<?>>> TYPES = new LinkedHashMap<>();
	public static final Key<BooleanValue> f_46132_ = register("mobGriefing", () -> new BooleanValue(true));
	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	private static <T extends Value<T>> Key<T> register(String name, Supplier<T> factory) {
		Key<T> key = new Key<>(name);
		TYPES.put(key, factory);
		return key;
	}

	public GameRules() {
		TYPES.forEach((key, factory) -> rules.put(key, factory.get()));
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		return (T) rules.get(key);
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	public static final class Key<T extends Value<T>> {
		private final String id;

		Key(String id) {
			this.id = id;
		}

		public String toString() {
			return id;
		}
	}

	public abstract static class Value<T extends Value<T>> {
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean m_46223_() {
			return value;
		}

		/**
		 * The server argument is ignored here; in Minecraft, setting the value also runs the
		 * rule's change callback with that server.
		 */
		public void m_46246_(boolean value, MinecraftServer server) {
			this.value = value;
		}

		public String toString() {
			return Boolean.toString(value);
		}
	}
}
