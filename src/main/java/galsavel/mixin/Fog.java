/*
 * Replaces each read of the fog flag inside method_71109 with a value that is true only when the
 * flag is set and option 6 is off.
 */
package galsavel.mixin;

import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import galsavel.V;

/* Reports the fog flag as off while option 6 is on. */
@Mixin(class_758.class)
abstract class Fog {
	@Shadow
	private static boolean field_54018;

	/**
	 * With require = 0, Mixin does not fail when no matching read is found; option 6 then simply
	 * has no effect.
	 */
	@Redirect(method = "method_71109", at = @At(value = "FIELD", target = "Lnet/minecraft/class_758;field_54018:Z"), require = 0)
	private boolean vxFog() {
		if (field_54018 && !V.on[6]) {
			return true;
		}
		return false;
	}
}
