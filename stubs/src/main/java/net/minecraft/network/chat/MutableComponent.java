// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.MutableComponent: plain, only what moreblox calls.
// A translatable component resolves its key from assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MutableComponent implements Component {
	private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();
	private final String text;
	private final String key;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	public String getString() {
		StringBuilder sb = new StringBuilder(key != null ? translate(key) : text);
		for (Component sibling : siblings)
			sb.append(sibling.getString());
		return sb.toString();
	}

	public String toString() {
		return getString();
	}

	public boolean equals(Object o) {
		return o instanceof MutableComponent c && java.util.Objects.equals(text, c.text) && java.util.Objects.equals(key, c.key) && siblings.equals(c.siblings);
	}

	public int hashCode() {
		return java.util.Objects.hash(text, key, siblings);
	}

	private static String translate(String key) {
		// A key names its namespace in one of its parts ("block.moreblox.storage_table"); minecraft is always looked at.
		List<String> namespaces = new ArrayList<>(List.of(key.split("\\.")));
		namespaces.add("minecraft");
		for (String ns : namespaces) {
			if (!ns.matches("[a-z0-9_.-]+"))
				continue;
			String value = LANGUAGES.computeIfAbsent(ns, MutableComponent::load).get(key);
			// The value is returned as written, with no format arguments, so %% stays %% here
			// where Minecraft's translatable contents turn it into %.
			if (value != null)
				return value;
		}
		return key;
	}

	private static Map<String, String> load(String namespace) {
		Map<String, String> entries = new HashMap<>();
		try {
			Enumeration<URL> urls = MutableComponent.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
			while (urls.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					for (Map.Entry<String, JsonElement> e : json.entrySet())
						entries.put(e.getKey(), e.getValue().getAsString());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Couldn't read language file of " + namespace, e);
		}
		return entries;
	}
}
