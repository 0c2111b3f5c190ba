/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The movement keys held this tick. */
public record class_10185(boolean forward, boolean backward, boolean left, boolean right, boolean jump, boolean sneak, boolean sprint) {
  public static final class_10185 field_54098 = new class_10185(false, false, false, false, false, false, false);
}
