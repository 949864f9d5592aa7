/*
 * Checks what starting the mod registers and how the apple barrel block behaves in the level.
 * Startup is checked by counting "moreblox" keys in each registry, and by the client-side screen
 * factories, the cart renderer, the layer definition and an item color. The creative tab test
 * fixes how many entries the blocks tab holds and in what order, and exactly which four the items
 * tab lists. The barrel tests place the barrel by turning the player first, then read its facing,
 * waterlogging, rotated, mirrored and collision shapes, comparator output, pick result and drops.
 */
package net.rensavo.moreblox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.rensavo.moreblox.init.MorebloxModBlocks;
import net.rensavo.moreblox.init.MorebloxModEntities;
import net.rensavo.moreblox.init.MorebloxModItems;
import net.rensavo.moreblox.init.MorebloxModMenus;
import net.rensavo.moreblox.init.MorebloxModTabs;

class StartAndBarrelBlocksTest {
	@TempDir
	Path gameDir;
	StandInHost host;
	final BlockPos pos = new BlockPos(0, 64, 0);

	@BeforeEach
	void start() {
		host = StandInHost.start(gameDir, "net.rensavo.moreblox", true);
	}

	static long moreblox(IForgeRegistry<?> registry) {
		// Counts the registry keys whose namespace is "moreblox".
		return registry.getKeys().stream().filter(k -> k.m_135827_().equals("moreblox")).count();
	}

	@Test
	void startRegistersEverythingAndRunsTheClientSubscribers() {
		// Each count must be updated whenever a block, block entity, item, entity, menu or tab is
		// added or removed.
		assertEquals(128, moreblox(ForgeRegistries.BLOCKS));
		assertEquals(128, moreblox(ForgeRegistries.BLOCK_ENTITY_TYPES));
		assertEquals(132, moreblox(ForgeRegistries.ITEMS));
		assertEquals(1, moreblox(ForgeRegistries.ENTITY_TYPES));
		assertEquals(5, moreblox(ForgeRegistries.MENU_TYPES));
		// Two tabs, the same two read in the tab test below.
		assertEquals(2, moreblox(host.getRegistry(Registries.f_279569_)));
		for (var menu : List.of(MorebloxModMenus.BARREL_INVENTORY, MorebloxModMenus.STORAGE_TABLE_INVENTORY, MorebloxModMenus.STORAGE_TABLE_INVENTORY_WITH_RECIPES,
				MorebloxModMenus.CART_TABLE_INVENTORY, MorebloxModMenus.CART_TABLE_INVENTORY_WITH_RECIPES))
			assertTrue(MenuScreens.getScreenFactory(menu.get(), host.getMinecraft(), 0, Component.m_237113_("")).isPresent());
		assertTrue(host.getRenderers().containsKey(MorebloxModEntities.ENTITY_HORSE_CART.get()));
		// Exactly one layer definition, the cart's, whose key HorseCartTest checks.
		assertEquals(1, host.getLayerDefinitions().size());
		// The water bucket barrel's item must get a color at tint index 0 other than -1.
		assertNotEquals(-1, host.getItemColors().m_92676_(new ItemStack(MorebloxModBlocks.WATER_BUCKET_BARREL.get()), 0));
	}

	@Test
	void creativeTabsListWhatTheTabsClassPutsInThem() {
		CreativeModeTab blocks = MorebloxModTabs.MORE_BLOX_BLOCKS_TAB.get();
		CreativeModeTab items = MorebloxModTabs.MORE_BLOX_ITEMS_TAB.get();
		// Called on both tabs before their entries are read.
		blocks.m_269498_(null);
		items.m_269498_(null);
		List<ItemStack> blockEntries = List.copyOf(blocks.m_260957_());
		// 65 entries, from the storage table first to the honey bottle barrel last.
		assertEquals(65, blockEntries.size());
		assertEquals(MorebloxModBlocks.STORAGE_TABLE.get().m_5456_(), blockEntries.get(0).m_41720_());
		assertEquals(MorebloxModBlocks.HONEY_BOTTLE_BARREL.get().m_5456_(), blockEntries.get(64).m_41720_());
		// The items tab holds exactly these four items, in this order.
		assertEquals(List.of(MorebloxModItems.FOLLOW_KEY.get(), MorebloxModItems.LOAD_KEY.get(), MorebloxModItems.ENTITY_HORSE_CART_PARTS.get(), MorebloxModItems.ENTITY_HORSE_CART_SPAWN_EGG.get()),
				items.m_260957_().stream().map(ItemStack::m_41720_).collect(Collectors.toList()));
	}

	BlockState placeLooking(float yRot, float xRot) {
		host.getPlayer().m_146922_(yRot);
		host.getPlayer().m_146926_(xRot);
		// Places an apple barrel on the top face at pos with the player's yaw and pitch set first,
		// then returns the resulting state.
		host.placeBlock(new ItemStack(MorebloxModBlocks.APPLE_BARREL.get()), pos, Direction.UP);
		return host.getLevel().m_8055_(pos);
	}

	@Test
	void aPlacedBarrelFacesAwayFromThePlayerAndRotatesAndMirrors() {
		// Yaw -90 gives a barrel facing WEST, not waterlogged.
		BlockState state = placeLooking(-90, 0);
		assertEquals(MorebloxModBlocks.APPLE_BARREL.get(), state.m_60734_());
		assertEquals(Direction.WEST, state.m_61143_(net.rensavo.moreblox.block.AppleBarrelBlock.FACING));
		assertFalse(state.m_61143_(net.rensavo.moreblox.block.AppleBarrelBlock.WATERLOGGED));
		// Rotating WEST 90 degrees clockwise gives NORTH, and a front-back mirror gives EAST.
		assertEquals(Direction.NORTH, state.m_60717_(Rotation.CLOCKWISE_90).m_61143_(net.rensavo.moreblox.block.AppleBarrelBlock.FACING));
		assertEquals(Direction.EAST, state.m_60715_(Mirror.FRONT_BACK).m_61143_(net.rensavo.moreblox.block.AppleBarrelBlock.FACING));
		// pos is reset so the second placement is not blocked by the first barrel.
		host.getLevel().m_46597_(pos, Blocks.f_50016_.m_49966_());
		// A pitch of 90 gives a barrel facing UP, so facing can be vertical too.
		assertEquals(Direction.UP, placeLooking(0, 90).m_61143_(net.rensavo.moreblox.block.AppleBarrelBlock.FACING));
	}

	@Test
	void aBarrelPlacedInWaterIsWaterlogged() {
		// pos holds this block before placing, so the barrel takes its place and is waterlogged.
		host.getLevel().m_46597_(pos, Blocks.f_49990_.m_49966_());
		BlockState state = placeLooking(0, 0);
		assertTrue(state.m_61143_(net.rensavo.moreblox.block.AppleBarrelBlock.WATERLOGGED));
		assertFalse(state.m_60819_().m_76178_());
	}

	@Test
	void theCollisionShapeFollowsTheFacingAxis() {
		BlockState north = placeLooking(0, 0);
		// Turning 180 degrees keeps the shape and so does choosing either quarter turn, but a
		// quarter turn changes it, so the shape depends only on the facing axis.
		assertEquals(shape(north), shape(north.m_60717_(Rotation.CLOCKWISE_180)));
		assertEquals(shape(north.m_60717_(Rotation.CLOCKWISE_90)), shape(north.m_60717_(Rotation.COUNTERCLOCKWISE_90)));
		assertNotEquals(shape(north), shape(north.m_60717_(Rotation.CLOCKWISE_90)));
		// The bounds of the whole shape fill exactly one block.
		assertEquals(new AABB(0, 0, 0, 1, 1, 1), north.m_60742_(host.getLevel(), pos, CollisionContext.m_82749_()).m_83215_());
	}

	List<AABB> shape(BlockState state) {
		return state.m_60742_(host.getLevel(), pos, CollisionContext.m_82749_()).m_83299_();
	}

	@Test
	void comparatorPickBlockAndBreakingUseTheBarrelsContents() {
		BlockState state = placeLooking(0, 0);
		BlockEntity barrel = host.getLevel().m_7702_(pos);
		// An empty barrel gives comparator output 0; a full stack of 64 in slot 0 must raise it
		// above 0.
		assertEquals(0, state.m_60674_(host.getLevel(), pos));
		((net.minecraft.world.Container) barrel).m_6836_(0, new ItemStack(Items.f_42405_, 64));
		assertTrue(state.m_60674_(host.getLevel(), pos) > 0);
		ItemStack picked = state.m_60734_().getCloneItemStack(state, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false), host.getLevel(), pos, host.getPlayer());
		// Pick block gives the empty barrel, not the apple barrel itself.
		assertEquals(MorebloxModBlocks.EMPTY_BARREL.get().m_5456_(), picked.m_41720_());

		host.breakBlock(pos);
		assertTrue(host.getLevel().m_8055_(pos).m_60795_());
		List<ItemStack> drops = host.getLevel().m_6443_(ItemEntity.class, new AABB(pos).m_82400_(1), e -> true).stream().map(ItemEntity::m_32055_).collect(Collectors.toList());
		// Breaking drops two stacks within one block of pos: the 64 stored items and one empty
		// barrel.
		assertEquals(2, drops.size());
		assertTrue(drops.stream().anyMatch(s -> s.m_41720_() == Items.f_42405_ && s.m_41613_() == 64));
		assertTrue(drops.stream().anyMatch(s -> s.m_41720_() == MorebloxModBlocks.EMPTY_BARREL.get().m_5456_() && s.m_41613_() == 1));
	}
}
