/* Stand-in for Mojang blaze3d (not to be had here): only what the mod calls. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.GpuTexture;

/** Records texture commands. */
public class CommandEncoder {
  public void clearColorTexture(GpuTexture texture, int color) {
    java.util.Arrays.fill(texture.pixels, color);
  }
}
