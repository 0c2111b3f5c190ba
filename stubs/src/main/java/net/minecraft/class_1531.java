/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

public class class_1531 extends class_1297 {
  public class_1531(class_1299 type) {
    super(type);
  }
}
