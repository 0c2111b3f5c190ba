/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The client world: its entities and players. */
public class class_638 extends class_1937 {
  public Iterable<class_1297> method_18112() {
    return new ArrayList<>(entities);
  }

  public List<class_1657> method_18456() {
    var players = new ArrayList<class_1657>();
    for (var entity : entities) if (entity instanceof class_1657 player) players.add(player);
    return players;
  }
}
