/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Slot click kinds. */
public enum class_1713 {
  field_7790, field_7791
}
