package galsavel;

import net.minecraft.class_310;
import net.minecraft.class_332;

final class Brand {
    static final String[] names = {"Neon Rose", "Glacier", "Aurora", "Sunset", "Lilac"};
    static final int[][] palette = {
            {0xFFFF508E, 0xFFFFBFAA}, {0xFF44AAFF, 0xFF85FFFF}, {0xFF48F0BC, 0xFFB8FF70},
            {0xFFFF6A35, 0xFFFFDA68}, {0xFFA77BFF, 0xFFFF89ED}
    };

    static int mix(int a, int b, double t) {
        int r = 0xff000000;
        for (int s = 0; s < 24; s += 8)
            r |= (int) (((a >> s & 255) * (1 - t)) + ((b >> s & 255) * t)) << s;
        return r;
    }

    static void bar(class_332 g, int x, int y, int w, int h, int col) {
        g.method_25294(x, y, x + w, y + h, col);
    }


    static void logo(class_332 g, int x, int y, int top, int bottom) {
        for (int r = 0; r < 12; r++) {
            int col = mix(bottom, top, r / 11.);
            int fx = (r / 2);
            if (r < 5 || r > 6) bar(g, x + fx, y + r, 4, 1, col);
            bar(g, x + 12 - fx, y + r, 4, 1, col);
        }

        bar(g, x + 7, y, 3, 2, bottom);
        bar(g, x + 7, y + 2, 2, 2, top);
    }

    static void card(class_332 g, int x, int y, int w, int h, int glow) {
        Panel.box(g, x, y + 2, w, h, 6, 0x42000000);
        Panel.box(g, x, y, w, h, 6, 0x99000000 | (glow & 0xffffff));
        Panel.box(g, x + 1, y + 1, w - 2, h - 2, 5, 0xF20E0E19);
    }

    static void render(class_332 g, class_310 mc, int suspicious, boolean preview) {
        var f = mc.field_1772;
        int[] c = Prefs.theme == 5 ? new int[]{Prefs.rgb, Style.light()} : palette[Prefs.theme];
        double breathe = Prefs.motion ? (Math.sin(System.nanoTime() / 650_000_000d) + 1) / 2 : .45;
        int glow = mix(c[0], c[1], breathe * .45), light = c[1];
        boolean flying = preview || V.on[4];
        boolean tight = Prefs.mini || g.method_51421() < 380;
        String fps = flying ? "FREECAM" : (preview ? 144 : mc.method_47599()) + " FPS";
        var p = mc.field_1724;
        String coords = flying ? (preview ? "24 m" : (int) Math.hypot(Math.hypot(V.flight.x - p.method_23317(), V.flight.z - p.method_23321()), V.flight.y - p.method_23320()) + " m") : "RSHIFT";
        // x of the divider after the title
        int div = 35 + f.method_1727("\u00a7lGalsavel client") + 6;
        int fpsX = div + 15;
        int fpsEnd = fpsX + f.method_1727(fps);
        int end = fpsEnd + 8 + (tight ? 0 : f.method_1727(coords) + 17);

        card(g, 5, 5, end - 5, 24, glow);
        logo(g, 11, 11, glow, light);
        V.text(g, "\u00a7lGalsavel client", 33, 13, 0xFFFDF5FF);
        bar(g, div, 11, 1, 12, 0xFF4A4358);
        Panel.box(g, div + 5, 13, 8, 8, 4, 0x44000000 | (glow & 0xffffff));
        Panel.box(g, div + 7, 15, 4, 4, 2, light);
        V.text(g, fps, fpsX, 13, glow);
        if (!tight) {
            Panel.box(g, fpsEnd + 5, 10, end - fpsEnd - 10, 14, 4, 0xFF302A40);
            V.text(g, coords, fpsEnd + 9, 13, 0xFFEEE6FA);
        }
        if (V.on[0] && !preview) {
            String s = suspicious + " SUS";
            card(g, end + 4, 5, f.method_1727(s) + 12, 24, glow);
            V.text(g, s, end + 10, 13, light);
        }
    }
}
