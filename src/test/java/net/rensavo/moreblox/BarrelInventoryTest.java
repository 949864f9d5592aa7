/*
 * These tests check the barrel's player-facing jobs: right-click opens its menu and screen, sneak
 * right-click swaps the open and closed forms, the screen's breeding button works, and closing the
 * menu picks the barrel type from its contents. They also check the rules those jobs rest on: only
 * main-hand clicks on barrels count, the menu closes when its barrel breaks, client-side calls
 * change nothing, and without config entries only empty barrels swap. Each test starts a host and
 * loads the level so `barrels.json` exists, then acts through the host's player: placing,
 * clicking, sneaking, shift-clicking slots and closing menus. The helpers render the open screen
 * into a `GuiGraphics` that records texts and blits. They also check the block, facing,
 * waterlogged flag and one slot at `POS` after each change.
 */
package net.rensavo.moreblox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.moreblox.client.gui.BarrelInventoryScreen;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.init.MorebloxModItems;
import net.rensavo.moreblox.network.BarrelInventoryButtonMessage;
import net.rensavo.moreblox.network.MorebloxModVariables;
import net.rensavo.moreblox.world.inventory.BarrelInventoryMenu;

public class BarrelInventoryTest {
	private static final BlockPos POS = new BlockPos(3, 1, 4);
	/**
	 * These are the two icons the screen draws for the breeding flag; exactly one of them must
	 * appear in any render.
	 */
	private static final ResourceLocation ENABLED = new ResourceLocation("moreblox:textures/screens/breeding_mode_enabled.png");
	private static final ResourceLocation DISABLED = new ResourceLocation("moreblox:textures/screens/breeding_mode_disabled.png");

	@TempDir
	Path dir;
	StandInHost host;

	@BeforeEach
	void start() {
		host = StandInHost.start(dir, "net.rensavo.moreblox", true);
		host.loadLevel();
		assertTrue(Files.isRegularFile(dir.resolve("config/moreblox/barrels.json")));
	}

	// ---- the four jobs ----

	@Test
	void rightClickOpensTheBarrelMenuAndScreen() {
		// The same checks run for the open and the closed apple barrel; the closed one is placed
		// two blocks east so both can exist at once.
		for (Item item : List.of(MorebloxModItems.APPLE_BARREL.get(), MorebloxModItems.CLOSED_APPLE_BARREL.get())) {
			BlockPos pos = place(item, POS.m_7918_(item == MorebloxModItems.APPLE_BARREL.get() ? 0 : 2, 0, 0));
			BlockEntity barrel = host.getLevel().m_7702_(pos);
			// Seven apples are put in slot 5 before opening, so the menu must show the barrel's
			// real contents rather than an empty copy.
			barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(h -> ((IItemHandlerModifiable) h).setStackInSlot(5, stack("apple", 7)));
			assertEquals(InteractionResult.SUCCESS, host.rightClickBlock(pos));
			MorebloxModVariables.PlayerVariables vars = host.getPlayer().getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
			// Opening stores the clicked block's coordinates as doubles in the player's variables.
			assertEquals(List.of((double) pos.m_123341_(), (double) pos.m_123342_(), (double) pos.m_123343_()), List.of(vars.blockX, vars.blockY, vars.blockZ));
			BarrelInventoryMenu menu = assertInstanceOf(BarrelInventoryMenu.class, host.getPlayer().f_36096_);
			// The menu has 27 barrel slots followed by the 36 player inventory slots.
			assertEquals(27 + 36, menu.f_38839_.size());
			assertEquals(7, menu.get().get(5).m_7993_().m_41613_());
			// Slot 27, the first one after the barrel's slots, must be backed by the player's own
			// inventory.
			assertSame(host.getPlayer().m_150109_(), menu.f_38839_.get(27).f_40218_);
			BarrelInventoryScreen screen = assertInstanceOf(BarrelInventoryScreen.class, host.getScreen());
			assertSame(screen.m_6262_(), host.getLocalPlayer().f_36096_);
			GuiGraphics g = render();
			String name = host.getLevel().m_8055_(pos).m_60734_().m_49954_().getString();
			assertEquals(item == MorebloxModItems.APPLE_BARREL.get() ? "Apple Barrel" : "Closed Apple Barrel", name);
			List<String> texts = g.texts().stream().map(GuiGraphics.Text::text).toList();
			assertTrue(texts.contains(name) && texts.contains("Inventory"), texts.toString());
			// The disabled icon is drawn because `breedingEnabled` was never set on this barrel.
			assertTrue(drawn(g, DISABLED) && drawn(g, new ResourceLocation("moreblox:textures/screens/barrel_inventory.png")));
			// Every texture the screen draws must exist on the classpath under
			// `assets/<namespace>/<path>`, so a misspelled texture path fails here.
			for (GuiGraphics.Blit blit : g.blits())
				assertNotNull(getClass().getClassLoader().getResource("assets/" + blit.texture().m_135827_() + "/" + blit.texture().m_135815_()), blit.texture().toString());
			// The menu is closed before the next iteration, so the second barrel is opened from a
			// clean state.
			host.closeMenu();
		}
	}

	@Test
	void sneakRightClickSwapsOpenAndClosedKeepingEverything() {
		// `POS` is filled with `Blocks.f_49990_` before placing, and the barrel then comes out
		// with `f_61362_` true.
		host.getLevel().m_7731_(POS, Blocks.f_49990_.m_49966_(), 3);
		// Setting the player's `m_146922_` to -90 before placing is what makes the barrel face
		// WEST, as asserted below.
		host.getPlayer().m_146922_(-90.0F);
		place(MorebloxModItems.APPLE_BARREL.get(), POS);
		BlockState placed = host.getLevel().m_8055_(POS);
		assertTrue(placed.m_61143_(BlockStateProperties.f_61362_));
		Direction facing = placed.m_61143_(DirectionalBlock.f_52588_);
		assertEquals(Direction.WEST, facing);
		BlockEntity barrel = host.getLevel().m_7702_(POS);
		// Slot 26, the last barrel slot, gets 40 apples, together with the breeding flag, to prove
		// both survive the block being replaced.
		barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(h -> ((IItemHandlerModifiable) h).setStackInSlot(26, stack("apple", 40)));
		barrel.getPersistentData().m_128379_("breedingEnabled", true);
		host.setSneaking(true);
		// Two sneak clicks go to the closed form and then back to the open one; each time facing,
		// waterlogging, slot 26 and the flag must be unchanged.
		for (Block expected : List.of(MorebloxModBlocks.CLOSED_APPLE_BARREL.get(), MorebloxModBlocks.APPLE_BARREL.get())) {
			assertEquals(InteractionResult.SUCCESS, host.rightClickBlock(POS));
			assertKept(expected, facing, true, 26, "apple", 40);
			assertTrue(host.getLevel().m_7702_(POS).getPersistentData().m_128471_("breedingEnabled"));
		}
		// The swaps open no menu: the container menu is still `f_36095_`.
		assertSame(host.getPlayer().f_36095_, host.getPlayer().f_36096_);
		BlockPos empty = place(MorebloxModItems.EMPTY_BARREL.get(), POS.m_7494_());
		// Sneaking is turned on again because `place` always resets it to false before placing.
		host.setSneaking(true);
		host.rightClickBlock(empty);
		assertSame(MorebloxModBlocks.CLOSED_EMPTY_BARREL.get(), host.getLevel().m_8055_(empty).m_60734_());
		host.rightClickBlock(empty);
		assertSame(MorebloxModBlocks.EMPTY_BARREL.get(), host.getLevel().m_8055_(empty).m_60734_());
	}

	@Test
	void breedButtonFlipsBreedingThroughTheServerAndTheIconFollows() {
		open(MorebloxModItems.APPLE_BARREL.get());
		BlockEntity barrel = host.getLevel().m_7702_(POS);
		// The screen has exactly one button, so index 0 is the breeding toggle.
		assertEquals(1, host.buttons().size());
		// Pressing the button goes through the server: the block entity's flag flips, and a fresh
		// render then shows only the matching icon.
		host.pressButton(0);
		assertTrue(barrel.getPersistentData().m_128471_("breedingEnabled"));
		GuiGraphics g = render();
		assertTrue(drawn(g, ENABLED) && !drawn(g, DISABLED));
		host.pressButton(0);
		assertFalse(barrel.getPersistentData().m_128471_("breedingEnabled"));
		g = render();
		assertTrue(drawn(g, DISABLED) && !drawn(g, ENABLED));
	}

	@Test
	void closingChoosesTheBarrelByItsItem() {
		// apples into an empty barrel, closed with Escape: the apple barrel
		open(MorebloxModItems.EMPTY_BARREL.get());
		putFromInventory(0, stack("apple", 10));
		// `m_7933_` with key 256 must report the key as handled and leave no screen open.
		assertTrue(host.getScreen().m_7933_(256, 0, 0));
		assertNull(host.getScreen());
		// A default placement faces NORTH and is not waterlogged; the 10 apples shift-clicked from
		// hotbar slot 0 end up in barrel slot 0.
		assertKept(MorebloxModBlocks.APPLE_BARREL.get(), Direction.NORTH, false, 0, "apple", 10);
		// apples and leather (not allowed): leather is summoned out, the apples stay
		host.getLevel().m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
		open(MorebloxModItems.EMPTY_BARREL.get());
		putFromInventory(0, stack("leather", 3));
		putFromInventory(1, stack("apple", 5));
		// An unbreakable lead is built by writing the stack to NBT, adding a `tag` compound with
		// `Unbreakable` set to 1, and reading it back, so the summon command below must carry item
		// tags along.
		CompoundTag unbreakable = stack("lead", 1).m_41739_(new CompoundTag());
		unbreakable.m_128365_("tag", new CompoundTag());
		unbreakable.m_128469_("tag").m_128344_("Unbreakable", (byte) 1);
		putFromInventory(2, ItemStack.m_41712_(unbreakable));
		host.closeMenu();
		// The apples shifted into slot 1 stay there while slot 0, where the leather was, ends up
		// empty: disallowed items are spawned out with summon commands and the barrel becomes the
		// apple barrel.
		assertKept(MorebloxModBlocks.APPLE_BARREL.get(), Direction.NORTH, false, 1, "apple", 5);
		assertTrue(host.getLevel().m_7702_(POS).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null).getStackInSlot(0).m_41619_());
		// Only the summon commands the host recorded are kept; the leather's count of 3 and the
		// lead's `Unbreakable` tag must both appear in them, and no apples may be summoned.
		List<String> summons = host.getPerformedCommands().stream().map(p -> p.command()).filter(c -> c.contains("summon item")).toList();
		assertTrue(summons.stream().anyMatch(c -> c.contains("minecraft:leather") && c.contains("Count:3b")), summons.toString());
		assertFalse(summons.stream().anyMatch(c -> c.contains("minecraft:apple")), summons.toString());
		assertTrue(summons.stream().anyMatch(c -> c.contains("minecraft:lead\",Count:1b,tag:{Unbreakable:1b}}}")), summons.toString());
		// nothing: stays empty
		host.getLevel().m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
		open(MorebloxModItems.EMPTY_BARREL.get());
		host.closeMenu();
		// Closing a menu with nothing in it leaves the empty barrel as it was.
		assertSame(MorebloxModBlocks.EMPTY_BARREL.get(), host.getLevel().m_8055_(POS).m_60734_());
		// a closed empty barrel given apples becomes the closed apple barrel
		host.getLevel().m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
		open(MorebloxModItems.CLOSED_EMPTY_BARREL.get());
		putFromInventory(0, stack("apple", 2));
		host.closeMenu();
		// The closed form is kept: a closed empty barrel given apples becomes the closed apple
		// barrel, not the open one.
		assertKept(MorebloxModBlocks.CLOSED_APPLE_BARREL.get(), Direction.NORTH, false, 0, "apple", 2);
	}

	// ---- the rules the jobs rest on ----

	@Test
	void onlyMainHandClicksOnBarrelsAreTaken() {
		// A table is no barrel: its own use runs and the stored position stays.
		BlockPos table = place(MorebloxModItems.STORAGE_TABLE.get(), POS);
		// An empty main hand makes the click reach the table's own use.
		host.setHeld(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		host.rightClickBlock(table);
		assertFalse(host.getPlayer().f_36096_ instanceof BarrelInventoryMenu);
		// A click on a block that is not a barrel leaves `blockX` at its default of 0.0.
		assertEquals(0.0, host.getPlayer().getCapability(MorebloxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).blockX);
		host.closeMenu();
		// A barrel clicked with a barrel in hand opens; nothing is placed against it.
		BlockPos barrel = place(MorebloxModItems.APPLE_BARREL.get(), POS.m_7494_());
		host.setHeld(InteractionHand.MAIN_HAND, new ItemStack(MorebloxModItems.EMPTY_BARREL.get()));
		// Used on the top face while holding a barrel item, the click opens the menu. The position
		// above must still pass `m_60795_`, so the held block is not placed.
		host.useItemOn(barrel, Direction.UP, InteractionHand.MAIN_HAND);
		assertInstanceOf(BarrelInventoryMenu.class, host.getPlayer().f_36096_);
		assertTrue(host.getLevel().m_8055_(barrel.m_7494_()).m_60795_());
		host.closeMenu();
		// The off-hand half of a sneaking click does not swap it back.
		host.setSneaking(true);
		Block before = host.getLevel().m_8055_(barrel).m_60734_();
		// Only the off-hand use is sent while sneaking; the block must stay what it was, so the
		// swap happens only for the main hand.
		host.useItemOn(barrel, Direction.UP, InteractionHand.OFF_HAND);
		assertSame(before, host.getLevel().m_8055_(barrel).m_60734_());
	}

	@Test
	void theMenuClosesOnceItsBarrelIsBroken() {
		open(MorebloxModItems.APPLE_BARREL.get());
		// One tick first shows the menu survives while its barrel stands, so the later close is
		// caused by the break.
		host.tick(1);
		assertInstanceOf(BarrelInventoryMenu.class, host.getPlayer().f_36096_);
		host.breakBlock(POS);
		host.tick(1);
		// After the break and one tick, the player's menu is back to `f_36095_`.
		assertSame(host.getPlayer().f_36095_, host.getPlayer().f_36096_);
	}

	@Test
	void theClientSideButtonCallAndClientMenuChangeNothing() {
		open(MorebloxModItems.EMPTY_BARREL.get());
		BlockEntity barrel = host.getLevel().m_7702_(POS);
		// The button handler is called directly with the client-side player; the server block
		// entity's flag must stay false.
		BarrelInventoryButtonMessage.handleButtonAction(host.getLocalPlayer(), 0, POS.m_123341_(), POS.m_123342_(), POS.m_123343_());
		assertFalse(barrel.getPersistentData().m_128471_("breedingEnabled"));
		// The client menu's close alone neither sorts nor swaps the barrel.
		putFromInventory(0, stack("apple", 4));
		((BarrelInventoryScreen) host.getScreen()).m_6262_().m_6877_(host.getLocalPlayer());
		assertSame(MorebloxModBlocks.EMPTY_BARREL.get(), host.getLevel().m_8055_(POS).m_60734_());
	}

	@Test
	void withoutAConfigEntryOnlyTheEmptyBarrelsSwap() throws Exception {
		// An empty `barrels.json` has no entries. The apple barrel then no longer swaps on
		// sneak-click, while the empty barrel still swaps to its closed form.
		Files.writeString(dir.resolve("config/moreblox/barrels.json"), "");
		BlockPos apple = place(MorebloxModItems.APPLE_BARREL.get(), POS);
		BlockPos empty = place(MorebloxModItems.EMPTY_BARREL.get(), POS.m_7494_());
		host.setSneaking(true);
		host.rightClickBlock(apple);
		host.rightClickBlock(empty);
		assertSame(MorebloxModBlocks.APPLE_BARREL.get(), host.getLevel().m_8055_(apple).m_60734_());
		assertSame(MorebloxModBlocks.CLOSED_EMPTY_BARREL.get(), host.getLevel().m_8055_(empty).m_60734_());
	}

	// ---- helpers ----

	private BlockPos place(Item item, BlockPos pos) {
		// Sneaking is cleared before placing so an earlier `setSneaking(true)` does not change the
		// placing click. The main hand is emptied afterwards so later right-clicks are made
		// bare-handed.
		host.setSneaking(false);
		host.placeBlock(new ItemStack(item), pos, Direction.UP);
		host.setHeld(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		// The cast to `BlockItem` means passing a non-block item fails here with a
		// `ClassCastException`.
		assertSame(((net.minecraft.world.item.BlockItem) item).m_40614_(), host.getLevel().m_8055_(pos).m_60734_());
		return pos;
	}

	private void open(Item barrel) {
		// Always at `POS`; the assertion below fails if the right-click opened no barrel screen.
		place(barrel, POS);
		host.rightClickBlock(POS);
		assertInstanceOf(BarrelInventoryScreen.class, host.getScreen());
	}

	// The player holds the stack in a hotbar slot and shift-clicks it into the barrel.
	private void putFromInventory(int hotbar, ItemStack stack) {
		host.getPlayer().m_150109_().m_6836_(hotbar, stack);
		// The menu index skips the 27 barrel slots and the 27 main inventory slots, so hotbar slot
		// 0 is menu slot 54. `true` makes it a shift-click.
		host.clickSlot(27 + 27 + hotbar, true);
	}

	private GuiGraphics render() {
		GuiGraphics g = new GuiGraphics();
		// The screen is rendered with the mouse at 0,0 and a partial tick of 0 into a new
		// recorder, so each call sees only that frame's texts and blits.
		host.getScreen().m_88315_(g, 0, 0, 0.0F);
		return g;
	}

	private static boolean drawn(GuiGraphics g, ResourceLocation texture) {
		return g.blits().stream().anyMatch(b -> b.texture().equals(texture));
	}

	/**
	 * Items are always looked up in the `minecraft` namespace.
	 */
	private static ItemStack stack(String item, int count) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", item)), count);
	}

	/**
	 * Always reads `POS`; it checks the block, facing, waterlogged flag, and the item and count in
	 * one barrel slot, all together.
	 */
	private void assertKept(Block block, Direction facing, boolean waterlogged, int slot, String item, int count) {
		BlockState state = host.getLevel().m_8055_(POS);
		assertSame(block, state.m_60734_());
		assertEquals(facing, state.m_61143_(DirectionalBlock.f_52588_));
		assertEquals(waterlogged, state.m_61143_(BlockStateProperties.f_61362_));
		ItemStack kept = host.getLevel().m_7702_(POS).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null).getStackInSlot(slot);
		assertEquals(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", item)), kept.m_41720_());
		assertEquals(count, kept.m_41613_());
	}
}
