package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's LightningStrikeCriterion: grants no advancement here.
public class class_6405 {

	public void trigger(class_3222 player, class_1538 lightning, List<class_1297> bystanders) {
	}

}
