/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The chest block: its type and facing properties. */
public class class_2281 extends class_2248 {
  public static final class_2769<class_2745> field_10770 = new class_2769<>("type", class_2745.class);
  public static final class_2769<class_2350> field_10768 = new class_2769<>("facing", class_2350.class);

  /** The direction from this half to the other half of a double chest. */
  public static class_2350 method_9758(class_2680 state) {
    var facing = state.method_61767(field_10768, class_2350.field_11043);
    var left = state.method_11654(field_10770) == class_2745.field_12574;
    int x = facing.method_10165() * (left ? -1 : 1), z = -facing.method_10148() * (left ? -1 : 1);
    for (var side : class_2350.values()) if (side.method_10148() == x && side.method_10165() == z && side.y == 0) return side;
    return facing;
  }
}
