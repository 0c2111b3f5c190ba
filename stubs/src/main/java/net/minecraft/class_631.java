/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The client chunk cache. */
public class class_631 {
  final Map<Long, class_2818> chunks = new HashMap<>();

  public class_2818 method_2857(int x, int z, class_2806 status, boolean create) {
    return chunks.get(((long) x << 32) ^ (z & 0xFFFFFFFFL));
  }
}
