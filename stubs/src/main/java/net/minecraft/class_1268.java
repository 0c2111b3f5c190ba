/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Hands. */
public enum class_1268 {
  field_5808, field_5810
}
