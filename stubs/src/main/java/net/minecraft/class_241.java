/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A float pair. */
public record class_241(float x, float y) {
  public static final class_241 field_1340 = new class_241(0, 0);
}
