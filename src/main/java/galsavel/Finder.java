/*
 * Groups recorded block positions into clusters and reports clusters that look like bases, stashes
 * or automation. add puts each point into a 6-block cell, counting it by category and summing its
 * coordinates. scan flood-fills neighboring cells into one cluster per connected group, removing
 * them from the map as it goes, then tests each cluster against thresholds and reports its
 * centroid. scan empties cells, so points must be added again before the next scan.
 */
package galsavel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Finder {
  public record Hit(double x, double y, double z, int type, String label) {}

  // Blocks bucketed into 6-block cells
  final Map<Cell, Group> cells = new HashMap<>();

  /**
   * Math.floor keeps negative coordinates in the correct cell: x = -1 falls in cell -1, not 0. Any
   * kind string that is not listed counts as rare.
   */
  public void add(double x, double y, double z, String kind) {
    Cell cell = new Cell(
        (int) Math.floor(x / 6),
        (int) Math.floor(y / 6),
        (int) Math.floor(z / 6));
    Group group = cells.computeIfAbsent(cell, ignored -> new Group());
    switch (kind) {
      case "Chest", "Barrel" -> group.boxes++;
      case "Shulker" -> group.shulkers++;
      case "Station" -> group.work++;
      case "Machine" -> group.machines++;
      default -> group.rare++;
    }
    group.x += x;
    group.y += y;
    group.z += z;
    group.total++;
  }

  public List<Hit> scan() {
    List<Hit> out = new ArrayList<>();
    ArrayDeque<Cell> grow = new ArrayDeque<>();
    // Iterates over a copy because the loop removes keys; a seed already absorbed into an earlier
    // cluster returns null and is skipped.
    for (Cell seed : new ArrayList<>(cells.keySet())) {
      Group cluster = cells.remove(seed);
      if (cluster == null) continue;
      // Flood-fill adjacent cells into one cluster
      grow.add(seed);
      while (!grow.isEmpty()) {
        Cell home = grow.remove();
        // All 26 neighbors count as adjacent, including diagonals.
        for (int x = -1; x <= 1; x++)
          for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++) {
            Cell near = new Cell(home.x + x, home.y + y, home.z + z);
            Group neighbor = cells.remove(near);
            if (neighbor == null) continue;
            grow.add(near);
            cluster.join(neighbor);
          }
      }
      int storage = cluster.boxes + cluster.shulkers;
      // Example: 3 chests and 1 rare block report "Base?"; one cluster can also pass the later
      // tests and produce several hits.
      if (storage >= 3 && (cluster.work >= 2 || cluster.machines >= 2 || cluster.rare >= 1)) out.add(cluster.hit(9,
          "Base? " + storage + " storage + " + (cluster.work + cluster.machines + cluster.rare) + " other"));
      // Two shulkers alone are enough for "Stash?", even with fewer than 3 total storage blocks.
      if (storage >= 8 || cluster.shulkers >= 2) out.add(cluster.hit(10,
          "Stash? " + cluster.boxes + " boxes + " + cluster.shulkers + " shulkers"));
      if (cluster.machines >= 4) out.add(cluster.hit(11, "Automation? " + cluster.machines + " machines"));
    }
    return out;
  }

  record Cell(int x, int y, int z) {}

  static class Group {
    int boxes;
    int shulkers;
    int work;
    int machines;
    int rare;
    int total;
    double x;
    double y;
    double z;

    void join(Group other) {
      boxes += other.boxes;
      shulkers += other.shulkers;
      work += other.work;
      machines += other.machines;
      rare += other.rare;
      total += other.total;
      x += other.x;
      y += other.y;
      z += other.z;
    }

    Hit hit(int type, String label) {
      // total is at least 1 for any group built by add, so the division is defined.
      return new Hit(x / total, y / total, z / total, type, label);
    }
  }
}
