/*
 * Appends the galsavel overlay to the end of the HUD render, passing on its draw context.
 */
package galsavel.mixin;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galsavel.V;

/* Draws the galsavel overlay after the game HUD. */
@Mixin(class_329.class)
abstract class Hud {
	/**
	 * At TAIL, V.draw runs after the HUD method's own drawing for the frame, so its output lands
	 * on top.
	 */
	@Inject(method = "method_1753", at = @At("TAIL"))
	private void vxDraw(class_332 context, class_9779 tick, CallbackInfo info) {
		V.draw(context);
	}
}
