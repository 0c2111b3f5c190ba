/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The six directions. */
public enum class_2350 {
  field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

  final int x, y, z;

  class_2350(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public int method_10148() {
    return x;
  }

  public int method_10165() {
    return z;
  }

  /** The horizontal direction a yaw in degrees looks at. */
  public static class_2350 method_10150(double yaw) {
    return new class_2350[] {field_11035, field_11039, field_11043, field_11034}[Math.floorMod((int) Math.floor(yaw / 90 + 0.5), 4)];
  }

  @Override
  public String toString() {
    return new String[] {"down", "up", "north", "south", "west", "east"}[ordinal()];
  }
}
