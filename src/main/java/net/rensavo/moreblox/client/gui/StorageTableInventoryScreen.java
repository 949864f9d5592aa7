/*
 * Client screen for the storage table container. It takes the world, block position and player
 * from its menu, draws a single 176x166 panel, and labels it with a block name and an inventory
 * caption. One image button sends action 0 with the position to the server and runs the same
 * handler locally. The button is kept in a static map shared with StorageTableInventoryMenu.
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
import net.rensavo.moreblox.network.StorageTableInventoryButtonMessage;
import net.rensavo.moreblox.procedures.ReturnInventoryTextProcedure;
import net.rensavo.moreblox.procedures.StorageTableReturnBlockNameProcedure;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryMenu;

public class StorageTableInventoryScreen extends AbstractContainerScreen<StorageTableInventoryMenu> {
	/**
	 * Because the field is static and holds the menu's map, every instance of this screen writes
	 * into one shared map.
	 */
	private final static HashMap<String, Object> guistate = StorageTableInventoryMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_recipes_closed;

	public StorageTableInventoryScreen(StorageTableInventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background draw in m_7286_ repeats 176 and 166 as literals instead of reading these
		// fields.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {

		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The whole texture is drawn once at the screen origin at native scale, with no offset.
		guiGraphics.m_280163_(new ResourceLocation("moreblox:textures/screens/storage_table_screen.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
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
		// The title procedure takes no arguments, so it does not depend on the opened block.
		guiGraphics.m_280056_(this.f_96547_, StorageTableReturnBlockNameProcedure.execute(), 7, 6, -12566464, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnInventoryTextProcedure.execute(), 7, 73, -12566464, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// This 20x18 button at (5, 34) uses a 20x36 texture whose second 18-pixel frame starts at
		// y 18.
		imagebutton_recipes_closed = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 34, 20, 18, 0, 0, 18, new ResourceLocation("moreblox:textures/screens/atlas/imagebutton_recipes_closed.png"), 20, 36, e -> {
			// The server receives action 0 with the block position, and the handler is then called
			// locally with the same values.
			MorebloxMod.PACKET_HANDLER.sendToServer(new StorageTableInventoryButtonMessage(0, x, y, z));
			StorageTableInventoryButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Setup may run more than once, and each run replaces the entry stored under this key.
		guistate.put("button:imagebutton_recipes_closed", imagebutton_recipes_closed);
		this.m_142416_(imagebutton_recipes_closed);
	}
}
