/*
 * Fabric client entry point; its initialization hook does nothing when called.
 */
package com.ralririo.oxytools;

import net.fabricmc.api.ClientModInitializer;

public class OxyToolsClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}

}
