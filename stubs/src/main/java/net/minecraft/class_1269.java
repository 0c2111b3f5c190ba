/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Whether an action was accepted. */
public record class_1269(boolean accepted) {
  public boolean method_23665() {
    return accepted;
  }
}
