/*
 * Checks the mod in two ways: feature scenarios and plain rules. Each scenario is a public nested
 * Runnable that inGame reloads by name through Launcher.launched(), so the scenario and every game
 * and mod class it touches come from the launcher's loader with the mixins applied. The rules
 * tests call Progression and OxyTools.eachRegisterableField directly. Scenarios build their state
 * with player(), tick() and stamped(). The launched loader is made once per process, so all
 * scenarios share its registries.
 */
package com.ralririo.oxytools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3803;
import net.minecraft.class_6405;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/**
 * Each feature runs as a scenario inside the game that the launcher started from fabric.mod.json,
 * with the mixins woven; the rules run on their own.
 */
class OxyToolsTest {

	/**
	 * The Runnable cast works because java.lang classes come from the parent loader. The scenario
	 * itself is defined anew by the launcher, since its name starts with com.ralririo.; making it
	 * with new here would run the test's own copy, without mixins. For this, each scenario needs a
	 * public no-argument constructor.
	 */
	static void inGame(Class<? extends Runnable> scenario) throws Exception {
		((Runnable) Launcher.launched().loadClass(scenario.getName()).getConstructor().newInstance()).run();
	}

	static class_3222 player() {
		return new class_3222(new MinecraftServer().method_30002());
	}

	// One game tick for a stack in the first hotbar slot.
	static void tick(class_1799 stack, class_3222 player, boolean selected) {
		// The clock moves before the item hook runs, so the hook sees the new time: a world set to
		// 198 is at 199 when the item looks.
		player.method_37908().time++;
		stack.method_7909().method_7888(stack, player.method_37908(), player, 0, selected);
	}

	static class_1799 stamped(class_1792 item) {
		class_1799 stack = new class_1799(item);
		// Any stored creation time marks the stack, since the tests only check whether the key is
		// present or gone.
		stack.method_7948().method_10544(OxyItem.CREATED_TIME, 5);
		return stack;
	}

	static boolean isStamped(class_1799 stack) {
		// 4 is the NBT id of a long tag, the type CREATED_TIME is written with.
		return stack.method_7948().method_10573(OxyItem.CREATED_TIME, 4);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	static class_1792 next(class_1792 item) {
		// getProgression has a type parameter that this helper does not know, hence the raw cast
		// and the suppressed warnings.
		return ((OxyItem) item).getProgression().next(item);
	}

	@Test
	void startRegistersItemsGroupAndProgressions() throws Exception {
		inGame(Start.class);
	}

	public static class Start implements Runnable {
		@Override
		public void run() {
			List<class_1792> items = new ArrayList<>();
			// Five tools in four stages each give the 20 items counted below. Within a tool the
			// stages are listed in order, so the last item added is always the previous stage.
			for (String tool : List.of("sword", "shovel", "pickaxe", "axe", "hoe")) {
				for (String stage : List.of("", "exposed_", "weathered_", "oxidized_")) {
					class_1792 item = class_7923.field_41178.get(class_2960.method_43902("oxytools", stage + "copper_" + tool));
					assertNotNull(item, stage + tool);
					if (!stage.isEmpty()) assertSame(item, next(items.get(items.size() - 1)));
					items.add(item);
				}
				// After the oxidized stage the chain ends in null.
				assertNull(next(items.get(items.size() - 1)));
			}
			// 20 entries means nothing else went into the item registry in this launch.
			assertEquals(20, class_7923.field_41178.entries.size());
			class_1761 group = class_7923.field_44687.get(class_2960.method_43902("oxytools", "main"));
			assertSame(OxyTools.EXPOSED_COPPER_PICKAXE, group.icon().get().method_7909());
			// The title is a translatable key that class_2561 prints from the mod's en_us.json.
			assertEquals("OxyTools", group.title().toString());
			assertEquals(20, group.entries().size());
			assertEquals(new HashSet<>(items), new HashSet<>(group.entries()));
		}
	}

	@Test
	void agingStampsThenMovesOnAfter18000Ticks() throws Exception {
		inGame(Aging.class);
	}

	public static class Aging implements Runnable {
		@Override
		public void run() {
			class_3222 player = player();
			player.method_37908().time = 1000;
			class_1799 sword = new class_1799(OxyTools.COPPER_SWORD);
			class_1799 oxidized = new class_1799(OxyTools.OXIDIZED_COPPER_SWORD);
			// The oxidized sword is ticked too, to show that a last stage never gets a stamp
			// (checked at the end).
			tick(oxidized, player, true);
			tick(sword, player, true);
			// The clock went 1000, then 1001 for the oxidized tick and 1002 here: the stamp is the
			// time of the stack's first tick.
			assertEquals(1002, sword.method_7948().method_10537(OxyItem.CREATED_TIME));
			// After these ticks the clock is 19002, an age of exactly 18000, and the sword must
			// not have moved yet.
			for (int i = 0; i < 18000; i++) tick(sword, player, true);
			assertSame(OxyTools.COPPER_SWORD, sword.method_7909());
			// The loop ticks until the item changes, with a bound of 100,000 more ticks.
			for (int i = 0; i < 100_000 && sword.method_7909() == OxyTools.COPPER_SWORD; i++) tick(sword, player, true);
			assertSame(OxyTools.EXPOSED_COPPER_SWORD, sword.method_7909());
			// The next stage carries no stamp over from the previous one.
			assertFalse(isStamped(sword));
			assertFalse(isStamped(oxidized));
		}
	}

	@Test
	void heldToolSparksAndDrawsLightningOnlyUnderAnOpenStormySky() throws Exception {
		inGame(Storm.class);
	}

	public static class Storm implements Runnable {
		@Override
		public void run() {
			class_3222 player = player();
			class_3218 world = (class_3218) player.method_37908();
			class_1799 axe = new class_1799(OxyTools.COPPER_AXE);
			// At time 199 the spark roll always passes.
			world.time = 198;
			// Clear weather: no spark even though the tool is held.
			tick(axe, player, true);
			world.raining = world.thundering = true;
			world.time = 198;
			// A storm, but the tool is not selected.
			tick(axe, player, false);
			// A storm and the tool is held, but the player's block is covered, so the sky is not
			// open there; after all three cases the count must still be 0.
			world.covered.add(player.method_24515());
			world.time = 198;
			tick(axe, player, true);
			assertEquals(0, world.particles);
			// Open sky, storm and tool held: this single tick must bring the particle count to 2.
			world.covered.clear();
			world.time = 198;
			tick(axe, player, true);
			assertEquals(2, world.particles);
			// The ticks go on, up to 300,000 of them, until the first entity is spawned.
			for (int i = 0; i < 300_000 && world.entities.isEmpty(); i++) tick(axe, player, true);
			class_1538 bolt = (class_1538) world.entities.get(0);
			assertFalse(bolt.cosmetic);
			// The bolt is expected at the player's own position instance.
			assertSame(player.method_19538(), bolt.method_19538());
		}
	}

	@Test
	void onlyOxidizedToolsBreakAndNeverOnTheClient() throws Exception {
		inGame(Breaking.class);
	}

	public static class Breaking implements Runnable {
		@Override
		public void run() {
			class_3222 player = player();
			class_1799 oxidized = new class_1799(OxyTools.OXIDIZED_COPPER_PICKAXE);
			// Mines until the stack is empty, with 1000 tries as the bound.
			for (int i = 0; i < 1000 && !oxidized.method_7960(); i++) {
				oxidized.method_7909().method_7879(oxidized, player.method_37908(), new class_2680(), player.method_24515(), player);
			}
			assertEquals(0, oxidized.method_7947());
			// The break is reported once, for the main hand.
			assertEquals(List.of(class_1304.field_6173), player.broken);
			class_1799 weathered = new class_1799(OxyTools.WEATHERED_COPPER_PICKAXE);
			class_1799 onClient = new class_1799(OxyTools.OXIDIZED_COPPER_SWORD);
			// true makes this a client world.
			class_1309 clientPlayer = new class_1309(new class_1937(null, true));
			for (int i = 0; i < 1000; i++) {
				// A weathered tool must survive hits even with an attacker on the server, and an
				// oxidized one must survive when its attacker is in the client world.
				weathered.method_7909().method_7873(weathered, clientPlayer, player);
				onClient.method_7909().method_7873(onClient, player, clientPlayer);
			}
			assertEquals(1, weathered.method_7947());
			assertEquals(1, onClient.method_7947());
			// Still only the single report from the pickaxe.
			assertEquals(1, player.broken.size());
		}
	}

	@Test
	void lightningSendsEveryInventoryToolBackToItsFirstStage() throws Exception {
		inGame(Lightning.class);
	}

	public static class Lightning implements Runnable {
		@Override
		public void run() {
			class_3222 player = player();
			class_1661 inventory = player.method_31548();
			// 8 is the last hotbar slot, 20 is in the main inventory and 40 is the offhand: the 41
			// slots are 36 main, then 4 armour, then the offhand.
			int[] slots = {8, 20, 40};
			List<class_1792> given = List.of(OxyTools.EXPOSED_COPPER_SWORD, OxyTools.COPPER_SHOVEL, OxyTools.OXIDIZED_COPPER_HOE);
			// The shovel is already a first stage and must stay one.
			List<class_1792> roots = List.of(OxyTools.COPPER_SWORD, OxyTools.COPPER_SHOVEL, OxyTools.COPPER_HOE);
			for (int i = 0; i < given.size(); i++) inventory.method_5447(slots[i], stamped(given.get(i)));
			// The trigger gets a lightning entity made in the player's world and an empty list.
			// Every tool in those slots must come back as its first stage, with its stamp gone.
			new class_6405().trigger(player, class_1299.field_6112.method_5883(player.method_37908()), List.of());
			for (int i = 0; i < given.size(); i++) {
				assertSame(roots.get(i), inventory.method_5438(slots[i]).method_7909());
				assertFalse(isStamped(inventory.method_5438(slots[i])));
			}
		}
	}

	@Test
	void grindstoneRevertsALoneLaterStageOnly() throws Exception {
		inGame(Grindstone.class);
	}

	public static class Grindstone implements Runnable {
		@Override
		public void run() {
			class_3803 grindstone = new class_3803(0);
			// A lone weathered shovel in the second input slot must become an unstamped copper
			// shovel.
			grindstone.field_16772.method_5447(1, stamped(OxyTools.WEATHERED_COPPER_SHOVEL));
			grindstone.updateResult();
			class_1799 result = grindstone.field_16773.method_5438(0);
			assertSame(OxyTools.COPPER_SHOVEL, result.method_7909());
			assertFalse(isStamped(result));
			// A lone first stage is not reverted: the result still carries its stamp.
			grindstone.field_16772.method_5447(0, stamped(OxyTools.COPPER_SHOVEL));
			// A class_1799 with a null item is an empty stack.
			grindstone.field_16772.method_5447(1, new class_1799(null));
			grindstone.updateResult();
			assertTrue(isStamped(grindstone.field_16773.method_5438(0)));
			// With both input slots filled, the result must be empty.
			grindstone.field_16772.method_5447(1, stamped(OxyTools.WEATHERED_COPPER_SHOVEL));
			grindstone.updateResult();
			assertTrue(grindstone.field_16773.method_5438(0).method_7960());
		}
	}

	@Test
	void progressionThrowsForItemsItDoesNotHoldAndEndsWithNull() {
		class_1792 first = new class_1792(new class_1792.class_1793());
		class_1792 last = new class_1792(new class_1792.class_1793());
		Progression<class_1792> progression = new Progression<>();
		// configure takes the stages in order.
		progression.configure(first, last);
		assertSame(last, progression.next(first));
		assertNull(progression.next(last));
		// An item that was never configured is rejected rather than giving null.
		assertThrows(IllegalArgumentException.class, () -> progression.next(new class_1792(new class_1792.class_1793())));
	}

	/**
	 * There are four fields, one for each case the filter must decide: static with the annotation,
	 * static without it, static transient, and not static.
	 */
	static class Holder {
		@Deprecated
		static String annotated = "annotated";
		static String plain = "plain";
		static transient String skipped = "transient";
		String instance = "instance";
	}

	@Test
	void registerableFieldsAreStaticAndNotTransientAndCarryTheAskedAnnotation() {
		Map<String, Deprecated> seen = new HashMap<>();
		// The callback stores each field's value with the annotation found on that field.
		OxyTools.eachRegisterableField(Holder.class, String.class, Deprecated.class, (field, value, anno) -> seen.put(value, anno));
		assertEquals(Set.of("annotated", "plain"), seen.keySet());
		assertNotNull(seen.get("annotated"));
		// plain still passes, with a null annotation, so the annotation is reported rather than
		// required.
		assertNull(seen.get("plain"));
	}

}
