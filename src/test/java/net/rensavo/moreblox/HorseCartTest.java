/*
 * Runs the horse cart through a host game and checks what its persistent data, position and
 * renderer show after each player action and tick. Every test starts a fresh host, spawns carts
 * with the spawn egg, right-clicks them with the follow or load key and adds vanilla mobs, leashed
 * to the player or not. The host's ticks then bind or seat mobs, and the tests read back the
 * shared "eCartId", the per-seat flags, gravity, positions and yaw. Binding and moving land on
 * separate ticks, so the tests tick between steps before asserting.
 */
package net.rensavo.moreblox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.moreblox.client.model.Modelentity_horse_cart;
import net.rensavo.moreblox.client.renderer.EntityHorseCartRenderer;
import net.rensavo.moreblox.entity.EntityHorseCartEntity;
import net.rensavo.moreblox.init.MorebloxModEntities;
import net.rensavo.moreblox.init.MorebloxModItems;

public class HorseCartTest {
	/**
	 * Tolerance for every position and yaw comparison in this class.
	 */
	private static final double EPS = 1e-4;
	/**
	 * The six boolean keys a new cart must already hold, each false, checked by the spawn test.
	 */
	private static final String[] FLAGS = {"loadCart", "followEntity", "hasFollowEntity", "isSlotOccupied1", "isSlotOccupied2", "isSlotOccupied3"};
	@TempDir
	Path dir;
	private StandInHost host;

	@BeforeEach
	void start() {
		// Each test gets its own directory and a newly started host, so no carts, mobs or flags
		// carry over between tests.
		host = StandInHost.start(dir, "net.rensavo.moreblox", true);
	}

	// ---- the player's and the game's actions ----

	/** Uses the spawn egg on the block at pos (top face) and returns the cart that appeared there. */
	private EntityHorseCartEntity spawnCart(BlockPos pos) {
		AABB everywhere = new AABB(pos).m_82400_(100);
		// Carts that already exist are recorded so the new one can be told apart, which lets a
		// test spawn several carts.
		List<EntityHorseCartEntity> before = host.getLevel().m_6443_(EntityHorseCartEntity.class, everywhere, e -> true);
		host.setHeld(InteractionHand.MAIN_HAND, new ItemStack(MorebloxModItems.ENTITY_HORSE_CART_SPAWN_EGG.get()));
		host.useItemOn(pos, Direction.UP, InteractionHand.MAIN_HAND);
		List<EntityHorseCartEntity> carts = new ArrayList<>(host.getLevel().m_6443_(EntityHorseCartEntity.class, everywhere, e -> true));
		// Only the cart the egg just added remains; this is why a second call in the same test
		// still finds exactly one.
		carts.removeAll(before);
		assertEquals(1, carts.size(), "the egg spawns one cart");
		// The cart stands at the centre of the clicked block in x and z at the block's own y: for
		// (0, 64, 0) that is (0.5, 64, 0.5).
		assertAt(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5), carts.get(0));
		return carts.get(0);
	}

	private void rightClick(Entity cart, ItemLike held) {
		// The main hand is replaced by a stack of held before the click, so the previous item
		// never matters.
		host.setHeld(InteractionHand.MAIN_HAND, new ItemStack(held));
		host.rightClickEntity(cart, InteractionHand.MAIN_HAND);
	}

	/** A vanilla mob added to the level at x, y, z facing yaw, on the player's lead when leashed. */
	private Mob mob(String type, double x, double y, double z, float yaw, boolean leashed) {
		// The vanilla type is looked up by name and cast to Mob, so type must name a mob type.
		Mob mob = (Mob) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft", type)).m_20615_(host.getLevel());
		mob.m_7678_(x, y, z, yaw, 0);
		if (leashed)
			mob.m_21463_(host.getPlayer(), true);
		host.getLevel().m_7967_(mob);
		return mob;
	}

	private static String id(Entity e) {
		// The cart and every mob bound or seated by it carry the same "eCartId"; assertFree
		// expects it empty on a mob that belongs to no cart.
		return e.getPersistentData().m_128461_("eCartId");
	}

	private static boolean flag(Entity e, String key) {
		return e.getPersistentData().m_128471_(key);
	}

	private static void assertAt(Vec3 expected, Entity e) {
		assertEquals(expected.f_82479_, e.m_20185_(), EPS, "x of " + e);
		assertEquals(expected.f_82480_, e.m_20186_(), EPS, "y of " + e);
		assertEquals(expected.f_82481_, e.m_20189_(), EPS, "z of " + e);
	}

	/** Where seat n (1-3) of the cart is: +1, -1 or 0 along its look, 0.75 up. */
	private static Vec3 seat(Entity cart, int n) {
		// Seat 1 is one step ahead along the look, seat 2 one step behind, seat 3 at the centre.
		// Example: a cart at (0.5, 64, 0.5) looking along +x puts seat 2 at (-0.5, 64.75, 0.5).
		double d = n == 1 ? 1 : n == 2 ? -1 : 0;
		Vec3 look = cart.m_20154_();
		return new Vec3(cart.m_20185_() + look.f_82479_ * d, cart.m_20186_() + 0.75, cart.m_20189_() + look.f_82481_ * d);
	}

	private static void assertSeated(Entity cart, Mob mob, int n) {
		// Checks the mob in seat n: same id as the cart, exactly one seat flag set, the cart's
		// flag for n set, no gravity, standing on the seat and turned 90 degrees past the cart, so
		// a cart at yaw 45 gives the mob yaw 135.
		assertEquals(id(cart), id(mob));
		for (int i = 1; i <= 3; i++)
			assertEquals(i == n, flag(mob, "cartEntitySlot" + i), "seat flag " + i);
		assertTrue(flag(cart, "isSlotOccupied" + n));
		assertTrue(mob.m_20068_(), "a seated mob has no gravity");
		assertAt(seat(cart, n), mob);
		assertEquals(cart.m_146908_() + 90, mob.m_146908_(), EPS);
	}

	private static void assertFree(Mob mob) {
		// The reverse of assertSeated for a mob that holds no seat: no id, no seat flag, gravity
		// back.
		assertEquals("", id(mob));
		for (int i = 1; i <= 3; i++)
			assertFalse(flag(mob, "cartEntitySlot" + i));
		assertFalse(mob.m_20068_());
	}

	// ---- the jobs ----

	@Test
	void spawnEggSpawnsCartWithOwnIdFlagsOffAndAttributes() {
		EntityHorseCartEntity a = spawnCart(new BlockPos(0, 64, 0));
		// Two carts are needed to show each one gets a different id.
		EntityHorseCartEntity b = spawnCart(new BlockPos(20, 64, 0));
		assertFalse(id(a).isEmpty());
		assertNotEquals(id(a), id(b), "each cart has its own eCartId");
		for (String key : FLAGS) {
			// The key must be present in the data and not only read as false.
			assertTrue(a.getPersistentData().m_128441_(key), key + " is set at first spawn");
			assertFalse(flag(a, key), key);
		}
		assertSame(MorebloxModEntities.ENTITY_HORSE_CART.get(), a.m_6095_());
	}

	@Test
	void keysFlipTheirFlagAndOtherItemsNothing() {
		EntityHorseCartEntity cart = spawnCart(new BlockPos(0, 64, 0));
		rightClick(cart, MorebloxModItems.FOLLOW_KEY.get());
		assertTrue(flag(cart, "followEntity"));
		assertFalse(flag(cart, "loadCart"));
		rightClick(cart, MorebloxModItems.LOAD_KEY.get());
		assertTrue(flag(cart, "loadCart"));
		assertTrue(flag(cart, "followEntity"));
		// The whole data is kept as text, so any key that the parts item or the other item added
		// or changed would fail the comparison.
		String before = cart.getPersistentData().toString();
		rightClick(cart, MorebloxModItems.ENTITY_HORSE_CART_PARTS.get());
		rightClick(cart, Items.f_41852_);
		assertEquals(before, cart.getPersistentData().toString(), "other items change nothing");
		// A second click of each key turns its flag back off, so both keys toggle.
		rightClick(cart, MorebloxModItems.FOLLOW_KEY.get());
		rightClick(cart, MorebloxModItems.LOAD_KEY.get());
		assertFalse(flag(cart, "followEntity"));
		assertFalse(flag(cart, "loadCart"));
	}

	@Test
	void followKeyBindsLeashedHorseCartFollowsBehindAndKeyOffReleases() {
		EntityHorseCartEntity cart = spawnCart(new BlockPos(0, 64, 0));
		// The horse stands 6 blocks from the cart along x, inside the range of ten, on the
		// player's lead.
		Mob horse = mob("horse", 6.5, 64, 0.5, -90, true);
		rightClick(cart, MorebloxModItems.FOLLOW_KEY.get());
		// The first tick only binds the horse; the cart moves on the second.
		host.tick(1);
		assertEquals(id(cart), id(horse), "the horse gets the cart's id");
		assertTrue(flag(cart, "hasFollowEntity"));
		host.tick(1);
		// yaw -90 looks along +x, so the cart stands 2.6875 toward -x
		assertAt(new Vec3(6.5 - 2.6875, 64, 0.5), cart);
		assertEquals(-90, cart.m_146908_(), EPS);
		assertEquals(0, cart.m_146909_(), EPS);
		assertTrue(cart.m_20068_(), "a following cart has no gravity");
		// The horse moves and turns to yaw 0; one tick later the cart is 2.6875 behind it along z,
		// at z 0.8125, and up at y 65 with it.
		horse.m_7678_(7.5, 65, 3.5, 0, 0);
		host.tick(1);
		// yaw 0 looks along +z
		assertAt(new Vec3(7.5, 65, 3.5 - 2.6875), cart);
		assertEquals(0, cart.m_146908_(), EPS);

		rightClick(cart, MorebloxModItems.FOLLOW_KEY.get());
		host.tick(1);
		assertEquals("", id(horse), "the horse is released");
		assertFalse(flag(cart, "hasFollowEntity"));
		assertFalse(cart.m_20068_(), "gravity is back");
		// With the key off, moving the horse again over two ticks leaves the cart where it last
		// stood.
		horse.m_7678_(9.5, 65, 3.5, 0, 0);
		host.tick(2);
		assertAt(new Vec3(7.5, 65, 3.5 - 2.6875), cart);
	}

	@Test
	void followBindsOnlyLeashedHorsesWithinTen() {
		EntityHorseCartEntity cart = spawnCart(new BlockPos(0, 64, 0));
		// Three mobs each fail one rule: the horse has no lead, the cow is leashed but not horse
		// kind, the donkey is leashed but 12 blocks away.
		Mob loose = mob("horse", 3.5, 64, 0.5, 0, false);
		Mob cow = mob("cow", 0.5, 64, 3.5, 0, true);
		Mob far = mob("donkey", 12.5, 64, 0.5, 0, true);
		rightClick(cart, MorebloxModItems.FOLLOW_KEY.get());
		host.tick(3);
		for (Mob m : List.of(loose, cow, far))
			assertEquals("", id(m), "not bound: " + m);
		assertFalse(flag(cart, "hasFollowEntity"));
		assertFalse(cart.m_20068_());
		// The cart stays at its spawn point when nothing is bound.
		assertAt(new Vec3(0.5, 64, 0.5), cart);
		// the same donkey, once within 10, is bound and followed
		far.m_7678_(8.5, 64, 0.5, -90, 0);
		host.tick(2);
		assertEquals(id(cart), id(far));
		assertAt(new Vec3(8.5 - 2.6875, 64, 0.5), cart);
	}

	@Test
	void loadKeySeatsThreeNearestLeashedMobsEachTickAndTheFourthWaits() {
		EntityHorseCartEntity cart = spawnCart(new BlockPos(0, 64, 0));
		// The four leashed mobs stand 1, 2, 3 and 4 blocks from the cart; the nearest takes seat
		// 1, the next seat 2, the third seat 3.
		Mob pig = mob("pig", 1.5, 64, 0.5, 0, true);
		Mob cow = mob("cow", 0.5, 64, 2.5, 0, true);
		Mob sheep = mob("sheep", -2.5, 64, 0.5, 0, true);
		Mob wolf = mob("wolf", 0.5, 64, -3.5, 0, true);
		rightClick(cart, MorebloxModItems.LOAD_KEY.get());
		host.tick(1);
		assertSeated(cart, pig, 1);
		assertSeated(cart, cow, 2);
		assertSeated(cart, sheep, 3);
		assertFree(wolf);
		// The wolf is neither seated nor moved.
		assertAt(new Vec3(0.5, 64, -3.5), wolf);

		// Moving and turning the cart to yaw 45 must carry all three seated mobs to the new seat
		// positions on the next tick.
		cart.m_7678_(2.5, 64, 1.5, 45, 0);
		host.tick(1);
		assertSeated(cart, pig, 1);
		assertSeated(cart, cow, 2);
		assertSeated(cart, sheep, 3);
		assertFree(wolf);
	}

	@Test
	void loadTakesOnlyFreeLeashedTaggedMobsWithinFive() {
		EntityHorseCartEntity a = spawnCart(new BlockPos(0, 64, 0));
		EntityHorseCartEntity b = spawnCart(new BlockPos(2, 64, 0));
		// The pig stands 1 block from each cart; the cow has no lead, the horse is leashed but not
		// taken, and the sheep is 8 blocks off, beyond five.
		Mob shared = mob("pig", 1.5, 64, 0.5, 0, true);
		Mob loose = mob("cow", 0.5, 64, 2.5, 0, false);
		Mob horse = mob("horse", 0.5, 64, -2.5, 0, true);
		Mob far = mob("sheep", -7.5, 64, 0.5, 0, true);
		rightClick(a, MorebloxModItems.LOAD_KEY.get());
		rightClick(b, MorebloxModItems.LOAD_KEY.get());
		host.tick(2);
		for (Mob m : List.of(loose, horse, far))
			assertFree(m);
		int seatsTaken = 0;
		for (EntityHorseCartEntity cart : List.of(a, b))
			for (int i = 1; i <= 3; i++)
				seatsTaken += flag(cart, "isSlotOccupied" + i) ? 1 : 0;
		// Both carts load in the same ticks, yet the pig fills only one seat on one cart.
		assertEquals(1, seatsTaken, "the one eligible mob holds one seat on one cart");
		EntityHorseCartEntity owner = id(shared).equals(id(a)) ? a : b;
		// Whichever cart took the pig, it sits in seat 1.
		assertSeated(owner, shared, 1);
	}

	@Test
	void loadKeyOffReleasesSeatedMobsAndFreesTheSeats() {
		EntityHorseCartEntity cart = spawnCart(new BlockPos(0, 64, 0));
		Mob pig = mob("pig", 1.5, 64, 0.5, 0, true);
		Mob cow = mob("cow", 0.5, 64, 2.5, 0, true);
		Mob sheep = mob("sheep", -2.5, 64, 0.5, 0, true);
		Mob wolf = mob("wolf", 0.5, 64, -3.5, 0, true);
		rightClick(cart, MorebloxModItems.LOAD_KEY.get());
		host.tick(1);
		// The second click turns loading off, and the next tick frees all mobs and all three
		// seats.
		rightClick(cart, MorebloxModItems.LOAD_KEY.get());
		host.tick(1);
		for (Mob m : List.of(pig, cow, sheep, wolf))
			assertFree(m);
		for (int i = 1; i <= 3; i++)
			assertFalse(flag(cart, "isSlotOccupied" + i));
		// After release, moving the cart must not move the pig.
		Vec3 pigAt = pig.m_20182_();
		cart.m_7678_(1.5, 64, 1.5, 0, 0);
		host.tick(1);
		assertAt(pigAt, pig);

		// the freed seats are taken again
		rightClick(cart, MorebloxModItems.LOAD_KEY.get());
		host.tick(1);
		int seated = 0;
		for (Mob m : List.of(pig, cow, sheep, wolf))
			seated += id(m).equals(id(cart)) ? 1 : 0;
		// Turning loading on again fills all three freed seats.
		assertEquals(3, seated);
		for (int i = 1; i <= 3; i++)
			assertTrue(flag(cart, "isSlotOccupied" + i));
	}

	@Test
	void rendererBakesTheCartLayerAndDrawsWithTheCartTexture() {
		EntityHorseCartEntity cart = spawnCart(new BlockPos(0, 64, 0));
		// The cart's model layer must be among the host's layer definitions.
		assertTrue(host.getLayerDefinitions().containsKey(Modelentity_horse_cart.LAYER_LOCATION));
		@SuppressWarnings("unchecked")
		EntityRenderer<EntityHorseCartEntity> renderer = (EntityRenderer<EntityHorseCartEntity>) host.getRenderers().get(MorebloxModEntities.ENTITY_HORSE_CART.get());
		assertInstanceOf(EntityHorseCartRenderer.class, renderer);
		ResourceLocation texture = new ResourceLocation("moreblox:textures/entities/entity_horse_cart.png");
		assertEquals(texture, renderer.m_5478_(cart));
		// The texture file must be on the test classpath, not only named by the renderer.
		assertTrue(HorseCartTest.class.getClassLoader().getResource("assets/moreblox/textures/entities/entity_horse_cart.png") != null, "the texture ships");

		Set<RenderType> types = new HashSet<>();
		List<float[]> vertices = new ArrayList<>();
		// The buffer source records each render type asked for and every vertex written, keeping
		// only position and texture coordinates.
		renderer.m_7392_(cart, 0, 0, new PoseStack(), type -> {
			types.add(type);
			return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> vertices.add(new float[]{x, y, z, u, v});
		}, 15728880);
		// The whole cart is drawn with the one render type built from its texture, and at least
		// one vertex is written.
		assertEquals(Set.of(RenderType.m_110458_(texture)), types);
		assertFalse(vertices.isEmpty());
	}
}
