// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.Component: plain, only what moreblox calls.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent m_237119_() {
		return m_237113_("");
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key);
	}
}
