package net.minecraft;

// Stand-in for Minecraft's PlayerInventory: the hotbar alone, and which of its slots is held.
public class class_1661 extends class_1263 {

	public int selectedSlot;

	public class_1661() {
		super(method_7368());
	}

	public static int method_7368() {
		return 9;
	}

}
