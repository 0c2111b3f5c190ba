/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The respawn anchor block and its charges. */
public class class_4969 extends class_2248 {
  public static final class_2769<Integer> field_23153 = new class_2769<>("charges", Integer.class);

  @Override
  public class_2680 method_9564() {
    return super.method_9564().method_11657(field_23153, 0);
  }
}
