/*
 * Overrides the camera pose after the game has placed it each frame, using the shared V.flight
 * state. With option 60, the camera is placed from the viewed entity's method_5836 point, aimed
 * along the flight yaw and pitch, then moved along its own axis. With option 4, V.frame runs and
 * the camera takes the flight position and angles directly. Both branches need V.ready.
 */
package galsavel.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galsavel.Flight;
import galsavel.V;

/* Owns the camera pose when the orbit or the flight cam is active. */
@Mixin(class_4184.class)
abstract class Cam {
	@Shadow
	protected abstract void method_19325(float yaw, float pitch);

	@Shadow
	protected abstract void method_19327(double x, double y, double z);

	@Shadow
	private float method_19318(float delta) {
		throw new AssertionError();
	}

	@Shadow
	protected abstract void method_19324(float forward, float up, float right);

	/* orbit places the camera at the eye, turns it to the flight angles and pulls it back by the clipped distance */
	@Inject(method = "method_19321", at = @At("TAIL"))
	private void vxCam(class_1937 world, class_1297 view, boolean through, boolean invert, float delta, CallbackInfo info) {
		// The orbit branch runs first, so when options 60 and 4 are both on, the later flight
		// branch overwrites its angles and position.
		if (V.on[60] && V.ready) {
			class_243 at = view.method_5836(delta);
			method_19327(at.field_1352, at.field_1351, at.field_1350);
			method_19325(V.flight.yaw, V.flight.pitch);
			// The negated distance is passed as the first move argument, and the other two axes
			// stay at zero.
			method_19324(-method_19318(4), 0, 0);
		}
		if (V.on[4] && V.ready) {
			// V.frame is called before f is read, so anything it changes in V.flight is already in
			// the pose set below.
			V.frame();
			Flight f = V.flight;
			method_19325(f.yaw, f.pitch);
			method_19327(f.x, f.y, f.z);
		}
	}
}
