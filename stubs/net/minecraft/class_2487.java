package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's NBT compound. Only longs (tag type 4) are ever written to it here.
public class class_2487 {

	private final Map<String, Long> values = new LinkedHashMap<>();

	public boolean method_10573(String key, int type) {
		return type == 4 && values.containsKey(key);
	}

	public void method_10544(String key, long value) {
		values.put(key, value);
	}

	public long method_10537(String key) {
		return values.getOrDefault(key, 0L);
	}

	public void method_10551(String key) {
		values.remove(key);
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}

}
