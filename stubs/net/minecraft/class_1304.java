package net.minecraft;

// Stand-in for Minecraft's EquipmentSlot: only the main hand is used.
public enum class_1304 {
	field_6173
}
