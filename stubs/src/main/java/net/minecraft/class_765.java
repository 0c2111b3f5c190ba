/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTexture;

/** The lightmap: a 16x16 texture filled from the time of day. */
public class class_765 {
  private final GpuTexture field_57927 = new GpuTexture(16, 16);

  public void method_3313(float delta) {
    var world = class_310.method_1551().field_1687;
    float day = (float) Math.cos(Math.floorMod(world.method_8532(), 24000) / 24000.0 * 2 * Math.PI) * 0.5f + 0.5f;
    int level = 40 + (int) (day * 120);
    RenderSystem.getDevice().createCommandEncoder().clearColorTexture(field_57927, 0xFF000000 | level << 16 | level << 8 | level);
  }

  public GpuTexture texture() {
    return field_57927;
  }
}
