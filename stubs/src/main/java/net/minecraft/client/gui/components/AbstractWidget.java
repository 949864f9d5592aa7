// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.components.AbstractWidget: plain, only what moreblox calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	protected int f_93618_;
	protected int f_93619_;
	private int x;
	private int y;
	protected boolean f_93622_;
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;

	/**
	 * The message is dropped here, while Minecraft keeps it as the widget's text.
	 */
	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
	}

	public int m_252754_() {
		return x;
	}

	public int m_252907_() {
		return y;
	}

	public boolean m_142518_() {
		return f_93624_ && f_93623_;
	}

	public boolean m_198029_() {
		return f_93622_;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (f_93624_) {
			f_93622_ = mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
			m_87963_(guiGraphics, mouseX, mouseY, partialTick);
		}
	}

	protected abstract void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

	public void m_280322_(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, int uOffset, int vOffset, int textureStep, int width, int height, int textureWidth, int textureHeight) {
		int v = vOffset;
		// Hover alone picks the middle texture row here, while Minecraft also picks it for a
		// keyboard-focused widget.
		if (!m_142518_())
			v = vOffset + textureStep * 2;
		else if (m_198029_())
			v = vOffset + textureStep;
		guiGraphics.m_280163_(texture, x, y, (float) uOffset, (float) v, width, height, textureWidth, textureHeight);
	}

	public void m_5716_(double mouseX, double mouseY) {
	}

	protected boolean m_93680_(double mouseX, double mouseY) {
		return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (f_93623_ && f_93624_ && button == 0 && m_93680_(mouseX, mouseY)) {
			// No click sound plays here, while Minecraft plays the button press sound before
			// calling onClick.
			m_5716_(mouseX, mouseY);
			return true;
		}
		return false;
	}
}
