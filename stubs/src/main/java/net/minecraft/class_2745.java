/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Chest halves. */
public enum class_2745 {
  field_12569, field_12574, field_12571
}
