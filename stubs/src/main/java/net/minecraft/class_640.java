/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A player list entry and its ping. */
public record class_640(int latency) {
  public int method_2959() {
    return latency;
  }
}
