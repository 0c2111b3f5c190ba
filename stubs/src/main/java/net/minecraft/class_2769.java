/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A block state property. */
public record class_2769<T>(String name, Class<T> type) {
}
