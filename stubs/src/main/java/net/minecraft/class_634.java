/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The connection: the player list with pings. */
public class class_634 {
  public final Map<UUID, class_640> list = new HashMap<>();

  public class_640 method_2871(UUID id) {
    return list.get(id);
  }
}
