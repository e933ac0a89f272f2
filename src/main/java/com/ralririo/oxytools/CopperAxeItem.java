/*
 * Axe item whose inventory tick, hit and mine callbacks are forwarded to the static helpers in
 * OxyTools, passing itself along. It exposes the Progression it was built with, so those helpers
 * can look up its next oxidation stage.
 */
package com.ralririo.oxytools;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class CopperAxeItem extends class_1743 implements OxyItem<CopperAxeItem> {

	/**
	 * Shared with the other three axe stages; OxyTools creates one instance and fills it only in
	 * onInitialize.
	 */
	private final Progression<CopperAxeItem> prog;

	public CopperAxeItem(class_1832 material, Progression<CopperAxeItem> prog, class_1792.class_1793 settings) {
		// The material comes from OxyMaterials; 6f and -3.1f are fixed for every axe stage.
		super(material, 6f, -3.1f, settings);
		this.prog = prog;
	}

	@Override
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
		OxyTools.inventoryTick(this, stack, world, entity, slot, selected);
	}

	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		OxyTools.postHit(this, stack, target, attacker);
		// Returns true whatever the helper does to the stack.
		return true;
	}

	@Override
	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
		OxyTools.postMine(this, stack, world, state, pos, miner);
		return true;
	}

	@Override
	public boolean method_7870(class_1799 stack) {
		// Returns true for every stack.
		return true;
	}

	@Override
	public Progression<CopperAxeItem> getProgression() {
		return prog;
	}

}
