/*
 * These tests check what the barrel blocks do on their own as the server ticks: breeding and
 * attracting animals, dropping berries for a fox, the `barrelattract add_to_entity` command, a
 * gunpowder barrel next to another block, the water barrel's tint, and doing nothing when the
 * config file or a game rule is missing. Each test starts a host on a fresh temporary folder. It
 * places a barrel at `pos`, puts a stack into slot 0 through the item-handler capability, and
 * spawns vanilla entities at the barrel's height. It then ticks the host and checks stack counts,
 * entity state and the block entity's persistent keys `breedingEnabled` and `attractTimer`. The
 * setup must load the level first, because every test relies on `barrels.json` being present
 * unless the test deletes it.
 */
package net.rensavo.moreblox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class BarrelBehaviourTest {
	/**
	 * A new temporary folder for each test; the host is rooted here, so
	 * `config/moreblox/barrels.json` resolves inside it.
	 */
	@TempDir
	Path dir;
	StandInHost host;
	ServerLevel level;
	/**
	 * Every placement is made relative to this position, and `spawn` always uses its Y, so every
	 * spawned entity starts at barrel height.
	 */
	final BlockPos pos = new BlockPos(10, 64, 10);

	@BeforeEach
	void start() {
		host = StandInHost.start(dir, "net.rensavo.moreblox", true);
		level = host.getLevel();
		// The assertion after this call shows that loading the level is what writes
		// `barrels.json`; without this call the behaviour tests would run with no config at all.
		host.loadLevel();
		assertTrue(Files.exists(barrelsJson()));
	}

	@Test
	void breedingBarrelFeedsAdultAnimalsOfItsTagBesideItAndSetsThemInLove() {
		place("wheat_barrel", pos);
		// Breeding stays off unless this persistent flag is set on the block entity;
		// `breedingOffDoesNothing` leaves it unset.
		be(pos).getPersistentData().m_128379_("breedingEnabled", true);
		fill(pos, "minecraft:wheat", 3);
		// The offsets put entities at block centres one block east (`cowA`), one west (`cowB`),
		// one north (`baby`) and one south (`pig`), so all four stand beside the barrel.
		Animal cowA = (Animal) spawn("cow", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		Animal cowB = (Animal) spawn("cow", pos.m_123341_() - 0.5, pos.m_123343_() + 0.5);
		Animal baby = (Animal) spawn("cow", pos.m_123341_() + 0.5, pos.m_123343_() - 0.5);
		// The third cow is given -24000 through `m_146762_`; the wheat count below shows it is not
		// fed.
		baby.m_146762_(-24000);
		Animal pig = (Animal) spawn("pig", pos.m_123341_() + 0.5, pos.m_123343_() + 1.5);
		// The pig's position is recorded here so the test can prove later that the wheat barrel
		// neither feeds nor moves a pig.
		Vec3 pigAt = pig.m_20182_();
		host.tick(10);
		assertTrue(cowA.m_27593_() && cowB.m_27593_());
		// The barrel started with 3 wheat and one is taken for each of the two adult cows: 3 - 2 =
		// 1.
		assertEquals(1, stack(pos, 0).m_41613_());
		assertFalse(pig.m_27593_());
		assertEquals(pigAt, pig.m_20182_());
	}

	@Test
	void breedingOffDoesNothing() {
		place("wheat_barrel", pos);
		fill(pos, "minecraft:wheat", 3);
		Animal cow = (Animal) spawn("cow", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		host.tick(10);
		assertFalse(cow.m_27593_());
		// With the flag unset the wheat count stays 3 and the cow's `m_26571_` check still holds;
		// the far cow in the next test fails that same check.
		assertTrue(cow.m_21573_().m_26571_());
		assertEquals(3, stack(pos, 0).m_41613_());
	}

	@Test
	void breedingOnlyFeedsAnimalsThatCanFallInLoveWithinReachAndCallsFartherOnes() {
		place("wheat_barrel", pos);
		be(pos).getPersistentData().m_128379_("breedingEnabled", true);
		fill(pos, "minecraft:wheat", 3);
		Animal inLove = (Animal) spawn("cow", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		// This cow is given 300 through `m_27601_` before any tick, and the count of 3 afterwards
		// shows no wheat is spent on it.
		inLove.m_27601_(300);
		// At 20 blocks this cow is out of feeding reach and is not fed, but its `m_26571_` check
		// turns false, which this test treats as the cow being called.
		Animal far = (Animal) spawn("cow", pos.m_123341_() + 20.5, pos.m_123343_() + 0.5);
		host.tick(10);
		assertEquals(3, stack(pos, 0).m_41613_());
		assertFalse(far.m_27593_());
		assertFalse(far.m_21573_().m_26571_());
	}

	@Test
	void carrotBarrelCallsPigsTakesOneCarrotForThePigBesideItAndCountsItsTimerDown() {
		place("carrot_barrel", pos);
		fill(pos, "minecraft:carrot", 5);
		spawn("pig", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		// Two more animals at different ranges: a pig 30 blocks away must react (its `m_26571_`
		// check turns false), while a cow 20 blocks away must not, because the carrot barrel only
		// acts on its own kind of animal.
		Mob far = (Mob) spawn("pig", pos.m_123341_() + 30.5, pos.m_123343_() + 0.5);
		Mob cow = (Mob) spawn("cow", pos.m_123341_() + 20.5, pos.m_123343_() + 0.5);
		host.tick(10);
		// The host records every command the barrel runs; feeding the adjacent pig has to go
		// through this exact command string.
		assertTrue(host.getPerformedCommands().stream().anyMatch(p -> p.command().equals("barrelattract remove_from_block 1")));
		assertEquals(4, stack(pos, 0).m_41613_());
		assertFalse(far.m_21573_().m_26571_());
		assertTrue(cow.m_21573_().m_26571_());
		double timer = be(pos).getPersistentData().m_128459_("attractTimer");
		// The timer is a whole multiple of 240 between 240 and 1200, so it can only be 240, 480,
		// 720, 960 or 1200.
		assertTrue(timer >= 240 && timer <= 1200 && timer % 240 == 0, "attractTimer " + timer);
		host.tick(10);
		// Ten more ticks lower the timer by exactly one and take no more carrots, so the count
		// stays at 4 while the timer is still running.
		assertEquals(timer - 1, be(pos).getPersistentData().m_128459_("attractTimer"));
		assertEquals(4, stack(pos, 0).m_41613_());
	}

	@Test
	void sweetBerryBarrelDropsOneBerryAtTheFoxBesideIt() {
		place("sweet_berry_barrel", pos);
		fill(pos, "minecraft:sweet_berries", 5);
		Entity fox = spawn("fox", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		Vec3 foxAt = fox.m_20182_();
		host.tick(10);
		// This collects every item entity within 64 blocks of the barrel; exactly one must exist,
		// holding a single berry, at the fox's recorded position.
		List<ItemEntity> drops = level.m_6443_(ItemEntity.class, new AABB(pos).m_82400_(64), e -> true);
		assertEquals(1, drops.size());
		assertSame(item("minecraft:sweet_berries"), drops.get(0).m_32055_().m_41720_());
		assertEquals(1, drops.get(0).m_32055_().m_41613_());
		assertEquals(foxAt, drops.get(0).m_20182_());
		assertEquals(4, stack(pos, 0).m_41613_());
	}

	@Test
	void addToEntityCommandMovesAtMostAmountIntoTheFirstEntitySlotWithRoom() {
		place("carrot_barrel", pos);
		fill(pos, "minecraft:carrot", 40);
		Mob pig = (Mob) spawn("pig", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		// The pig already holds 60 carrots in its main hand before the command runs.
		pig.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item("minecraft:carrot"), 60));
		// The command runs from the barrel's corner coordinates. Its arguments are an amount of 16
		// and a second value of 2; `addToEntityWithNoEntitySlotWithRoomMovesNothing` repeats this
		// setup with 1 instead.
		host.runCommand("barrelattract add_to_entity 16 2", new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
		assertEquals(60, pig.m_6844_(EquipmentSlot.MAINHAND).m_41613_());
		assertEquals(16, pig.m_6844_(EquipmentSlot.OFFHAND).m_41613_());
		// The main hand is left at 60 and the off hand receives the full 16, so the barrel drops
		// from 40 to 40 - 16 = 24.
		assertEquals(24, stack(pos, 0).m_41613_());
		// A successful transfer also starts the attract timer; the next test shows the key is not
		// written when nothing moves.
		assertTrue(be(pos).getPersistentData().m_128459_("attractTimer") >= 240);
	}

	@Test
	void addToEntityWithNoEntitySlotWithRoomMovesNothing() {
		place("carrot_barrel", pos);
		fill(pos, "minecraft:carrot", 40);
		Mob pig = (Mob) spawn("pig", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		pig.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item("minecraft:carrot"), 60));
		host.runCommand("barrelattract add_to_entity 16 1", new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
		assertEquals(60, pig.m_6844_(EquipmentSlot.MAINHAND).m_41613_());
		assertTrue(pig.m_6844_(EquipmentSlot.OFFHAND).m_41619_());
		assertEquals(40, stack(pos, 0).m_41613_());
		// With 1 as the last argument, the same 60-carrot main hand takes nothing: the off hand
		// stays empty, the barrel keeps all 40 carrots and `attractTimer` is never created.
		assertFalse(be(pos).getPersistentData().m_128441_("attractTimer"));
	}

	@Test
	void addToEntityAddsToTheSameItemAndSkipsASlotHoldingAnother() {
		place("carrot_barrel", pos);
		fill(pos, "minecraft:carrot", 40);
		Mob pig = (Mob) spawn("pig", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		// A different item in the main hand is left untouched, while the off hand already holds
		// carrots and is topped up: 10 + 16 = 26, and the barrel goes from 40 to 24.
		pig.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item("minecraft:potato"), 1));
		pig.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(item("minecraft:carrot"), 10));
		host.runCommand("barrelattract add_to_entity 16 2", new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
		assertSame(item("minecraft:potato"), pig.m_6844_(EquipmentSlot.MAINHAND).m_41720_());
		assertEquals(1, pig.m_6844_(EquipmentSlot.MAINHAND).m_41613_());
		assertEquals(26, pig.m_6844_(EquipmentSlot.OFFHAND).m_41613_());
		assertEquals(24, stack(pos, 0).m_41613_());
	}

	@Test
	void gunpowderBarrelTouchingLavaExplodesLikeTnt() {
		place("gunpowder_barrel", pos);
		// The block set one step east of the barrel is the only change. After ten ticks the
		// barrel's position must pass `m_60795_`.
		level.m_46597_(pos.m_7918_(1, 0, 0), Blocks.f_49991_.m_49966_());
		host.tick(10);
		assertTrue(level.m_8055_(pos).m_60795_());
	}

	@Test
	void gunpowderBarrelWithoutFireOnlyRunsTheCommonUpdate() {
		place("gunpowder_barrel", pos);
		// The neighbour here is another barrel rather than the block used in the previous test;
		// after 30 ticks both barrels must still be in place.
		place("wheat_barrel", pos.m_7918_(-1, 0, 0));
		host.tick(30);
		assertSame(block("moreblox:gunpowder_barrel"), level.m_8055_(pos).m_60734_());
		assertSame(block("moreblox:wheat_barrel"), level.m_8055_(pos.m_7918_(-1, 0, 0)).m_60734_());
	}

	@Test
	void waterBucketBarrelIsTintedWithTheBiomeWaterColour() {
		place("water_bucket_barrel", pos);
		// Queried through the client level at tint index 0, the colour handler must give 4159204.
		assertEquals(4159204, host.getBlockColors().m_92577_(host.getClientLevel().m_8055_(pos), host.getClientLevel(), pos, 0));
		// With no level and no position the same handler falls back to -1, so it must cope with
		// null arguments.
		assertEquals(-1, host.getBlockColors().m_92577_(level.m_8055_(pos), null, null, 0));
	}

	@Test
	void withoutBarrelsJsonNothingMovesAndNothingFails() throws Exception {
		// The file is deleted before anything is placed, so the barrels below tick without any
		// config from the start.
		Files.delete(barrelsJson());
		place("wheat_barrel", pos);
		be(pos).getPersistentData().m_128379_("breedingEnabled", true);
		fill(pos, "minecraft:wheat", 3);
		// The carrot barrel sits 6 blocks south, far enough apart that each barrel only has its
		// own animal beside it.
		BlockPos carrotPos = pos.m_7918_(0, 0, 6);
		place("carrot_barrel", carrotPos);
		fill(carrotPos, "minecraft:carrot", 5);
		Animal cow = (Animal) spawn("cow", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		Mob pig = (Mob) spawn("pig", carrotPos.m_123341_() + 1.5, carrotPos.m_123343_() + 0.5);
		host.tick(20);
		assertFalse(cow.m_27593_());
		assertEquals(3, stack(pos, 0).m_41613_());
		assertEquals(5, stack(carrotPos, 0).m_41613_());
		// The pig beside the carrot barrel is neither fed nor called: its `m_26571_` check still
		// holds and no timer key is written.
		assertTrue(pig.m_21573_().m_26571_());
		assertFalse(be(carrotPos).getPersistentData().m_128441_("attractTimer"));
		// the next load finds it missing and leaves an empty one: still nothing moves
		host.loadLevel();
		assertEquals(0, Files.size(barrelsJson()));
		// Another 20 ticks with an empty file still leave both barrels' counts and the cow
		// unchanged.
		host.tick(20);
		assertFalse(cow.m_27593_());
		assertEquals(3, stack(pos, 0).m_41613_());
		assertEquals(5, stack(carrotPos, 0).m_41613_());
	}

	@Test
	void withMobGriefingOffAttractingBarrelsDoNothing() {
		// Game rule `f_46132_` is set to false through the server before the barrel exists, so the
		// rule is already in force on the first tick.
		level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(false, host.getServer());
		place("carrot_barrel", pos);
		fill(pos, "minecraft:carrot", 5);
		Mob pig = (Mob) spawn("pig", pos.m_123341_() + 1.5, pos.m_123343_() + 0.5);
		Vec3 pigAt = pig.m_20182_();
		host.tick(20);
		assertEquals(5, stack(pos, 0).m_41613_());
		assertEquals(pigAt, pig.m_20182_());
		// Neither the carrot count, nor the pig's position, nor the timer key changes, so the
		// attract path is skipped entirely.
		assertFalse(be(pos).getPersistentData().m_128441_("attractTimer"));
	}

	private Path barrelsJson() {
		// The config path is resolved inside the test's temporary folder, so each test sees its
		// own copy.
		return dir.resolve("config/moreblox/barrels.json");
	}

	private static net.minecraft.world.item.Item item(String id) {
		// This returns whatever the registry gives for the id; no check is made here, so callers
		// depend on valid ids.
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	private static Block block(String id) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
	}

	private void place(String name, BlockPos at) {
		// The name is prefixed with the `moreblox:` namespace and the block is placed through the
		// host against the UP face; the assertion stops the test at once if placement produced
		// another block.
		host.placeBlock(new ItemStack(item("moreblox:" + name)), at, Direction.UP);
		assertSame(block("moreblox:" + name), level.m_8055_(at).m_60734_());
	}

	private BlockEntity be(BlockPos at) {
		return level.m_7702_(at);
	}

	private IItemHandlerModifiable items(BlockPos at) {
		// The item handler is asked for with a null side and unwrapped with `get()`, which throws
		// if the capability is absent; the cast allows `setStackInSlot`.
		return (IItemHandlerModifiable) be(at).getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get();
	}

	private void fill(BlockPos at, String item, int count) {
		// This overwrites slot 0 outright rather than adding to it, so each test knows the exact
		// starting count.
		items(at).setStackInSlot(0, new ItemStack(item(item), count));
	}

	private ItemStack stack(BlockPos at, int slot) {
		return items(at).getStackInSlot(slot);
	}

	/**
	 * The entity type is always looked up in the `minecraft` namespace, and Y is always taken from
	 * `pos` whatever the barrel position; this works for `carrotPos` only because it shares that
	 * Y.
	 */
	private Entity spawn(String type, double x, double z) {
		Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft", type)).m_20615_(level);
		entity.m_6034_(x, pos.m_123342_(), z);
		level.m_7967_(entity);
		return entity;
	}
}
