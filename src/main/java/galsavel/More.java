package galsavel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

final class More {
    static V.Mark home;
    static final ArrayDeque<V.Mark> trail = new ArrayDeque<>();
    static final List<V.Mark> entities = new ArrayList<>();
    static int count;
    static int clock;
    static double near;

    static void reset() {
        home = null;
        trail.clear();
        entities.clear();
        clock = 0;
        V.on[96] = false;
    }

    // Map an entity to its watch-for-entity id (70..79), -1 for none.
    static int kind(net.minecraft.class_1297 entity) {
        return entity instanceof net.minecraft.class_1542 ? 70 : entity instanceof net.minecraft.class_1303 ? 71 : entity instanceof net.minecraft.class_1588 ? 72 : entity instanceof net.minecraft.class_1429 ? 73 : entity instanceof net.minecraft.class_1646 ? 74 : entity instanceof net.minecraft.class_1688 ? 75 : entity instanceof net.minecraft.class_10255 ? 76 : entity instanceof net.minecraft.class_1533 ? 77 : entity instanceof net.minecraft.class_1531 ? 78 : entity instanceof net.minecraft.class_1541 ? 79 : -1;
    }

    static void tick(net.minecraft.class_746 player) {
        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();
        if (V.on[96] && home == null) home = new V.Mark(x, y + 1, z, "Return", Style.light(), 96);
        if (V.on[97]) {
            V.Mark last = trail.peekLast();
            if (last == null || Math.hypot(Math.hypot(last.x() - x, last.z() - z), last.y() - y) >= 2) {
                trail.add(new V.Mark(x, y, z, "", 0, 97));
                if (trail.size() > 80) trail.removeFirst();
            }
        }
        near = Double.POSITIVE_INFINITY;
        if (V.on[85] || V.on[94])
            for (net.minecraft.class_1297 other : V.level.method_18456())
                if (other != player) near = Math.min(near, Math.hypot(Math.hypot(other.method_23317() - x, other.method_23321() - z), other.method_23318() - y));
        if (clock++ % 4 != 0) return;
        count = 0;
        entities.clear();
        boolean mobs = Expansion.any(140, 160), scan = V.on[86] || mobs;
        for (int id = 70; id <= 79 && !scan; id++) scan |= V.on[id];
        if (!scan) return;
        for (net.minecraft.class_1297 other : V.level.method_18112()) {
            count++;
            int id = kind(other);
            if (mobs) {
                Integer rule = Expansion.mobs.get(net.minecraft.class_7923.field_41177.method_10221(other.method_5864()).toString());
                if (rule != null && V.on[rule]) id = rule;
            }
            if (id < 0 || !V.on[id] || !other.method_5805()) continue;
            entities.add(new V.Mark(other.method_23317(), other.method_23318() + other.method_17682() + .2, other.method_23321(), Panel.names[id], id == 72 || id == 79 ? 0xFFFF8585 : Style.light(), id));
        }
    }

    static int percent(net.minecraft.class_1799 stack) {
        return stack.method_7963() ? 100 * (stack.method_7936() - stack.method_7919()) / stack.method_7936() : 101;
    }

    static String gear(net.minecraft.class_746 player, boolean warn) {
        StringBuilder out = new StringBuilder("Gear");
        for (var slot : new net.minecraft.class_1304[]{net.minecraft.class_1304.field_6169, net.minecraft.class_1304.field_6174, net.minecraft.class_1304.field_6172, net.minecraft.class_1304.field_6166}) {
            int p = percent(player.method_6118(slot));
            if (warn && p < 15) return "Armor breaking";
            out.append(" ").append(p == 101 ? "-" : p);
        }
        return warn ? null : out.toString();
    }

    static String info(int id, net.minecraft.class_746 player) {
        return switch (id) {
            case 80 -> "Armor " + player.method_6096();
            case 81 -> "Absorb " + player.method_6067();
            case 82 -> "Saturation " + Math.round(player.method_7344().method_7589() * 10) / 10f;
            case 83 -> V.level.method_8546() ? "Thunder" : V.level.method_8419() ? "Rain / snow" : "Clear skies";
            case 84 -> gear(player, false);
            case 85 -> Double.isFinite(near) ? "Nearest " + (int) near + "m" : "No other players";
            case 86 -> count + " entities";
            case 87 -> V.on[48] ? Blocks.hits.size() + " block hits" : "Block ESP off";
            case 88 -> {
                int c = 0;
                for (boolean b : V.on)
                    if (b) c++;
                yield c + " enabled";
            }
            case 89 -> {
                var s = player.method_6079();
                yield s.method_7963() ? "Offhand " + (s.method_7936() - s.method_7919()) : null;
            }
            case 90 -> gear(player, true);
            case 91 -> player.method_32312() > 0 ? "Freezing" : null;
            case 92 -> player.method_5851() ? "Glowing" : null;
            case 93 -> V.level.method_8546() ? "Thunderstorm" : null;
            case 94 -> near <= 32.0 ? "Player " + (int) near + "m" : null;
            case 95 -> {
                var chest = player.method_6118(net.minecraft.class_1304.field_6174);
                yield player.method_6128() && chest.method_7963() && chest.method_7936() - chest.method_7919() < 25 ? "Elytra low" : null;
            }
            default -> null;
        };
    }

    static void draw(net.minecraft.class_332 context, List<V.Mark> marks, net.minecraft.class_243 camera, int width, int height) {
        if (home != null && V.on[96]) marks.add(home);
        marks.addAll(entities);
        if (V.on[97])
            for (V.Mark mark : trail)
                Wire.outline(context, mark.x() - camera.field_1352, mark.y() + .07 - camera.field_1351, mark.z() - camera.field_1350, .075, .05, .075, Style.light());
        net.minecraft.class_310 game = net.minecraft.class_310.method_1551();
        net.minecraft.class_746 player = game.field_1724;
        if (V.on[98]) {
            int heading = Math.floorMod(Math.round(game.field_1773.method_19418().method_19330()) + 180, 360);
            String[] sides = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
            int center = (heading + 22) / 45 % 8;
            Panel.box(context, width / 2 - 51, height - 85, 102, 15, 5, 0xCC1A1017);
            V.text(context, sides[(center + 7) % 8], width / 2 - 45, height - 81, V.cream);
            V.text(context, sides[center] + " " + heading, width / 2 - 18, height - 81, Style.light());
            V.text(context, sides[(center + 1) % 8], width / 2 + 32, height - 81, V.cream);
        }
        if (!V.on[99]) return;
        int panelY = Math.max(42, height - 119);
        Panel.box(context, 6, panelY - 35, 70, 70, 7, 0xCD1A1017);
        context.method_25294(40, panelY - 28, 41, panelY + 30, 0x55FFFFFF);
        context.method_25294(10, panelY, 72, panelY + 1, 0x55FFFFFF);
        V.text(context, "N", 38, panelY - 33, V.cream);
        context.method_25294(39, panelY - 1, 42, panelY + 2, Style.light());
        for (net.minecraft.class_1297 other : V.level.method_18456()) {
            if (other == player) continue;
            double dx = other.method_23317() - player.method_23317(), dz = other.method_23321() - player.method_23321();
            if (Math.hypot(dx, dz) > 48) continue;
            int dotX = 40 + (int) Math.round(dx * .56);
            int dotY = panelY + (int) Math.round(dz * .56);
            context.method_25294(dotX - 1, dotY - 1, dotX + 2, dotY + 2, 0xFFFF765C);
        }
    }
}
