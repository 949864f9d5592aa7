// Stand-in for Minecraft 1.20.1 net.minecraft.resources.ResourceLocation: plain, only what moreblox calls.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		// An empty namespace throws here, unlike Minecraft, which puts "minecraft" in its place;
		// invalid characters throw IllegalArgumentException, not Minecraft's
		// ResourceLocationException.
		if (!namespace.matches("[a-z0-9_.-]+"))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
		if (!path.matches("[a-z0-9/._-]*"))
			throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	public ResourceLocation(String location) {
		this(location.indexOf(':') >= 0 ? (location.indexOf(':') == 0 ? "minecraft" : location.substring(0, location.indexOf(':'))) : "minecraft",
				location.indexOf(':') >= 0 ? location.substring(location.indexOf(':') + 1) : location);
	}

	public String m_135827_() {
		return namespace;
	}

	public String m_135815_() {
		return path;
	}

	public String toString() {
		return namespace + ":" + path;
	}

	public boolean equals(Object o) {
		return this == o || o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
	}

	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	public int compareTo(ResourceLocation o) {
		int i = path.compareTo(o.path);
		return i != 0 ? i : namespace.compareTo(o.namespace);
	}
}
