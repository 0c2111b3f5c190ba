/*
 * Gathers per-tick player data for HUD modules: counts of chosen items across the inventory and
 * offhand, running movement and health statistics, and alert texts. Setting numbers form ranges:
 * item counters sit below 175 (the item map starts at 160), 175 to 189 map to stats[setting -
 * 175], and 190 and above are alerts. tick fills inventory, empty and stats; info turns what the
 * last tick left into display text, giving null when an alert does not apply; toggle resets a
 * single statistic.
 */
package galsavel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2587;
import net.minecraft.class_2589;
import net.minecraft.class_2595;
import net.minecraft.class_2599;
import net.minecraft.class_2605;
import net.minecraft.class_2609;
import net.minecraft.class_2611;
import net.minecraft.class_2614;
import net.minecraft.class_2627;
import net.minecraft.class_310;
import net.minecraft.class_3719;
import net.minecraft.class_3722;
import net.minecraft.class_640;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8887;

final class Expansion {
    /**
     * Each namespaced id maps to 140 plus its entry's index; ids that share one space-separated
     * entry share a setting.
     */
    static final Map<String, Integer> mobs = index(Catalog.entities, 140);
    static final Map<String, Integer> items = index(Catalog.items, 160);
    /**
     * Indexed by setting number, so item settings 160 to 174 fit below 175.
     */
    static final int[] inventory = new int[175];
    static final double[] stats = new double[190 - 175];
    /**
     * Position and health from the previous tick, used for the per-tick deltas.
     */
    static double px, py, pz, health;
    static boolean started;
    static int empty;

    /**
     * For an entry "a b" at index 2 with first 160, both "minecraft:a" and "minecraft:b" map to
     * 162. An id that appears again later overwrites the earlier mapping.
     */
    static Map<String, Integer> index(String[] names, int first) {
        Map<String, Integer> result = new HashMap<>();
        for (int i = 0; i < names.length; i++) {
            for (String id : names[i].split(" ")) result.put("minecraft:" + id, i + first);
        }
        return result;
    }

    /**
     * Checks the half-open range [from, to).
     */
    static boolean any(int from, int to) {
        for (int setting = from; setting < to; setting++) {
            if (V.on[setting]) return true;
        }
        return false;
    }

    /**
     * The checks run in order and the first match wins; value 4 is never returned, and an
     * unmatched entity gives -1.
     */
    static int room(Object entity) {
        return entity instanceof class_2595 || entity instanceof class_3719 ? 0
                : entity instanceof class_2614 ? 1
                : entity instanceof class_2599 ? 2
                : entity instanceof class_2609 ? 3
                : entity instanceof class_3722 ? 5
                : entity instanceof class_2589 ? 6
                : entity instanceof class_2605 ? 7
                : entity instanceof class_2611 ? 8
                : entity instanceof class_2627 ? 9
                : entity instanceof class_8887 ? 10
                : entity instanceof class_2587 ? 11 : -1;
    }

    static void count(class_1799 stack) {
        if (stack.method_7960()) return;
        // Looks up the item's registry id; items missing from the map are ignored.
        Integer setting = items.get(class_7923.field_41178.method_10221(stack.method_7909()).toString());
        if (setting != null) inventory[setting] += stack.method_7947();
    }

    static void tick(class_746 player) {
        // Counting happens only when an item counter (160 to 174) or an inventory-based alert (190
        // to 195) is on; otherwise inventory and empty keep their last values.
        if (any(160, 175) || any(190, 196)) {
            Arrays.fill(inventory, 0);
            empty = 0;
            for (class_1799 stack : player.method_31548().method_67533()) {
                if (stack.method_7960()) empty++;
                else count(stack);
            }
            // The offhand adds to the counts but never to empty.
            count(player.method_6079());
        }
        double x = player.method_23317(), y = player.method_23318(), z = player.method_23321(), hp = player.method_6032();
        // The first tick seeds the previous values so the first deltas are zero, and the peak and
        // low heights start at the current y.
        if (!started) {
            px = x;
            py = y;
            pz = z;
            health = hp;
            started = true;
            Arrays.fill(stats, 0);
            stats[12] = stats[13] = y;
        }
        double distance = Math.hypot(x - px, z - pz), rise = y - py;
        // ignore jumps such as teleports
        if (distance < 15 && Math.abs(rise) < 15) {
            stats[0] += distance;
            stats[1] += Math.max(0, rise);
            stats[2] += Math.max(0, -rise);
            // Peak speed in blocks per second is the per-tick distance times 20, so 0.28 blocks in
            // a tick reads 5.6.
            stats[3] = Math.max(stats[3], distance * 20);
        }
        // Slots 4 to 9 and 14 count ticks, which info shows in seconds.
        if (player.method_5624()) stats[4]++;
        if (player.method_5715()) stats[5]++;
        if (player.method_5681()) stats[6]++;
        if (player.method_6128()) stats[7]++;
        if (player.method_5765()) stats[8]++;
        if (!player.method_24828()) stats[9]++;
        // A drop from 20 to 14 health adds 6 to the damage total; a rise adds to the healing total
        // instead.
        stats[10] += Math.max(0, health - hp);
        stats[11] += Math.max(0, hp - health);
        // While its setting is off, the peak follows the current y, so turning it on starts from
        // the present height.
        stats[12] = V.on[187] ? Math.max(stats[12], y) : y;
        stats[13] = V.on[188] ? Math.min(stats[13], y) : y;
        stats[14]++;
        px = x;
        py = y;
        pz = z;
        health = hp;
    }

    static void toggle(int setting) {
        // Settings 175 to 189 restart at 0, except the peak and low heights, which restart at the
        // last y.
        if (setting >= 175 && setting <= 189) stats[setting - 175] = setting == 187 || setting == 188 ? py : 0;
    }

    static String info(int setting, class_746 player, class_310 client) {
        if (setting < 175) return Panel.names[setting].replace(" Count", "") + " " + inventory[setting];
        if (setting < 190) {
            double value = stats[setting - 175];
            boolean ticks = setting >= 179 && setting <= 184 || setting == 189;
            // Tick-based stats show whole seconds: the cast happens first, so 130 ticks give 130 /
            // 20 = 6 and show "6s". Other stats keep one decimal, so 12.345 shows 12.3.
            return Panel.names[setting].replace(" Timer", "") + " " +
                    (ticks ? (int) value / 20 + "s" : Math.round(value * 10) / 10.0);
        }
        // Each alert returns its text only while its condition holds; the inventory indices it
        // reads are item settings from 160 up.
        return switch (setting) {
            case 190 -> player.method_6128() && inventory[161] < 8 ? "Low rockets" : null;
            case 191 -> inventory[162] == 0 ? "No totems" : null;
            case 192 -> inventory[160] < 4 ? "Low pearls" : null;
            case 193 -> inventory[164] < 8 ? "Low torches" : null;
            case 194 -> player.method_6079().method_7960() ? "Empty offhand" : null;
            case 195 -> empty <= 3 ? "Low space" : null;
            case 196 -> More.percent(player.method_6118(class_1304.field_6169)) < 10 ? "Helmet low" : null;
            case 197 -> More.percent(player.method_6118(class_1304.field_6166)) < 10 ? "Boots low" : null;
            case 198 -> {
                // Finds the player's own tab-list entry by profile id; its latency must be above
                // 150 to alert.
                class_640 entry = player.field_3944.method_2871(player.method_7334().id());
                yield entry != null && entry.method_2959() > 150 ? "High ping" : null;
            }
            case 199 -> client.method_47599() < 40 ? "Low FPS" : null;
            default -> null;
        };
    }
}
