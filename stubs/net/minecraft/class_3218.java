package net.minecraft;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerWorld: counts the particles spawned in it.
public class class_3218 extends class_1937 {

	public int particles;

	public class_3218(MinecraftServer server) {
		super(server, false);
	}

	public int method_14199(class_2398 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles += count;
		return count;
	}

}
