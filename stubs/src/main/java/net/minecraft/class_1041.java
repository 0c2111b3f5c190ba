/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The game window. */
public record class_1041(long handle) {
  public long method_4490() {
    return handle;
  }
}
