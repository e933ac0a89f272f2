package net.minecraft;

// Stand-in for Minecraft's Item: the hooks that the game calls on a stack of it, doing nothing
// unless overridden.
public class class_1792 {

	public class_1792(class_1793 settings) {
	}

	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
	}

	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		return false;
	}

	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
		return false;
	}

	public boolean method_7870(class_1799 stack) {
		return false;
	}

	// Stand-in for the item's settings; nothing here reads a stack's max count.
	public static class class_1793 {

		public class_1793 method_7889(int maxCount) {
			return this;
		}

	}

}
