/*
 * Forwards the crosshair target update to Orbit.target, and post-processes the game's fov value
 * for zoom and option 61.
 */
package galsavel.mixin;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import galsavel.Orbit;
import galsavel.V;

/* Passes the crosshair target update to the orbit and applies the zoom fov cut. */
@Mixin(class_757.class)
abstract class Lens {
	@Inject(method = "method_3190", at = @At("TAIL"))
	private void vxTarget(float delta, CallbackInfo info) {
		Orbit.target(delta);
	}

	/* zoom divides the fov by 4; option 61 raises the unzoomed fov to at least 105 */
	@Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
	private void vxLens(class_4184 camera, float delta, boolean changing, CallbackInfoReturnable<Float> info) {
		// When changing is false, the game's value is returned unchanged and V.fov keeps its
		// previous value.
		if (!changing) {
			return;
		}
		// For example, a base of 70 becomes 17.5 while zoomed and stays 70 otherwise.
		V.fov = info.getReturnValueF() / (V.zoom ? 4 : 1);
		if (V.on[61] && !V.zoom) {
			// For example, 70 is raised to 105, while 110 stays 110.
			V.fov = Math.max(V.fov, 105);
		}
		// Without zoom or option 61, V.fov is only recorded, since it equals the original value
		// divided by 1.
		if (V.zoom || V.on[61]) {
			info.setReturnValue(V.fov);
		}
	}
}
