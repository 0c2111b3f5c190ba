/* Stand-in for Mojang blaze3d (not to be had here): only what the mod calls. */
package com.mojang.blaze3d.systems;

/** Hands out the render device. */
public final class RenderSystem {
  private static final GpuDevice device = new GpuDevice();

  public static GpuDevice getDevice() {
    return device;
  }
}
