/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A key event. */
public record class_11908(int comp_4795, int comp_4796, int comp_4797) {
}
