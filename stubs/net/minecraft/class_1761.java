package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

// Stand-in for Minecraft's ItemGroup: an icon, a title, and a collector that lists its entries.
public record class_1761(Supplier<class_1799> icon, class_2561 title, class_7914 collector) {

	public List<class_1792> entries() {
		List<class_1792> items = new ArrayList<>();
		collector.accept(null, items::add);
		return items;
	}

	// Stand-in for the group's entry collector; no display context is given here.
	public interface class_7914 {

		void accept(Object context, class_7704 entries);

	}

	// Stand-in for the entries that a collector adds to.
	public interface class_7704 {

		void method_45421(class_1792 item);

	}

	// Stand-in for the item group's builder.
	public static class class_7913 {

		private Supplier<class_1799> icon;
		private class_2561 title;
		private class_7914 collector;

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47321(class_2561 title) {
			this.title = title;
			return this;
		}

		public class_7913 method_47317(class_7914 collector) {
			this.collector = collector;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(icon, title, collector);
		}

	}

}
