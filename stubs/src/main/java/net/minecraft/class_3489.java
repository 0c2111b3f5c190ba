/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.HashSet;

/** Item tags. */
public final class class_3489 {
  public static final class_6862<class_1792> field_42611 = new class_6862<>("swords", new HashSet<>());
  public static final class_6862<class_1792> field_42612 = new class_6862<>("axes", new HashSet<>());
}
