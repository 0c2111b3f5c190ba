/*
 * While option 5 is on, replaces the lightmap update by filling its texture with one solid value.
 */
package galsavel.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTexture;

import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galsavel.V;

/* Turns the lightmap full bright by clearing the texture. */
@Mixin(class_765.class)
abstract class Light {
	@Shadow
	@Final
	private GpuTexture field_57927;

	@Inject(method = "method_3313", at = @At("HEAD"), cancellable = true)
	private void vxLight(CallbackInfo info) {
		if (V.on[5]) {
			// The color -1 has every bit set, so each channel is at its maximum and every lightmap
			// texel is white.
			RenderSystem.getDevice().createCommandEncoder().clearColorTexture(field_57927, -1);
			// Cancelling at HEAD skips the normal update, so nothing in this call overwrites the
			// filled texture.
			info.cancel();
		}
	}
}
