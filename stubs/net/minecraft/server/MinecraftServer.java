/*
 * Runs a console session: it prints each registered item group, then reads input lines and hands
 * the first two words of each to a command switch that drives one world and one player through
 * give, select, weather, tick, attack, mine, lightning, grind and inv. A bad command, item, slot
 * or weather value throws IllegalArgumentException, which prints its message and moves on to the
 * next line. Unlike Minecraft's real server, it runs no tick loop of its own, so world time moves
 * only on "tick".
 */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3803;
import net.minecraft.class_6405;
import net.minecraft.class_7923;

// Stand-in for Minecraft's server: one world with one player standing in it under open sky, played
// from a console, one command a line.
public class MinecraftServer {

	private final class_3218 world = new class_3218(this);
	private final class_3222 player = new class_3222(world);
	private final class_1661 inventory = player.method_31548();
	private PrintStream out;

	public class_3218 method_30002() {
		return world;
	}

	public void run(InputStream in, PrintStream out) throws IOException {
		this.out = out;
		class_7923.field_44687.entries.forEach((id, group) -> out.println("item group " + id + " \"" + group.title()
				+ "\", icon " + group.icon().get() + ", entries " + group.entries().stream().map(class_7923.field_41178::getId).toList()));
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				command(words[0], words.length > 1 ? words[1] : "");
			} catch (IllegalArgumentException e) {
				out.println(e.getMessage());
			}
		}
	}

	private void command(String name, String arg) {
		switch (name) {
			case "give" -> {
				class_1792 item = class_7923.field_41178.get(class_2960.method_43902("oxytools", arg));
				if (item == null) throw new IllegalArgumentException("unknown item: " + arg);
				for (int slot = 0; slot < inventory.method_5439(); slot++) {
					if (inventory.method_5438(slot).method_7960()) {
						inventory.method_5447(slot, new class_1799(item));
						printSlot(slot);
						return;
					}
				}
				out.println("the inventory is full");
			}
			case "select" -> {
				inventory.selectedSlot = slot(arg);
				out.println("holding slot " + arg);
			}
			case "weather" -> {
				if (!arg.equals("clear") && !arg.equals("thunder")) throw new IllegalArgumentException("unknown weather: " + arg);
				world.raining = world.thundering = arg.equals("thunder");
				out.println("weather " + arg);
			}
			case "tick" -> tick(Integer.parseInt(arg));
			case "attack" -> use(held -> held.method_7909().method_7873(held, new class_1309(world), player));
			case "mine" -> use(held -> held.method_7909().method_7879(held, world, new class_2680(), player.method_24515(), player));
			case "lightning" -> {
				class_1538 bolt = class_1299.field_6112.method_5883(world);
				bolt.method_29495(player.method_19538());
				new class_6405().trigger(player, bolt, List.of());
				out.println("lightning struck the player");
			}
			case "grind" -> {
				int slot = slot(arg);
				class_3803 grindstone = new class_3803(0);
				grindstone.field_16772.method_5447(0, inventory.method_5438(slot));
				grindstone.updateResult();
				inventory.method_5447(slot, grindstone.field_16773.method_5438(0));
				printSlot(slot);
			}
			case "inv" -> {
				for (int slot = 0; slot < inventory.method_5439(); slot++) {
					if (!inventory.method_5438(slot).method_7960()) printSlot(slot);
				}
			}
			default -> throw new IllegalArgumentException("unknown command: " + name);
		}
	}

	// Each tick moves the clock on and ticks every stack, the held one as selected.
	private void tick(int ticks) {
		int particles = world.particles;
		int entities = world.entities.size();
		for (int i = 0; i < ticks; i++) {
			world.time++;
			for (int slot = 0; slot < inventory.method_5439(); slot++) {
				class_1799 stack = inventory.method_5438(slot);
				if (!stack.method_7960()) stack.method_7909().method_7888(stack, world, player, slot, slot == inventory.selectedSlot);
			}
		}
		out.println(ticks + " ticks: " + (world.particles - particles) + " spark particles, "
				+ (world.entities.size() - entities) + " lightning bolts");
	}

	private void use(Consumer<class_1799> action) {
		class_1799 held = inventory.method_5438(inventory.selectedSlot);
		if (held.method_7960()) throw new IllegalArgumentException("nothing held");
		String before = held.toString();
		action.accept(held);
		out.println(held.method_7960() && player.broken.remove(class_1304.field_6173) ? before + " broke" : "used " + held);
	}

	private void printSlot(int slot) {
		out.println("slot " + slot + ": " + inventory.method_5438(slot));
	}

	private int slot(String arg) {
		int slot = arg.matches("\\d{1,9}") ? Integer.parseInt(arg) : -1;
		if (slot < 0 || slot >= class_1661.method_7368()) throw new IllegalArgumentException("unknown slot: " + arg);
		return slot;
	}

}
