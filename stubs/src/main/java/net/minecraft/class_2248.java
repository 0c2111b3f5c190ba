/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A block kind; its default state has no properties set. */
public class class_2248 {
  private final class_2680 state = new class_2680(this, java.util.Map.of());

  public class_2680 method_9564() {
    return state;
  }

  @Override
  public String toString() {
    return String.valueOf(class_7923.field_41175.method_10221(this));
  }
}
