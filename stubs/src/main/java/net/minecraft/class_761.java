/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** The world renderer: no 3D world is drawn by this stand-in. */
public class class_761 {
  public void method_22710(class_9922 allocator, class_9779 tick, boolean blockOutline, class_4184 camera, Matrix4f position, Matrix4f projection, Matrix4f positionMatrix, GpuBufferSlice fog, Vector4f color, boolean sky) {
  }
}
