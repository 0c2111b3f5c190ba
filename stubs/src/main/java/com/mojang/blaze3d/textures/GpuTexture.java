/* Stand-in for Mojang blaze3d (not to be had here): only what the mod calls. */
package com.mojang.blaze3d.textures;

/** A texture held as ARGB pixels. */
public class GpuTexture {
  public final int[] pixels;

  public GpuTexture(int width, int height) {
    pixels = new int[width * height];
  }
}
