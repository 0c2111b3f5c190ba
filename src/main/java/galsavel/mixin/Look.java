/*
 * Sends mouse-look deltas for the client's own player to V.flight.look while the orbit is active.
 */
package galsavel.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galsavel.Orbit;
import galsavel.V;

/* Routes the local player's mouse look to the flight camera while the orbit is active. */
@Mixin(class_1297.class)
abstract class Look {
	@Inject(method = "method_5872", at = @At("HEAD"), cancellable = true)
	private void vxLook(double dx, double dy, CallbackInfo info) {
		// The identity check against the client's player field limits the redirect to that one
		// entity; other entities still turn normally.
		if (Orbit.active() && (Object) this == class_310.method_1551().field_1724) {
			V.flight.look(dx, dy);
			info.cancel();
		}
	}
}
