/*
 * Four copper materials that differ only in the second, third and fourth values, each lower than
 * the stage before; all share durability 0, the repair ingredient field_9017 and a last value of
 * 2.
 */
package com.ralririo.oxytools;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

public class OxyMaterials {

	public static final class_1832 COPPER = new BasicToolMaterial(0, 5.5f, 1.8f, 8, class_1856.field_9017, 2);
	public static final class_1832 EXPOSED_COPPER = new BasicToolMaterial(0, 5.0f, 1.5f, 5, class_1856.field_9017, 2);
	public static final class_1832 WEATHERED_COPPER = new BasicToolMaterial(0, 4.5f, 1.2f, 3, class_1856.field_9017, 2);
	public static final class_1832 OXIDIZED_COPPER = new BasicToolMaterial(0, 4.0f, 1.0f, 1, class_1856.field_9017, 2);

}
