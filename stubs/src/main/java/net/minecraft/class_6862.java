/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A named tag: a set of values. */
public record class_6862<T>(String name, java.util.Set<T> values) {
}
