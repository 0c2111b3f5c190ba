package galsavel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_243;
import net.minecraft.class_2806;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

final class Blocks {
    static final int[] colors = {0xFF5DFFCF, 0xFFFF94CE, 0xFF85C7FF, 0xFFFFDB58, 0xFFFCFBFF};
    static final String[] tones = {"Mint", "Rose", "Sky", "Gold", "White"};

    static final Set<class_2248> targets = new HashSet<>();
    static final List<String> ids = new ArrayList<>();
    static boolean dirty;
    static final Map<class_2248, Integer> tint = new HashMap<>();

    record Spot(int x, int y, int z, double d, int color) {
        Spot(int x, int y, int z, double d) {
            this(x, y, z, d, colors[Prefs.color]);
        }
    }


    // Farthest hit on top, so a full batch can drop it first
    static final PriorityQueue<Spot> batch = new PriorityQueue<>(Comparator.comparingDouble(Spot::d).reversed());

    static List<Spot> hits = List.of();

    static final ArrayList<Spot> tasks = new ArrayList<>();

    static int cursor;
    static double ox, oy, oz;

    static void reset() {
        tasks.clear();
        batch.clear();
        hits = List.of();
        cursor = 0;
    }

    static void reload() {
        reset();
        targets.clear();
        tint.clear();
        dirty = false;
        var reg = class_7923.field_41175;
        if (ids.isEmpty()) {
            for (var id : reg.method_10235()) ids.add(id.toString());
            Collections.sort(ids);
        }
        for (int i = 0; i < Catalog.blocks.length; i++) {
            if (!V.on[110 + i]) continue;
            for (var name : Catalog.blocks[i].split(" ")) {
                var b = reg.method_63535(class_2960.method_60654("minecraft:" + name));
                if (b != null) {
                    targets.add(b);
                    tint.put(b, colors[i % 5]);
                }
            }
        }
        if (V.on[207]) {
            targets.add(class_2246.field_23152);
            tint.put(class_2246.field_23152, Dashboard.accent(207));
        }
        if (V.on[48])
            for (var s : Prefs.selected)
                if (ids.contains(s)) {
                    targets.add(reg.method_63535(class_2960.method_60654(s)));
                }
    }

    static void tick(class_638 world, class_746 me) {
        if (dirty) reload();
        if (targets.isEmpty()) return;
        int range = Prefs.range;
        double px = me.method_23317(), py = me.method_23320(), pz = me.method_23321();
        if (Math.abs(px - ox) > 8 || Math.abs(py - oy) > 8 || Math.abs(pz - oz) > 8) reset();
        if (tasks.isEmpty()) {
            ox = px;
            oy = py;
            oz = pz;
            for (int gx = (int) Math.floor((px - range) / 16); gx <= (int) Math.floor((px + range) / 16); gx++)
                for (int gy = (int) Math.floor((py - range) / 16); gy <= (int) Math.floor((py + range) / 16); gy++)
                    for (int gz = (int) Math.floor((pz - range) / 16); gz <= (int) Math.floor((pz + range) / 16); gz++) {
                        double dx = Math.max(0.0, Math.abs(gx * 16 + 8 - px) - 8);
                        double dy = Math.max(0.0, Math.abs(gy * 16 + 8 - py) - 8);
                        double dz = Math.max(0.0, Math.abs(gz * 16 + 8 - pz) - 8);
                        double d = dx * dx + dy * dy + dz * dz;
                        if (d <= range * range) tasks.add(new Spot(gx, gy, gz, d));
                    }
            tasks.sort(Comparator.comparingDouble(Spot::d));
            cursor = 0;
        }

        int cols = 40, sections = 6;
        while (cursor < tasks.size() && cols-- > 0 && sections > 0) {
            var s = tasks.get(cursor++);
            // Sections are sorted by distance, so nothing nearer can follow once the batch is full
            if (batch.size() == 256 && s.d > batch.peek().d) {
                cursor = tasks.size();
                break;
            }
            var chunk = world.method_2935().method_2857(s.x, s.z, class_2806.field_12803, false);
            if (chunk == null) continue;
            var secs = chunk.method_12006();
            int idx = s.y - (world.method_31607() >> 4);
            if (idx < 0 || idx >= secs.length) continue;
            var sec = secs[idx];
            if (!sec.method_19523(st -> targets.contains(st.method_26204()))) continue;
            sections--;
            for (int y = 0; y < 16; y++)
                for (int z = 0; z < 16; z++)
                    for (int x = 0; x < 16; x++) {
                        var b = sec.method_12254(x, y, z).method_26204();
                        if (!targets.contains(b)) continue;
                        int bx = s.x * 16 + x, by = s.y * 16 + y, bz = s.z * 16 + z;
                        double d = (bx + .5 - ox) * (bx + .5 - ox) + (by + .5 - oy) * (by + .5 - oy) + (bz + .5 - oz) * (bz + .5 - oz);
                        if (d > range * range) continue;
                        if (batch.size() == 256 && d >= batch.peek().d) continue;
                        if (batch.size() == 256) batch.poll();
                        batch.add(new Spot(bx, by, bz, d, tint.getOrDefault(b, colors[Prefs.color])));
                    }
        }

        if (cursor == tasks.size()) {
            hits = List.copyOf(batch);
            tasks.clear();
            batch.clear();
        }
    }

    static void draw(class_332 g, class_243 cam) {
        if (!V.on[48] && targets.isEmpty()) return;
        if (targets.isEmpty()) {
            V.text(g, "Block ESP  /  Choose blocks in Settings", 6, 83, V.cream);
            return;
        }
        for (var f : hits)
            Wire.outline(g, f.x + .5 - cam.field_1352, f.y + .5 - cam.field_1351, f.z + .5 - cam.field_1350, .5, .5, .5, f.color);
    }
}
