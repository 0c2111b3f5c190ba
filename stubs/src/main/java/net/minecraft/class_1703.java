/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A screen handler; its cursor stack. */
public class class_1703 {
  public final int field_7763;
  private final class_1799 cursor = class_1799.field_8037;

  public class_1703(int syncId) {
    field_7763 = syncId;
  }

  public class_1799 method_34255() {
    return cursor;
  }
}
