/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The frame allocator handed to the world render. */
public class class_9922 {
}
