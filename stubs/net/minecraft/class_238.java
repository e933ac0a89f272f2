/*
 * Keeps the corners as given, unlike Minecraft's Box, which sorts each axis so that min is never
 * above max.
 */
package net.minecraft;

// Stand-in for Minecraft's Box.
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {

	public class_243 method_1005() {
		return new class_243((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
	}

	public double method_17939() {
		return maxX - minX;
	}

	public double method_17940() {
		return maxY - minY;
	}

	public double method_17941() {
		return maxZ - minZ;
	}

}
