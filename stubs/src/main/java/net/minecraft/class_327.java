/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The text renderer: six pixels a character, formatting codes take no room. */
public class class_327 {
  public int method_1727(String text) {
    return strip(text).length() * 6;
  }

  public static String strip(String text) {
    return text.replaceAll("\u00a7.", "");
  }
}
