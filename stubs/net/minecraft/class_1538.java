package net.minecraft;

// Stand-in for Minecraft's LightningEntity.
public class class_1538 extends class_1297 {

	public boolean cosmetic;

	/**
	 * Takes only a world, unlike Minecraft's, which also takes the entity type.
	 */
	public class_1538(class_1937 world) {
		super(world);
	}

	public void method_29498(boolean cosmetic) {
		this.cosmetic = cosmetic;
	}

}
