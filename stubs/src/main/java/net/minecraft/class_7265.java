/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Marks a vehicle that carries storage (chest minecart, chest boat). */
public interface class_7265 {
}
