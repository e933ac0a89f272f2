/*
 * Immutable holder for six tool material values, implementing class_1832. Each overriding method
 * returns one record component unchanged, so the values a material reports are fixed when it is
 * constructed.
 */
package com.ralririo.oxytools;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

public record BasicToolMaterial(int durability, float miningSpeedMultiplier, float attackDamage, int enchantability, class_1856 repairIngredient, int miningLevel)
		implements class_1832 {

	@Override
	public int method_8025() {
		return this.durability;
	}

	@Override
	public float method_8027() {
		return this.miningSpeedMultiplier;
	}

	@Override
	public float method_8028() {
		return this.attackDamage;
	}

	@Override
	public int method_8026() {
		return this.enchantability;
	}

	@Override
	public class_1856 method_8023() {
		return this.repairIngredient;
	}

	@Override
	public int method_8024() {
		return this.miningLevel;
	}
}
