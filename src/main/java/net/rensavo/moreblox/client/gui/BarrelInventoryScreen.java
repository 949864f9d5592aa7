/*
 * Client screen for the barrel container, built from a menu that supplies the world, block
 * position and player. The background pass draws a fixed panel plus breeding-mode icons picked by
 * two procedures, and the label pass prints a name and an inventory caption. Setup adds one image
 * button. Its key goes into a static map shared with the menu class, and a click sends action 0
 * with the block position to the server and also runs the same handler on the client.
 */
package net.rensavo.moreblox.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.moreblox.MorebloxMod;
import net.rensavo.moreblox.network.BarrelInventoryButtonMessage;
import net.rensavo.moreblox.procedures.BarrelGuiBreedingIconDisabledProcedure;
import net.rensavo.moreblox.procedures.BarrelGuiBreedingIconEnabledProcedure;
import net.rensavo.moreblox.procedures.ReturnBarrelGuiNameProcedure;
import net.rensavo.moreblox.procedures.ReturnInventoryTextProcedure;
import net.rensavo.moreblox.world.inventory.BarrelInventoryMenu;

public class BarrelInventoryScreen extends AbstractContainerScreen<BarrelInventoryMenu> {
	/**
	 * This holds the same map object as BarrelInventoryMenu.guistate, so entries put here are seen
	 * through the menu class and by every instance of this screen.
	 */
	private final static HashMap<String, Object> guistate = BarrelInventoryMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_breed_button;

	public BarrelInventoryScreen(BarrelInventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are also the draw size and texture size of the background in m_7286_,
		// so changing them rescales that image.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("moreblox:textures/screens/barrel_inventory.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Opaque white and standard blending are set before any draw so textures keep their own
		// colors and alpha. Blending is switched off after the last draw so it does not leak into
		// later rendering.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Both procedures are checked on their own and target the same 18x11 spot at (151, 71). If
		// both return true, the enabled icon covers the disabled one; if neither does, no icon is
		// drawn.
		if (BarrelGuiBreedingIconDisabledProcedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("moreblox:textures/screens/breeding_mode_disabled.png"), this.f_97735_ + 151, this.f_97736_ + 71, 0, 0, 18, 11, 18, 11);
		if (BarrelGuiBreedingIconEnabledProcedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("moreblox:textures/screens/breeding_mode_enabled.png"), this.f_97735_ + 151, this.f_97736_ + 71, 0, 0, 18, 11, 18, 11);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The name procedure gets the world and stored position and is called on every label pass,
		// so a change in the block is shown without reopening the screen.
		guiGraphics.m_280056_(this.f_96547_, ReturnBarrelGuiNameProcedure.execute(world, x, y, z), 7, 6, -12566464, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnInventoryTextProcedure.execute(), 7, 73, -12566464, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// At x offset 179 the button starts 3 pixels past the 176-wide panel, outside it on the
		// right. The 18x36 texture with a vertical step of 18 holds two stacked 18-pixel frames.
		imagebutton_breed_button = new ImageButton(this.f_97735_ + 179, this.f_97736_ + 0, 18, 18, 0, 0, 18, new ResourceLocation("moreblox:textures/screens/atlas/imagebutton_breed_button.png"), 18, 36, e -> {
			// Action id 0 goes to the server with the coordinates, then the same handler runs
			// locally, so both sides act on one click.
			MorebloxMod.PACKET_HANDLER.sendToServer(new BarrelInventoryButtonMessage(0, x, y, z));
			BarrelInventoryButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each time the screen is rebuilt, a new button replaces the old entry under this key.
		guistate.put("button:imagebutton_breed_button", imagebutton_breed_button);
		this.m_142416_(imagebutton_breed_button);
	}
}
