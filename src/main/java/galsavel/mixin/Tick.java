/*
 * Lets Pvp veto the client's use and attack methods, and calls V.tick at the end of each client
 * tick.
 */
package galsavel.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import galsavel.Pvp;
import galsavel.V;

/* Lets Pvp swallow use and attack, and drives the tick. */
@Mixin(class_310.class)
abstract class Tick {
	@Inject(method = "method_1583", at = @At("HEAD"), cancellable = true)
	private void vxUse(CallbackInfo info) {
		// A true result from Pvp.use skips the whole use method for that call.
		if (Pvp.use()) {
			info.cancel();
		}
	}

	@Inject(method = "method_1536", at = @At("HEAD"), cancellable = true)
	private void vxAttack(CallbackInfoReturnable<Boolean> info) {
		if (Pvp.attack()) {
			// A true result from Pvp.attack skips the attack method, and the caller receives
			// false.
			info.setReturnValue(false);
		}
	}

	@Inject(method = "method_1574", at = @At("TAIL"))
	private void vxTick(CallbackInfo info) {
		// At TAIL, V.tick sees the state left by the game's own work in this tick.
		V.tick();
	}
}
