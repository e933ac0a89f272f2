/*
 * Intercepts the grindstone's result update so that a lone item from a later stage of an OxyItem
 * progression comes out as that progression's root item. The hook runs before the vanilla logic
 * and cancels it only in that case, so vanilla still computes the result otherwise.
 */
package com.ralririo.oxytools.mixin;

import com.ralririo.oxytools.OxyItem;

import net.minecraft.class_1263;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3803;
import net.minecraft.class_3917;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3803.class)
public abstract class MixinGrindstoneScreenHandler extends class_1703 {

	protected MixinGrindstoneScreenHandler(class_3917<?> type, int syncId) {
		super(type, syncId);
	}

	@Shadow @Final class_1263 field_16772;
	@Shadow @Final class_1263 field_16773;
	
	// A single progressed OxyItem in the grindstone reverts to the root item of its progression
	@Inject(at=@At("HEAD"), method="updateResult", cancellable=true)
	private void updateResult(CallbackInfo ci) {
		// Exactly one of the two input slots must be filled; two stacks or none return early to
		// the vanilla result.
		class_1799 a = field_16772.method_5438(0);
		class_1799 b = field_16772.method_5438(1);
		class_1799 input;
		if (a.method_7960() && !b.method_7960()) {
			input = b;
		} else if (!a.method_7960() && b.method_7960()) {
			input = a;
		} else {
			return;
		}
		if (input.method_7909() instanceof OxyItem<?> oi) {
			// A root item has nothing to revert to, so it gets the normal treatment.
			if (oi.getProgression().getRoot() != input.method_7909()) {
				class_1792 root = oi.getProgression().getRoot();
				// The copy keeps its count and other NBT; only the item is swapped and the
				// creation-time tag removed.
				class_1799 result = input.method_7972();
				result.field_8038 = root;
				result.method_7948().method_10551(OxyItem.CREATED_TIME);
				field_16773.method_5447(0, method_16693(result, 0, result.method_7947()));
				method_7623();
				// Cancelling keeps the vanilla update from overwriting this result.
				ci.cancel();
			}
		}
	}

	@Shadow
	private class_1799 method_16693(class_1799 item, int damage, int amount) {
		throw new AbstractMethodError();
	}

}
