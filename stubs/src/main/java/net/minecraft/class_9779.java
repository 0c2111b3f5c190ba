/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The frame's partial tick. */
public record class_9779(float partial) {
  public float method_60637(boolean ignoreFreeze) {
    return partial;
  }
}
