/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A block entity: its position and the block state it belongs to. */
public class class_2586 {
  private final class_2338 pos;
  private class_2680 state;

  public class_2586(class_2338 pos, class_2680 state) {
    this.pos = pos;
    this.state = state;
  }

  public class_2338 method_11016() {
    return pos;
  }

  public class_2680 method_11010() {
    return state;
  }

  public void method_31664(class_2680 state) {
    this.state = state;
  }
}
