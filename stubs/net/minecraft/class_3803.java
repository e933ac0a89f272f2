package net.minecraft;

// Stand-in for Minecraft's GrindstoneScreenHandler: two input slots and a result slot.
public class class_3803 extends class_1703 {

	public final class_1263 field_16772 = new class_1263(2);
	public final class_1263 field_16773 = new class_1263(1);

	public class_3803(int syncId) {
		super(new class_3917<class_3803>(), syncId);
	}

	// With nothing to disenchant or repair, a lone input passes to the result as it is; anything
	// else leaves the result empty.
	public void updateResult() {
		class_1799 first = field_16772.method_5438(0);
		class_1799 second = field_16772.method_5438(1);
		class_1799 result = new class_1799(null);
		if (first.method_7960() != second.method_7960()) {
			class_1799 lone = first.method_7960() ? second : first;
			result = method_16693(lone, 0, lone.method_7947());
		}
		field_16773.method_5447(0, result);
		method_7623();
	}

	private class_1799 method_16693(class_1799 stack, int damage, int count) {
		class_1799 copy = stack.method_7972();
		copy.method_7939(count);
		return copy;
	}

}
