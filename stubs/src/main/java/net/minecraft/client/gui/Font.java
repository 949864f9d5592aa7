// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.Font: plain, only what moreblox calls.
package net.minecraft.client.gui;

public class Font {
	/**
	 * Width in GUI pixels. The stand-in has no glyph sheets, so every character counts as the
	 * default font's usual 5 pixel glyph plus 1 pixel spacing.
	 */
	public int m_92895_(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
