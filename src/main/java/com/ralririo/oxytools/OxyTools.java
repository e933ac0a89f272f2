/*
 * Sets up copper tools that age through oxidation stages. onInitialize registers every static item
 * field through reflection, lists them in one item group and fills the five shared Progression
 * lists. Each tool class forwards its tick, hit and mine callbacks here. inventoryTick stamps a
 * stack with a creation time in NBT and, once the stack is old enough, swaps its item for the next
 * stage. damage may destroy a last-stage tool on use, and onStruckByLightning resets every
 * oxidizing stack in a player's inventory to its first stage.
 */
package com.ralririo.oxytools;

import com.google.common.collect.Lists;

import io.netty.util.internal.shaded.org.jctools.queues.MessagePassingQueue;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.apache.logging.log4j.util.TriConsumer;

public class OxyTools implements ModInitializer {

	/**
	 * One settings object is passed to all twenty tool items.
	 */
	private static final class_1792.class_1793 SETTINGS = new class_1792.class_1793().method_7889(1);

	/**
	 * The same instance is handed to all four sword stages and stays empty until onInitialize
	 * configures it.
	 */
	public static final Progression<CopperSwordItem> SWORD_PROGRESSION = new Progression<>();
	public static final CopperSwordItem COPPER_SWORD = new CopperSwordItem(OxyMaterials.COPPER, SWORD_PROGRESSION, SETTINGS);
	public static final CopperSwordItem EXPOSED_COPPER_SWORD = new CopperSwordItem(OxyMaterials.EXPOSED_COPPER, SWORD_PROGRESSION, SETTINGS);
	public static final CopperSwordItem WEATHERED_COPPER_SWORD = new CopperSwordItem(OxyMaterials.WEATHERED_COPPER, SWORD_PROGRESSION, SETTINGS);
	public static final CopperSwordItem OXIDIZED_COPPER_SWORD = new CopperSwordItem(OxyMaterials.OXIDIZED_COPPER, SWORD_PROGRESSION, SETTINGS);

	public static final Progression<CopperShovelItem> SHOVEL_PROGRESSION = new Progression<>();
	public static final CopperShovelItem COPPER_SHOVEL = new CopperShovelItem(OxyMaterials.COPPER, SHOVEL_PROGRESSION, SETTINGS);
	public static final CopperShovelItem EXPOSED_COPPER_SHOVEL = new CopperShovelItem(OxyMaterials.EXPOSED_COPPER, SHOVEL_PROGRESSION, SETTINGS);
	public static final CopperShovelItem WEATHERED_COPPER_SHOVEL = new CopperShovelItem(OxyMaterials.WEATHERED_COPPER, SHOVEL_PROGRESSION, SETTINGS);
	public static final CopperShovelItem OXIDIZED_COPPER_SHOVEL = new CopperShovelItem(OxyMaterials.OXIDIZED_COPPER, SHOVEL_PROGRESSION, SETTINGS);

	public static final Progression<CopperPickaxeItem> PICKAXE_PROGRESSION = new Progression<>();
	public static final CopperPickaxeItem COPPER_PICKAXE = new CopperPickaxeItem(OxyMaterials.COPPER, PICKAXE_PROGRESSION, SETTINGS);
	public static final CopperPickaxeItem EXPOSED_COPPER_PICKAXE = new CopperPickaxeItem(OxyMaterials.EXPOSED_COPPER, PICKAXE_PROGRESSION, SETTINGS);
	public static final CopperPickaxeItem WEATHERED_COPPER_PICKAXE = new CopperPickaxeItem(OxyMaterials.WEATHERED_COPPER, PICKAXE_PROGRESSION, SETTINGS);
	public static final CopperPickaxeItem OXIDIZED_COPPER_PICKAXE = new CopperPickaxeItem(OxyMaterials.OXIDIZED_COPPER, PICKAXE_PROGRESSION, SETTINGS);

	public static final Progression<CopperAxeItem> AXE_PROGRESSION = new Progression<>();
	public static final CopperAxeItem COPPER_AXE = new CopperAxeItem(OxyMaterials.COPPER, AXE_PROGRESSION, SETTINGS);
	public static final CopperAxeItem EXPOSED_COPPER_AXE = new CopperAxeItem(OxyMaterials.EXPOSED_COPPER, AXE_PROGRESSION, SETTINGS);
	public static final CopperAxeItem WEATHERED_COPPER_AXE = new CopperAxeItem(OxyMaterials.WEATHERED_COPPER, AXE_PROGRESSION, SETTINGS);
	public static final CopperAxeItem OXIDIZED_COPPER_AXE = new CopperAxeItem(OxyMaterials.OXIDIZED_COPPER, AXE_PROGRESSION, SETTINGS);

	public static final Progression<CopperHoeItem> HOE_PROGRESSION = new Progression<>();
	public static final CopperHoeItem COPPER_HOE = new CopperHoeItem(OxyMaterials.COPPER, HOE_PROGRESSION, SETTINGS);
	public static final CopperHoeItem EXPOSED_COPPER_HOE = new CopperHoeItem(OxyMaterials.EXPOSED_COPPER, HOE_PROGRESSION, SETTINGS);
	public static final CopperHoeItem WEATHERED_COPPER_HOE = new CopperHoeItem(OxyMaterials.WEATHERED_COPPER, HOE_PROGRESSION, SETTINGS);
	public static final CopperHoeItem OXIDIZED_COPPER_HOE = new CopperHoeItem(OxyMaterials.OXIDIZED_COPPER, HOE_PROGRESSION, SETTINGS);

	/**
	 * Null until onInitialize assigns the registered group.
	 */
	public static class_1761 GROUP;

	public void onInitialize() {
		ArrayList<class_1792> registered = Lists.newArrayList();
		// Each static field whose declared type is a class_1792 is registered under its lowercased
		// name, for example COPPER_SWORD becomes oxytools:copper_sword, and collected for the
		// group.
		autoRegister(class_7923.field_41178, OxyTools.class, class_1792.class, registered::add);

		GROUP = class_2378.method_10230(class_7923.field_44687, class_2960.method_43902("oxytools", "main"),
				FabricItemGroup.builder()
						.method_47320(() -> new class_1799(EXPOSED_COPPER_PICKAXE))
						.method_47321(class_2561.method_43471("itemGroup.oxytools.main"))
						.method_47317((ctx, entries) -> {
							// The group lists items in the order the reflection walk collected
							// them.
							registered.forEach(entries::method_45421);
						})
						.method_47324());

		// Configuring must happen before any stack ticks, because Progression.next throws
		// IllegalArgumentException for an item missing from its list.
		SWORD_PROGRESSION.configure(COPPER_SWORD, EXPOSED_COPPER_SWORD, WEATHERED_COPPER_SWORD, OXIDIZED_COPPER_SWORD);
		SHOVEL_PROGRESSION.configure(COPPER_SHOVEL, EXPOSED_COPPER_SHOVEL, WEATHERED_COPPER_SHOVEL, OXIDIZED_COPPER_SHOVEL);
		PICKAXE_PROGRESSION.configure(COPPER_PICKAXE, EXPOSED_COPPER_PICKAXE, WEATHERED_COPPER_PICKAXE, OXIDIZED_COPPER_PICKAXE);
		AXE_PROGRESSION.configure(COPPER_AXE, EXPOSED_COPPER_AXE, WEATHERED_COPPER_AXE, OXIDIZED_COPPER_AXE);
		HOE_PROGRESSION.configure(COPPER_HOE, EXPOSED_COPPER_HOE, WEATHERED_COPPER_HOE, OXIDIZED_COPPER_HOE);
	}

	public static <T extends class_1792&OxyItem<T>> void inventoryTick(OxyItem<T> item, class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
		if (world instanceof class_3218 sw) {
			// a held tool under an open, stormy sky sparks and may draw lightning
			if (selected && world.method_8546() && world.method_8311(entity.method_24515())) {
				if (world.method_8520(entity.method_24515())) {
					// The roll of 0 to 199 passes when it is at most the world's method_8510 value
					// modulo 200, so the odds shift over time; if that remainder is 49, rolls 0 to
					// 49 pass, 50 in 200.
					if (world.field_9229.method_43048(200) <= world.method_8510()%200) {
						class_238 box = entity.method_5829();
						class_243 center = box.method_1005();
						// Two particles at the centre of the entity's box, spread by its extents
						// divided by 2, 3 and 2.
						sw.method_14199(class_2398.field_29644, center.field_1352, center.field_1351, center.field_1350, 2,
								box.method_17939()/2, box.method_17940()/3, box.method_17941()/2, 0);
					}

					// Independent 1 in 6000 roll per tick; the bolt is placed at the entity's
					// position.
					if (world.field_9229.method_43048(6000) == 0) {
						class_1538 bolt = class_1299.field_6112.method_5883(world);
						bolt.method_29495(entity.method_19538());
						bolt.method_29498(false);
						world.method_8649(bolt);
					}
				}
			}
		}
		// The oxidation timer below also runs only in class_3218 worlds.
		if (!(world instanceof class_3218)) return;

		Progression<T> prog = item.getProgression();
		class_1792 next = prog.next(item.castToItem());
		// A null next means the last stage, so such stacks are never stamped or aged.
		if (next == null) return;

		// The time comes from the server's method_30002 world, not the ticking world, so every
		// stack is compared against the same clock.
		long now = world.method_8503().method_30002().method_8510();
		class_2487 nbt = stack.method_7948();
		// Type id 4 is the NBT long tag, so the first qualifying tick stamps the stack with the
		// current time.
		if (!nbt.method_10573(OxyItem.CREATED_TIME, 4)) {
			nbt.method_10544(OxyItem.CREATED_TIME, now);
		}
		long time = nbt.method_10537(OxyItem.CREATED_TIME);

		// Stamped at 1000 and read at 20000 gives an age of 19000, which passes the 18000
		// threshold; from then on each tick has a 1 in 800 chance.
		long age = now-time;

		// once old enough, the tool has a small chance each tick to oxidize to its next stage
		if (age > 18000 && entity.method_37908().method_8409().method_43048(800) == 0) {
			// Swaps the stack's item in place and drops the stamp, so the next tick restamps it
			// and the next stage waits its own 18000.
			stack.field_8038 = next;
			nbt.method_10551(OxyItem.CREATED_TIME);
		}
	}

	public static <T extends class_1792&OxyItem<T>> void postHit(OxyItem<T> item, class_1799 stack, class_1309 target, class_1309 attacker) {
		// Hits and mining both use the same damage rule, keyed to the entity holding the tool.
		damage(item, stack, attacker);
	}

	public static <T extends class_1792&OxyItem<T>> void postMine(OxyItem<T> item, class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
		damage(item, stack, miner);
	}

	// a fully oxidized tool has a chance to break on each use
	private static <T extends class_1792&OxyItem<T>> void damage(OxyItem<T> item, class_1799 stack, class_1309 entity) {
		// Stops when the entity's world has field_9236 set.
		if (entity.method_37908().field_9236) return;
		// Only a tool whose next stage is null, the last one, is rolled, with a 1 in 10 chance per
		// use.
		if (item.getProgression().next(item.castToItem()) == null && entity.method_6051().method_43048(10) == 0) {
			entity.method_20235(class_1304.field_6173);
			// A count of 0 empties the stack after the slot field_6173 break event is sent.
			stack.method_7939(0);
		}
	}

	/**
	 * Walks every slot of the player's inventory and replaces each stack holding an OxyItem with a
	 * copy reset to its progression root.
	 */
	public static void onStruckByLightning(class_3222 player, class_1538 lightning) {
		class_1661 inv = player.method_31548();
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 is = inv.method_5438(i);
			if (is.method_7909() instanceof OxyItem<?> oi) {
				class_1799 stack = is.method_7972();
				class_1792 root = oi.getProgression().getRoot();
				// The item is swapped only when the stack is not already at the root stage.
				if (root != is.method_7909()) {
					stack.field_8038 = root;
				}
				// Clearing the stamp restarts the oxidation timer, even for a root-stage stack.
				stack.method_7948().method_10551(OxyItem.CREATED_TIME);
				inv.method_5447(i, stack);
			}
		}
	}

	/**
	 * Calls cb for each static, non-transient field of holder whose declared type is assignable to
	 * type, passing its value and, when anno is non-null, that annotation or null. Any reflection
	 * failure is rethrown as RuntimeException.
	 */
	public static <T, A extends Annotation> void eachRegisterableField(Class<?> holder, Class<T> type, Class<A> anno, TriConsumer<Field, T, A> cb) {
		for (Field f : holder.getDeclaredFields()) {
			if (type.isAssignableFrom(f.getType())
					&& Modifier.isStatic(f.getModifiers())
					&& !Modifier.isTransient(f.getModifiers())) {
				try {
					f.setAccessible(true);
					@SuppressWarnings("unchecked")
					T val = (T)f.get(null);
					cb.accept(f, val, anno == null ? null : f.getAnnotation(anno));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * Registers each matching static field of holder in registry under oxytools and its lowercased
	 * field name, then hands the value to extra.
	 */
	public static <T> void autoRegister(class_2378<T> registry, Class<?> holder, Class<? extends T> type, MessagePassingQueue.Consumer<? super T> extra) {
		eachRegisterableField(holder, type, null, (field, val, anno) -> {
			class_2960 id = class_2960.method_43902("oxytools", field.getName().toLowerCase(Locale.ROOT));
			class_2378.method_10230(registry, id, val);
			extra.accept(val);
		});
	}

}
