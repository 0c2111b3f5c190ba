/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.function.Predicate;

/** A 16x16x16 section of block states. */
public class class_2826 {
  final class_2680[] states = new class_2680[4096];

  public class_2826() {
    java.util.Arrays.fill(states, class_2246.field_10124.method_9564());
  }

  public class_2680 method_12254(int x, int y, int z) {
    return states[(y * 16 + z) * 16 + x];
  }

  public boolean method_19523(Predicate<class_2680> test) {
    for (var state : states) if (test.test(state)) return true;
    return false;
  }
}
