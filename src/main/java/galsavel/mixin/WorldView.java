/*
 * At the start of each world render, passes Wire the position and projection matrices and a tick
 * value. This happens before the method body runs, so Wire gets them as the caller supplied them.
 * The third matrix, positionMatrix, is not passed on.
 */
package galsavel.mixin;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import net.minecraft.class_4184;
import net.minecraft.class_761;
import net.minecraft.class_9779;
import net.minecraft.class_9922;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galsavel.Wire;

/* Captures the first two matrices and the tick delta each world render for Wire. */
@Mixin(class_761.class)
abstract class WorldView {
	@Inject(method = "method_22710", at = @At("HEAD"))
	private void vxProjection(class_9922 entities, class_9779 tick, boolean blocks, class_4184 camera, Matrix4f position, Matrix4f projection, Matrix4f positionMatrix, GpuBufferSlice fog, Vector4f color, boolean sky, CallbackInfo info) {
		// The tick value is the result of calling method_60637 on the tick object with false.
		Wire.capture(position, projection, tick.method_60637(false));
	}
}
