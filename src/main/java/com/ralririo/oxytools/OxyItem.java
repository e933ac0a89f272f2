/*
 * Lets an item report its shared Progression and cast itself to its own item type T, so the
 * generic helpers can call Progression.next on it.
 */
package com.ralririo.oxytools;

import net.minecraft.class_1792;

public interface OxyItem<T extends class_1792&OxyItem<T>> {

	public static final String CREATED_TIME = "oxytools:created_time";

	public Progression<T> getProgression();

	@SuppressWarnings("unchecked")
	default T castToItem() {
		return (T) this;
	}

}
