package net.minecraft;

// Stand-in for Minecraft's Entity: a position in a world, with a 0.6 by 1.8 box standing on it.
public class class_1297 {

	private final class_1937 world;
	private class_243 pos = new class_243(0, 0, 0);

	public class_1297(class_1937 world) {
		this.world = world;
	}

	public void method_29495(class_243 pos) {
		this.pos = pos;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
	}

	public class_238 method_5829() {
		return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_1937 method_37908() {
		return world;
	}

}
