/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

public class class_10255 extends class_1297 {
  public class_10255(class_1299 type) {
    super(type);
  }
}
