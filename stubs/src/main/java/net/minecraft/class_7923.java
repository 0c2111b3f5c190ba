/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The game registries. */
public final class class_7923 {
  public static final class_2378<class_2248> field_41175 = new class_2378<>();
  public static final class_2378<class_1299> field_41177 = new class_2378<>();
  public static final class_2378<class_1792> field_41178 = new class_2378<>();
}
