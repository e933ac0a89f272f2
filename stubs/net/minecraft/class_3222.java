package net.minecraft;

// Stand-in for Minecraft's ServerPlayerEntity: a living entity with an inventory.
public class class_3222 extends class_1309 {

	private final class_1661 inventory = new class_1661();

	public class_3222(class_3218 world) {
		super(world);
	}

	public class_1661 method_31548() {
		return inventory;
	}

}
