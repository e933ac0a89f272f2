package net.minecraft;

// Stand-in for Minecraft's ParticleTypes: only the electric spark is used.
public class class_2398 {

	public static final class_2398 field_29644 = new class_2398();

}
