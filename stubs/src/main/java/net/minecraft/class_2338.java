/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A block position. */
public class class_2338 extends class_2382 {
  public class_2338(int x, int y, int z) {
    super(x, y, z);
  }

  public static class_2338 method_49638(class_243 at) {
    return new class_2338((int) Math.floor(at.field_1352), (int) Math.floor(at.field_1351), (int) Math.floor(at.field_1350));
  }

  public class_2338 method_10084() {
    return method_10093(class_2350.field_11036);
  }

  public class_2338 method_10093(class_2350 side) {
    return new class_2338(x + side.x, y + side.y, z + side.z);
  }
}
