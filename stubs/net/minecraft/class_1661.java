package net.minecraft;

// Stand-in for Minecraft's PlayerInventory: the main inventory (hotbar first), four armour
// slots and the offhand, and which hotbar slot is held.
public class class_1661 extends class_1263 {

	public int selectedSlot;

	public class_1661() {
		super(41);
	}

	public static int method_7368() {
		return 9;
	}

}
