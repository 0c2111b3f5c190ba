package galsavel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Rooms {

    record Key(int x, int y, int z) {}

    static final class Room {
        int[] counts = new int[12];
        double x, y, z;
        int total;
        void join(Room other) {
            for (int i = 0; i < counts.length; ++i) counts[i] += other.counts[i];
            x += other.x; y += other.y; z += other.z; total += other.total;
        }
        String reason(int id) {
            int b = counts[0], h = counts[1], c = counts[2], f = counts[3], v = counts[4];
            int l = counts[5], a = counts[6], t = counts[7], e = counts[8];
            int s = counts[9], r = counts[10], d = counts[11];
            return switch (id) {
                case 100 -> b >= 12 ? "Storage? " + b + " boxes" : null;
                case 101 -> h >= 4 && c >= 2 && b >= 3 ? "Sorter? " + h + " hoppers " + c + " comparators + boxes" : null;
                case 102 -> f >= 4 && h >= 2 ? "Smelter? " + f + " furnaces " + h + " hoppers" : null;
                case 103 -> v >= 4 && l >= 3 ? "Hall? " + v + " villagers " + l + " lecterns" : null;
                case 104 -> a >= 3 && b > 0 ? "Brew? " + a + " stands + boxes" : null;
                case 105 -> t > 0 && b > 0 && e > 0 ? "Enchant? table + boxes + ender" : null;
                case 106 -> s >= 4 ? "Wall? " + s + " shulkers" : null;
                case 107 -> r >= 2 && b >= 2 ? "Workshop? " + r + " crafters " + b + " boxes" : null;
                case 108 -> d > 0 && b > 0 && f > 0 && y / total < 32 ? "Camp? bed + storage + furnace" : null;
                case 109 -> h >= 6 && b > 0 ? "Farm? " + h + " hoppers + boxes" : null;
                default -> null;
            };
        }
    }

    // finds are bucketed into 5-block cells; touching cells are merged into one room by scan
    final Map<Key, Room> cells = new HashMap<>();

    void add(double x, double y, double z, int kind) {
        if (kind < 0) return;
        Key key = new Key((int) Math.floor(x / 5.0D), (int) Math.floor(y / 5.0D), (int) Math.floor(z / 5.0D));
        Room room = cells.computeIfAbsent(key, ignored -> new Room());
        room.counts[kind]++;
        room.x += x; room.y += y; room.z += z; room.total++;
    }

    List<Finder.Hit> scan(boolean[] selected) {
        List<Finder.Hit> results = new ArrayList<>();
        ArrayDeque<Key> queue = new ArrayDeque<>();
        for (Key start : new ArrayList<>(cells.keySet())) {
            Room room = cells.remove(start);
            if (room == null) continue;
            queue.add(start);
            while (!queue.isEmpty()) {
                Key key = queue.remove();
                for (int dx = -1; dx <= 1; ++dx) {
                    for (int dy = -1; dy <= 1; ++dy) {
                        for (int dz = -1; dz <= 1; ++dz) {
                            Key next = new Key(key.x + dx, key.y + dy, key.z + dz);
                            Room neighbor = cells.remove(next);
                            if (neighbor != null) {
                                room.join(neighbor);
                                queue.add(next);
                            }
                        }
                    }
                }
            }
            for (int id = 100; id < 110; ++id) {
                if (!selected[id]) continue;
                String reason = room.reason(id);
                if (reason != null) results.add(new Finder.Hit(room.x / room.total, room.y / room.total, room.z / room.total, id, reason));
            }
        }
        return results;
    }
}
