// Stand-in for Minecraft 1.20.1 net.minecraft.tags.TagLoader: plain, only what moreblox calls.
// Tags resolve from data/<ns>/tags/<registry path>s/<path>.json on the classpath ("#ns:tag" entries included).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class TagLoader {
	private static final Map<TagKey<?>, Set<ResourceLocation>> RESOLVED = new ConcurrentHashMap<>();

	/** The ids of every element of the tag, nested tags included; empty when no file defines it. */
	public static Set<ResourceLocation> resolve(TagKey<?> tag) {
		Set<ResourceLocation> cached = RESOLVED.get(tag);
		if (cached != null)
			return cached;
		// Resolved tags stay cached for the life of the class and are never rebuilt, unlike
		// Minecraft, which reloads tags with each data reload.
		Set<ResourceLocation> ids = Collections.unmodifiableSet(collect(tag, new HashSet<>()));
		RESOLVED.put(tag, ids);
		return ids;
	}

	private static Set<ResourceLocation> collect(TagKey<?> tag, Set<ResourceLocation> visiting) {
		Set<ResourceLocation> ids = new LinkedHashSet<>();
		if (!visiting.add(tag.f_203868_()))
			return ids;
		String dir = "tags/" + tag.f_203867_().m_135782_().m_135815_() + "s";
		String file = "data/" + tag.f_203868_().m_135827_() + "/" + dir + "/" + tag.f_203868_().m_135815_() + ".json";
		try {
			Enumeration<URL> urls = TagLoader.class.getClassLoader().getResources(file);
			while (urls.hasMoreElements()) {
				JsonObject json;
				try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					json = JsonParser.parseReader(reader).getAsJsonObject();
				}
				if (json.has("replace") && json.get("replace").getAsBoolean())
					ids.clear();
				for (JsonElement entry : json.getAsJsonArray("values")) {
					// The object form's "required" flag is ignored and no id is checked against a
					// registry, whereas Minecraft skips missing optional entries and rejects a tag
					// with missing required ones.
					String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
					if (id.startsWith("#"))
						ids.addAll(collect(TagKey.m_203882_(cast(tag), new ResourceLocation(id.substring(1))), visiting));
					else
						ids.add(new ResourceLocation(id));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Couldn't read tag " + tag, e);
		}
		return ids;
	}

	@SuppressWarnings("unchecked")
	private static <T> net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> cast(TagKey<?> tag) {
		return (net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>>) tag.f_203867_();
	}
}
