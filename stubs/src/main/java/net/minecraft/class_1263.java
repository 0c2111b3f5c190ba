/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Marks a block entity that holds items. */
public interface class_1263 {
}
