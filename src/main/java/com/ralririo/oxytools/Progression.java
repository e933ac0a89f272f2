/*
 * Ordered list of item stages starting with the root. configure replaces any earlier contents.
 * next returns the following stage, null for the last one, and throws for an item not in the list.
 */
package com.ralririo.oxytools;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.class_1792;

public final class Progression<T extends class_1792> {

	private T root;
	private List<T> progression = Lists.newArrayList();

	@SafeVarargs
	public final void configure(T root, T... progression) {
		this.root = root;
		this.progression.clear();
		this.progression.add(root);
		for (T stage : progression) {
			this.progression.add(stage);
		}
	}

	public T next(T from) {
		int idx = progression.indexOf(from);
		if (idx == -1) throw new IllegalArgumentException();
		// The last stage has no successor.
		if (idx == progression.size()-1) return null;
		return progression.get(idx+1);
	}

	public T getRoot() {
		return root;
	}

}
