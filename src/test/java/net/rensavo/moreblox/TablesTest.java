/*
 * Checks the storage table and cart table menus: opening, crafting in the grid and the recipe tab.
 * A table is placed at the table field and right-clicked, after which the tests work on the
 * player's open menu and the per-player variables capability. Slots 0-8 are the grid, 9 the
 * result, and the recipe tab shows display-only slots 10-19. Button 0 switches between the plain
 * and recipe screens, buttons 1 and 2 step back and forth through recipes. Opening and closing
 * reset the recipe counters and timer, and the cart table's counters run 0 to 2.
 */
package net.rensavo.moreblox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.moreblox.client.gui.CartTableInventoryScreen;
import net.rensavo.moreblox.client.gui.CartTableInventoryWithRecipesScreen;
import net.rensavo.moreblox.client.gui.StorageTableInventoryScreen;
import net.rensavo.moreblox.client.gui.StorageTableInventoryWithRecipesScreen;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.init.MorebloxModItems;
import net.rensavo.moreblox.network.MorebloxModVariables;
import net.rensavo.moreblox.world.inventory.CartTableInventoryMenu;
import net.rensavo.moreblox.world.inventory.CartTableInventoryWithRecipesMenu;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryMenu;
import net.rensavo.moreblox.world.inventory.StorageTableInventoryWithRecipesMenu;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TablesTest {
	private static final BlockPos HERE = new BlockPos(0, 1, 0);
	private static final BlockPos THERE = new BlockPos(3, 1, 0);
	private StandInHost host;
	/**
	 * The block the helpers act on; set to HERE for each test and switched to THERE before a
	 * second table is placed, so the first one is left standing.
	 */
	private BlockPos table;

	@BeforeEach
	void start(@TempDir Path dir) {
		host = StandInHost.start(dir, "net.rensavo.moreblox", true);
		table = HERE;
	}

	@Test
	void rightClickOpensTheChosenScreenWithFreshCounters() {
		place(MorebloxModBlocks.STORAGE_TABLE);
		// Values set before opening must be reset by the right-click: both to 0 for the storage
		// table.
		vars().curentRecipeNumber = 4;
		vars().maxRecipeNumber = 7;
		host.rightClickBlock(table);
		assertInstanceOf(StorageTableInventoryMenu.class, menu());
		assertInstanceOf(StorageTableInventoryScreen.class, host.getScreen());
		assertEquals(0, vars().curentRecipeNumber);
		assertEquals(0, vars().maxRecipeNumber);
		host.pressButton(0); // the player chooses the recipe screen
		// The screen chosen with button 0 is still chosen after closing, so the next right-click
		// opens the recipe menu.
		host.closeMenu();
		host.rightClickBlock(table);
		assertInstanceOf(StorageTableInventoryWithRecipesMenu.class, menu());
		assertInstanceOf(StorageTableInventoryWithRecipesScreen.class, host.getScreen());
		host.closeMenu();

		table = THERE;
		place(MorebloxModBlocks.CART_TABLE);
		vars().curentRecipeNumber = 4;
		host.rightClickBlock(table);
		assertInstanceOf(CartTableInventoryMenu.class, menu());
		assertInstanceOf(CartTableInventoryScreen.class, host.getScreen());
		assertEquals(0, vars().curentRecipeNumber);
		// The cart table sets the highest recipe index to 2, for its three recipes.
		assertEquals(2, vars().maxRecipeNumber);
		host.pressButton(0);
		host.closeMenu();
		host.rightClickBlock(table);
		assertInstanceOf(CartTableInventoryWithRecipesMenu.class, menu());
		assertInstanceOf(CartTableInventoryWithRecipesScreen.class, host.getScreen());
	}

	@Test
	void storageTableCraftsAnEmptyBarrel() {
		open(MorebloxModBlocks.STORAGE_TABLE);
		fillBarrelRecipe(2);
		host.tick(1);
		// Two of each ingredient in the grid show one empty barrel in slot 9 after a tick.
		assertStack(menu().m_38853_(9).m_7993_(), MorebloxModBlocks.EMPTY_BARREL.get().m_5456_(), 1);
		ItemStack taken = host.clickSlot(9, false);
		assertStack(taken, MorebloxModBlocks.EMPTY_BARREL.get().m_5456_(), 1);
		// A plain take crafts one barrel and uses one item from each of the nine slots.
		for (int i = 0; i < 9; i++)
			assertEquals(1, menu().m_38853_(i).m_7993_().m_41613_(), "slot " + i);
		// the grid lives in the table
		assertEquals(1, tableEntity().m_8020_(4).m_41613_());
	}

	@Test
	void storageTableShiftTakeCraftsAllAndEmptiesTheGrid() {
		open(MorebloxModBlocks.STORAGE_TABLE);
		fillBarrelRecipe(3);
		host.tick(1);
		// With 3 of each ingredient a shift take crafts 3 barrels and empties all nine slots; slot
		// 9 is empty again after the next tick.
		host.clickSlot(9, true);
		assertEquals(3, countInInventory(MorebloxModBlocks.EMPTY_BARREL.get().m_5456_()));
		for (int i = 0; i < 9; i++)
			assertTrue(menu().m_38853_(i).m_7993_().m_41619_(), "slot " + i);
		host.tick(1);
		assertTrue(menu().m_38853_(9).m_7993_().m_41619_());
	}

	@Test
	void shiftTakingWithAFullInventoryConsumesNothing() {
		open(MorebloxModBlocks.STORAGE_TABLE);
		// The shift take is tried on the recipe screen, where slots 0-9 are still the grid.
		host.pressButton(0);
		fillBarrelRecipe(2);
		// Every inventory slot is filled with 64 leather, leaving no room for a barrel.
		host.getPlayer().m_150109_().f_35974_.replaceAll(stack -> new ItemStack(item("leather"), 64));
		host.tick(1);
		host.clickSlot(9, true);
		for (int i = 0; i < 9; i++)
			assertEquals(2, menu().m_38853_(i).m_7993_().m_41613_(), "slot " + i);
		assertStack(menu().m_38853_(9).m_7993_(), MorebloxModBlocks.EMPTY_BARREL.get().m_5456_(), 1);
	}

	@Test
	void theMenuClosesOnceTheTableIsBroken() {
		open(MorebloxModBlocks.STORAGE_TABLE);
		host.tick(1);
		assertInstanceOf(StorageTableInventoryMenu.class, menu());
		host.breakBlock(table);
		host.tick(1);
		// After the break and one tick the open menu is the player's f_36095_ again, as after
		// closing.
		assertSame(host.getPlayer().f_36095_, menu());
	}

	@Test
	void gridsThatMatchNothingShowAirAndConsumeNothing() {
		open(MorebloxModBlocks.STORAGE_TABLE);
		fillBarrelRecipe(2);
		put(4, item("oak_planks"), 2); // planks in the middle: no barrel
		host.tick(1);
		// The result stays empty and neither a plain nor a shift take removes anything from the
		// grid.
		assertTrue(menu().m_38853_(9).m_7993_().m_41619_());
		assertTrue(host.clickSlot(9, false).m_41619_());
		host.clickSlot(9, true);
		for (int i = 0; i < 9; i++)
			assertEquals(2, menu().m_38853_(i).m_7993_().m_41613_(), "slot " + i);
		host.closeMenu();

		table = THERE;
		open(MorebloxModBlocks.CART_TABLE);
		fillCartParts(2, 2);
		put(0, item("oak_planks"), 2); // the cart's top row must stay empty
		host.tick(1);
		assertTrue(menu().m_38853_(9).m_7993_().m_41619_());
		host.clickSlot(9, true);
		// The leather in slot 4 is untouched and no parts reach the inventory.
		assertEquals(2, menu().m_38853_(4).m_7993_().m_41613_());
		assertEquals(0, countInInventory(MorebloxModItems.ENTITY_HORSE_CART_PARTS.get()));
	}

	@Test
	void cartTableShowsEachRecipesResultAndTakingUsesOneOfEach() {
		open(MorebloxModBlocks.CART_TABLE);
		fillCartParts(2, 2);
		host.tick(1);
		assertStack(menu().m_38853_(9).m_7993_(), MorebloxModItems.ENTITY_HORSE_CART_PARTS.get(), 1);
		// One take of parts leaves one item in each of slots 3-8.
		assertStack(host.clickSlot(9, false), MorebloxModItems.ENTITY_HORSE_CART_PARTS.get(), 1);
		for (int i = 3; i < 9; i++)
			assertEquals(1, menu().m_38853_(i).m_7993_().m_41613_(), "slot " + i);
		// The cursor is emptied before clearing the grid, so clicks on the slots lift their stacks
		// instead of merging with the taken item.
		menu().m_142503_(ItemStack.f_41583_);
		clearGrid();

		// Gold on slots 2 and 6 with green wool in slot 4 gives the follow key; black wool in its
		// place gives the load key.
		fillKey("green_wool", 2);
		host.tick(1);
		assertStack(menu().m_38853_(9).m_7993_(), MorebloxModItems.FOLLOW_KEY.get(), 1);
		assertStack(host.clickSlot(9, false), MorebloxModItems.FOLLOW_KEY.get(), 1);
		assertEquals(1, menu().m_38853_(2).m_7993_().m_41613_());
		assertEquals(1, menu().m_38853_(4).m_7993_().m_41613_());
		assertEquals(1, menu().m_38853_(6).m_7993_().m_41613_());
		menu().m_142503_(ItemStack.f_41583_);
		clearGrid();

		fillKey("black_wool", 2);
		host.tick(1);
		assertStack(menu().m_38853_(9).m_7993_(), MorebloxModItems.LOAD_KEY.get(), 1);
	}

	@Test
	void cartShiftTakeCraftsTheSmallestStackIgnoringEmptySlots() {
		open(MorebloxModBlocks.CART_TABLE);
		// Crafting stops at the smallest stack, leather at 3, so 3 parts are made, 5 - 3 = 2
		// planks stay and the empty top row is not counted.
		fillCartParts(5, 3); // planks 5, leather 3, top row empty
		host.tick(1);
		host.clickSlot(9, true);
		assertEquals(3, countInInventory(MorebloxModItems.ENTITY_HORSE_CART_PARTS.get()));
		assertTrue(menu().m_38853_(4).m_7993_().m_41619_());
		for (int i : new int[] { 3, 5, 6, 7, 8 })
			assertEquals(2, menu().m_38853_(i).m_7993_().m_41613_(), "slot " + i);
		clearGrid();

		fillKey("black_wool", 4);
		// Slot 6 is replaced with 2 gold, so 2 load keys are made, slot 2 keeps 4 - 2 = 2 and slot
		// 6 empties.
		put(6, item("gold_ingot"), 2);
		host.tick(1);
		host.clickSlot(9, true);
		assertEquals(2, countInInventory(MorebloxModItems.LOAD_KEY.get()));
		assertEquals(2, menu().m_38853_(2).m_7993_().m_41613_());
		assertTrue(menu().m_38853_(6).m_7993_().m_41619_());
	}

	@Test
	void storageRecipeTabTogglesAndShowsTheRecipe() {
		open(MorebloxModBlocks.STORAGE_TABLE);
		host.pressButton(0);
		assertInstanceOf(StorageTableInventoryWithRecipesMenu.class, menu());
		assertInstanceOf(StorageTableInventoryWithRecipesScreen.class, host.getScreen());
		assertTrue(vars().showRecipeScreenStorageTable);
		host.tick(1);
		for (int i = 10; i < 19; i++) {
			// Slot 14 shows an item from the barrel tag and the other eight an item from the
			// planks tag.
			String tag = i == 14 ? "storage_table/recipes/barrel" : "storage_table/recipes/planks";
			assertTrue(menu().m_38853_(i).m_7993_().m_204117_(ItemTags.create(new ResourceLocation("moreblox", tag))), "slot " + i);
		}
		assertStack(menu().m_38853_(19).m_7993_(), MorebloxModBlocks.EMPTY_BARREL.get().m_5456_(), 1);
		assertTrue(drawnTexts().contains("Empty Barrel"));
		assertTabIsDisplayOnly();
		host.pressButton(0);
		assertInstanceOf(StorageTableInventoryMenu.class, menu());
		assertInstanceOf(StorageTableInventoryScreen.class, host.getScreen());
		assertFalse(vars().showRecipeScreenStorageTable);
	}

	@Test
	void cartRecipeTabStepsThroughItsThreeRecipes() {
		open(MorebloxModBlocks.CART_TABLE);
		host.pressButton(0);
		assertInstanceOf(CartTableInventoryWithRecipesMenu.class, menu());
		assertTrue(vars().showRecipeScreenCartTable);
		host.tick(1);
		assertStack(menu().m_38853_(19).m_7993_(), MorebloxModItems.ENTITY_HORSE_CART_PARTS.get(), 1);
		assertTrue(menu().m_38853_(14).m_7993_().m_204117_(ItemTags.create(new ResourceLocation("moreblox", "cart_table/recipes/leather"))));
		assertTrue(drawnTexts().contains("Horse Cart Parts"));
		// Button 1 does not go below 0, and button 2 stops at 2, so three presses give 1, 2, 2.
		host.pressButton(1); // back at the first recipe: stays
		assertEquals(0, vars().curentRecipeNumber);
		for (int expected : new int[] { 1, 2, 2 }) {
			host.pressButton(2);
			assertEquals(expected, vars().curentRecipeNumber);
		}
		host.tick(25); // the tab refreshes when its timer runs out
		assertStack(menu().m_38853_(19).m_7993_(), MorebloxModItems.LOAD_KEY.get(), 1);
		// The third recipe shows gold in slot 12, black wool in slot 14, and slot 10 empty.
		assertStack(menu().m_38853_(12).m_7993_(), item("gold_ingot"), 1);
		assertStack(menu().m_38853_(14).m_7993_(), item("black_wool"), 1);
		assertTrue(menu().m_38853_(10).m_7993_().m_41619_());
		assertTrue(drawnTexts().contains("Load Key"));
		host.pressButton(1);
		assertEquals(1, vars().curentRecipeNumber);
		assertTabIsDisplayOnly();
		host.pressButton(0);
		assertInstanceOf(CartTableInventoryMenu.class, menu());
		assertFalse(vars().showRecipeScreenCartTable);
	}

	@Test
	void closingResetsTheRecipeCounters() {
		open(MorebloxModBlocks.CART_TABLE);
		host.pressButton(0);
		host.pressButton(2);
		host.tick(1);
		assertEquals(1, vars().curentRecipeNumber);
		// The tab's timer is running after a tick.
		assertTrue(vars().randomTagItemTimer > 0);
		host.closeMenu();
		assertNull(host.getScreen());
		assertSame(host.getPlayer().f_36095_, menu());
		assertEquals(0, vars().curentRecipeNumber);
		// Closing resets the current recipe and timer to 0; the cart table keeps 2 as its highest
		// index, the storage table 0.
		assertEquals(2, vars().maxRecipeNumber);
		assertEquals(0, vars().randomTagItemTimer);

		table = THERE;
		open(MorebloxModBlocks.STORAGE_TABLE);
		host.pressButton(0);
		host.tick(1);
		vars().curentRecipeNumber = 3;
		host.closeMenu();
		assertEquals(0, vars().curentRecipeNumber);
		assertEquals(0, vars().maxRecipeNumber);
		assertEquals(0, vars().randomTagItemTimer);
	}

	// ---- helpers ----

	/** Places the table's item into the empty spot (the level has no ground: the clicked air is replaced). */
	private void place(RegistryObject<Block> block) {
		host.placeBlock(new ItemStack(block.get()), table, Direction.UP);
		// The block at table must be the one placed.
		assertSame(block.get(), host.getLevel().m_8055_(table).m_60734_());
	}

	private void open(RegistryObject<Block> block) {
		place(block);
		// Opens the table's menu and screen for the player.
		host.rightClickBlock(table);
	}

	private AbstractContainerMenu menu() {
		return host.getPlayer().f_36096_;
	}

	private Container tableEntity() {
		return (Container) host.getLevel().m_7702_(table);
	}

	private MorebloxModVariables.PlayerVariables vars() {
		// A missing capability gives null, so a test using it fails with a NullPointerException.
		return host.getPlayer().getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private static Item item(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", name));
	}

	/** Puts a stack into a menu slot as the player does: on the cursor, then a click. */
	private void put(int slot, Item item, int count) {
		// An occupied slot is emptied first, so the click places the new stack instead of swapping
		// or merging.
		if (!menu().m_38853_(slot).m_7993_().m_41619_())
			clear(slot);
		menu().m_142503_(new ItemStack(item, count));
		host.clickSlot(slot, false);
		// An empty cursor shows the whole stack went into the slot.
		assertTrue(menu().m_142621_().m_41619_());
	}

	private void clear(int slot) {
		// The click lifts the slot's stack onto the cursor, and the cursor is then emptied,
		// discarding it.
		host.clickSlot(slot, false);
		menu().m_142503_(ItemStack.f_41583_);
	}

	private void clearGrid() {
		for (int i = 0; i < 9; i++)
			if (!menu().m_38853_(i).m_7993_().m_41619_())
				clear(i);
	}

	private void fillBarrelRecipe(int count) {
		for (int i = 0; i < 9; i++)
			put(i, i == 4 ? item("barrel") : item(i % 2 == 0 ? "oak_planks" : "birch_planks"), count);
	}

	private void fillCartParts(int planks, int leather) {
		// Fills slots 3-8 with spruce planks and leather in slot 4, leaving slots 0-2 empty.
		for (int i = 3; i < 9; i++)
			put(i, i == 4 ? item("leather") : item("spruce_planks"), i == 4 ? leather : planks);
	}

	private void fillKey(String wool, int count) {
		// Gold on slots 2 and 6 and wool between them in slot 4.
		put(2, item("gold_ingot"), count);
		put(4, item(wool), count);
		put(6, item("gold_ingot"), count);
	}

	private int countInInventory(Item item) {
		// The cursor stack is counted too, since a plain take leaves the result on the cursor.
		int n = menu().m_142621_().m_150930_(item) ? menu().m_142621_().m_41613_() : 0;
		for (ItemStack stack : host.getPlayer().m_150109_().f_35974_)
			if (stack.m_150930_(item))
				n += stack.m_41613_();
		return n;
	}

	private static void assertStack(ItemStack stack, Item item, int count) {
		assertSame(item, stack.m_41720_(), stack.toString());
		assertEquals(count, stack.m_41613_());
	}

	/** Slots 10-19 can be neither taken nor shift-taken, and the table keeps only its 10 slots. */
	private void assertTabIsDisplayOnly() {
		for (int i = 10; i < 20; i++) {
			// The stack shown before the clicks is kept to compare with after them.
			ItemStack shown = menu().m_38853_(i).m_7993_().m_41777_();
			assertTrue(host.clickSlot(i, false).m_41619_(), "slot " + i);
			host.clickSlot(i, true);
			assertStack(menu().m_38853_(i).m_7993_(), shown.m_41720_(), shown.m_41613_());
		}
		// The table holds 10 slots, all empty, and the player's inventory is empty, so nothing
		// moved from the tab into either.
		assertEquals(10, tableEntity().m_6643_());
		for (int i = 0; i < 10; i++)
			assertTrue(tableEntity().m_8020_(i).m_41619_(), "table slot " + i);
		for (ItemStack stack : host.getPlayer().m_150109_().f_35974_)
			assertTrue(stack.m_41619_());
	}

	private List<String> drawnTexts() {
		GuiGraphics graphics = new GuiGraphics();
		// Draws the open screen once and collects every text it wrote.
		host.getScreen().m_88315_(graphics, 0, 0, 0);
		return graphics.texts().stream().map(GuiGraphics.Text::text).toList();
	}
}
