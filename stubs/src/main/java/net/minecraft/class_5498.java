/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Camera perspectives. */
public enum class_5498 {
  field_26664, field_26665, field_26666
}
