/*
 * While option 4 is on, stops the input update and pins its two move fields to fixed constants.
 */
package galsavel.mixin;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galsavel.V;

/* Zeroes the input move vector while the flight cam owns motion. */
@Mixin(class_743.class)
abstract class Keys extends class_744 {
	@Inject(method = "method_3129", at = @At("HEAD"), cancellable = true)
	private void vxKeys(CallbackInfo info) {
		// Because the method is cancelled at HEAD, its own update never runs, so both fields keep
		// these constants for as long as option 4 stays on.
		if (V.on[4]) {
			field_54155 = class_10185.field_54098;
			field_55868 = class_241.field_1340;
			info.cancel();
		}
	}
}
