/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Hunger and saturation. */
public class class_1702 {
  public int food = 20;
  public float saturation = 5;

  public int method_7586() {
    return food;
  }

  public float method_7589() {
    return saturation;
  }
}
