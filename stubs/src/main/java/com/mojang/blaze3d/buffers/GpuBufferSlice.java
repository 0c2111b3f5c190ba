/* Stand-in for Mojang blaze3d (not to be had here): only what the mod calls. */
package com.mojang.blaze3d.buffers;

/** A slice of a GPU buffer. */
public record GpuBufferSlice(float[] data) {
}
