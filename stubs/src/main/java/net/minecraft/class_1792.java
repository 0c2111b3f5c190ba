/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** An item kind; placing one puts its block, if any. */
public class class_1792 {
  public final class_2248 block;
  public final int durability;

  public class_1792(class_2248 block, int durability) {
    this.block = block;
    this.durability = durability;
  }

  @Override
  public String toString() {
    return String.valueOf(class_7923.field_41178.method_10221(this));
  }
}
