/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

public class class_8961 extends class_2586 {
  public class_8961(class_2338 pos, class_2680 state) {
    super(pos, state);
  }
}
