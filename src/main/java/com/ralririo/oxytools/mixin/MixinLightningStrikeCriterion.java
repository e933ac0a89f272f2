/*
 * Forwards each trigger of this criterion to the mod's lightning handler with the player and the
 * bolt, ignoring the bystander list. The head injection does not cancel, so the vanilla criterion
 * logic still runs afterwards.
 */
package com.ralririo.oxytools.mixin;

import com.ralririo.oxytools.OxyTools;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_3222;
import net.minecraft.class_6405;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_6405.class)
public class MixinLightningStrikeCriterion {

	@Inject(at=@At("HEAD"), method="trigger")
	public void trigger(class_3222 player, class_1538 lightning, List<class_1297> bystanders, CallbackInfo info) {
		OxyTools.onStruckByLightning(player, lightning);
	}

}
