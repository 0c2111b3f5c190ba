/*
 * Passes the key from each key press event to V.key.
 */
package galsavel.mixin;

import net.minecraft.class_11908;
import net.minecraft.class_309;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galsavel.V;

/* Routes key presses to the shortcut handler. */
@Mixin(class_309.class)
abstract class Shortcuts {
	@Inject(method = "method_1466", at = @At("HEAD"))
	private void vxKey(long window, int action, class_11908 input, CallbackInfo info) {
		// Only GLFW_PRESS is forwarded, so repeat and release events never reach V.key; the
		// injection cannot cancel, so the game still handles every key.
		if (action == GLFW.GLFW_PRESS) {
			V.key(input.comp_4795());
		}
	}
}
