/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.function.IntPredicate;

/** Input read from the keyboard each tick (W A S D, space, shift, ctrl). */
public class class_743 extends class_744 {
  private final IntPredicate down;

  public class_743(IntPredicate down) {
    this.down = down;
  }

  @Override
  public void method_3129() {
    field_54155 = new class_10185(down.test(87), down.test(83), down.test(65), down.test(68), down.test(32), down.test(340), down.test(341));
    float forward = (field_54155.forward() ? 1 : 0) - (field_54155.backward() ? 1 : 0);
    float side = (field_54155.left() ? 1 : 0) - (field_54155.right() ? 1 : 0);
    field_55868 = new class_241(side, forward);
  }
}
