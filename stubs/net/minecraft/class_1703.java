package net.minecraft;

// Stand-in for Minecraft's ScreenHandler. No client watches it here, so there are no updates to
// send.
public abstract class class_1703 {

	protected class_1703(class_3917<?> type, int syncId) {
	}

	public void method_7623() {
	}

}
