package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's World: weather, time, a random, the entities spawned in it, and a sky
// that is open but above the covered positions.
public class class_1937 {

	public final class_5819 field_9229 = new class_5819();
	public final boolean field_9236;
	public boolean raining;
	public boolean thundering;
	public long time;
	public final Set<class_2338> covered = new HashSet<>();
	public final List<class_1297> entities = new ArrayList<>();
	private final MinecraftServer server;

	public class_1937(MinecraftServer server, boolean client) {
		this.server = server;
		this.field_9236 = client;
	}

	public boolean method_8546() {
		return raining && thundering;
	}

	public boolean method_8311(class_2338 pos) {
		return !covered.contains(pos);
	}

	public boolean method_8520(class_2338 pos) {
		return raining && method_8311(pos);
	}

	public class_5819 method_8409() {
		return field_9229;
	}

	public long method_8510() {
		return time;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public MinecraftServer method_8503() {
		return server;
	}

}
