/*
 * Client screen for the storage table that shows a recipe panel next to the storage panel. The
 * storage texture is drawn at x +90 and a 176x83 recipe tab at x -89 from the screen origin.
 * Labels are positioned for that layout, and the recipe-name label reads from the player. Three
 * image buttons are created and stored in the static map shared with the menu. The first button
 * sends action 0 with the block position to the server and runs the same handler on the client.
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
import net.rensavo.moreblox.network.StorageTableInventoryWithRecipesButtonMessage;
import net.rensavo.moreblox.procedures.ReturnInventoryTextProcedure;
import net.rensavo.moreblox.procedures.StorageTableReturnBlockNameProcedure;
import net.rensavo.moreblox.procedures.StorageTableReturnRecipeNameProcedure;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryWithRecipesMenu;

public class StorageTableInventoryWithRecipesScreen extends AbstractContainerScreen<StorageTableInventoryWithRecipesMenu> {
	/**
	 * This map is the same object as StorageTableInventoryWithRecipesMenu.guistate and persists
	 * across screen instances.
	 */
	private final static HashMap<String, Object> guistate = StorageTableInventoryWithRecipesMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_recipes_closed;
	ImageButton imagebutton_recipes_back;
	ImageButton imagebutton_recipes_next;

	public StorageTableInventoryWithRecipesScreen(StorageTableInventoryWithRecipesMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// Only the storage panel fits this 176-wide box once it is shifted; the recipe tab extends
		// 89 pixels left of the origin.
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
		// Offset 90 places the storage panel from x 90 to 266, leaving room on the left for the
		// recipe tab.
		guiGraphics.m_280163_(new ResourceLocation("moreblox:textures/screens/storage_table_screen.png"), this.f_97735_ + 90, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// The tab spans x -89 to 87 and y 0 to 83, the area where the recipe label and the back
		// and next buttons are placed.
		guiGraphics.m_280163_(new ResourceLocation("moreblox:textures/screens/crafting_recipe_tab.png"), this.f_97735_ + -89, this.f_97736_ + 0, 0, 0, 176, 83, 176, 83);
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
		// The label x of 98 lines these labels up inside the storage panel, which begins at x 90.
		guiGraphics.m_280056_(this.f_96547_, StorageTableReturnBlockNameProcedure.execute(), 98, 6, -12566464, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnInventoryTextProcedure.execute(), 98, 73, -12566464, false);
		// At x -82, which is -89 plus 7, the recipe name keeps the same margin from the tab edge
		// that the other labels keep in their own panels.
		guiGraphics.m_280056_(this.f_96547_, StorageTableReturnRecipeNameProcedure.execute(entity), -82, 6, -12566464, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// The button sits at x 96, inside the storage panel's shifted area, and has the same 20x18
		// size and 20x36 two-frame texture as the plain storage screen's button.
		imagebutton_recipes_closed = new ImageButton(this.f_97735_ + 96, this.f_97736_ + 34, 20, 18, 0, 0, 18, new ResourceLocation("moreblox:textures/screens/atlas/imagebutton_recipes_closed.png"), 20, 36, e -> {
			MorebloxMod.PACKET_HANDLER.sendToServer(new StorageTableInventoryWithRecipesButtonMessage(0, x, y, z));
			StorageTableInventoryWithRecipesButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_recipes_closed", imagebutton_recipes_closed);
		this.m_142416_(imagebutton_recipes_closed);

		// This button covers x 22 to 42 and y 59 to 77, inside the recipe tab area.
		imagebutton_recipes_back = new ImageButton(this.f_97735_ + 22, this.f_97736_ + 59, 20, 18, 0, 0, 18, new ResourceLocation("moreblox:textures/screens/atlas/imagebutton_recipes_back.png"), 20, 36, e -> {
		});
		guistate.put("button:imagebutton_recipes_back", imagebutton_recipes_back);
		this.m_142416_(imagebutton_recipes_back);

		// This button sits 2 pixels to the right of the back button, at x 44 to 64, on the same
		// row.
		imagebutton_recipes_next = new ImageButton(this.f_97735_ + 44, this.f_97736_ + 59, 20, 18, 0, 0, 18, new ResourceLocation("moreblox:textures/screens/atlas/imagebutton_recipes_next.png"), 20, 36, e -> {
		});
		// Like the other two, this button is stored under a fixed key, so rebuilding the screen
		// replaces it.
		guistate.put("button:imagebutton_recipes_next", imagebutton_recipes_next);
		this.m_142416_(imagebutton_recipes_next);
	}
}
