/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Fog: its end distance, short while the fog flag is set. */
public class class_758 {
  private static boolean field_54018 = true;

  public float method_71109(float viewDistance) {
    return field_54018 ? viewDistance * 0.6f : Float.MAX_VALUE;
  }
}
