/* Stand-in for Mojang blaze3d (not to be had here): only what the mod calls. */
package com.mojang.blaze3d.systems;

/** The render device. */
public class GpuDevice {
  public CommandEncoder createCommandEncoder() {
    return new CommandEncoder();
  }
}
