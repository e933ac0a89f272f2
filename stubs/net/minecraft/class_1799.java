package net.minecraft;

// Stand-in for Minecraft's ItemStack: an item, a count and a tag made on first use. A stack with no
// item or no count is empty.
public class class_1799 {

	public class_1792 field_8038;
	private int count = 1;
	private class_2487 tag;

	public class_1799(class_1792 item) {
		this.field_8038 = item;
	}

	public class_2487 method_7948() {
		if (tag == null) tag = new class_2487();
		return tag;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public class_1792 method_7909() {
		return field_8038;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(field_8038);
		copy.count = count;
		copy.tag = tag == null ? null : tag.method_10553();
		return copy;
	}

	public boolean method_7960() {
		return field_8038 == null || count <= 0;
	}

	public int method_7947() {
		return count;
	}

	@Override
	public String toString() {
		return class_7923.field_41178.getId(field_8038) + " x" + count + (tag == null ? "" : " " + tag);
	}

}
