package net.minecraft;

import java.util.Arrays;

// Stand-in for Minecraft's Inventory: a fixed number of slots, empty at first.
public class class_1263 {

	private final class_1799[] stacks;

	public class_1263(int size) {
		stacks = new class_1799[size];
		Arrays.setAll(stacks, i -> new class_1799(null));
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}

	public int method_5439() {
		return stacks.length;
	}

	public void method_5447(int slot, class_1799 stack) {
		stacks[slot] = stack;
	}

}
