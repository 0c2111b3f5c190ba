/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Chunk load levels. */
public enum class_2806 {
  field_12803
}
