/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Armour slots, with their index in the armour list. */
public enum class_1304 {
  field_6166, field_6172, field_6174, field_6169
}
