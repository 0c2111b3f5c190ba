/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A key binding and whether it is held. */
public class class_304 {
  public boolean pressed;

  public boolean method_1434() {
    return pressed;
  }
}
