/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A raycast request. */
public record class_3959(class_243 from, class_243 to, class_3960 shape, class_242 fluid, class_1297 entity) {
  public enum class_3960 {
    field_17559
  }

  public enum class_242 {
    field_1348
  }
}
