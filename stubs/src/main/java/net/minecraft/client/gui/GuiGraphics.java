// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.GuiGraphics: plain, only what moreblox calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws nothing: it records every text and texture it is asked to draw, at its place on the
 * screen (the pose's translation applied), so a test can read them back with texts() and blits().
 */
public class GuiGraphics {
	public record Text(String text, int x, int y, int color) {
	}

	public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	private final PoseStack pose = new PoseStack();
	private final List<Text> texts = new ArrayList<>();
	private final List<Blit> blits = new ArrayList<>();

	public PoseStack m_280168_() {
		return pose;
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text == null)
			return 0;
		float[] at = pose.m_85850_().transform(x, y, 0);
		texts.add(new Text(text, Math.round(at[0]), Math.round(at[1]), color));
		return x + font.m_92895_(text) + (dropShadow ? 1 : 0);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text.getString(), x, y, color, dropShadow);
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		float[] at = pose.m_85850_().transform(x, y, 0);
		blits.add(new Blit(texture, Math.round(at[0]), Math.round(at[1]), u, v, width, height, textureWidth, textureHeight));
	}

	/** Every text drawn so far, in drawing order. */
	public List<Text> texts() {
		return texts;
	}

	/** Every texture blitted so far, in drawing order. */
	public List<Blit> blits() {
		return blits;
	}
}
