package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's LivingEntity: its random, and the equipment slots whose break it has
// reported.
public class class_1309 extends class_1297 {

	public final List<class_1304> broken = new ArrayList<>();

	public class_1309(class_1937 world) {
		super(world);
	}

	public class_5819 method_6051() {
		return method_37908().method_8409();
	}

	public void method_20235(class_1304 slot) {
		broken.add(slot);
	}

}
