/*
 * Derives theme colors. The accent is the custom RGB when theme 5 is chosen, otherwise the first
 * color of the chosen palette. tint takes a fixed set of base colors and re-blends each one from a
 * dark base toward that accent, keeping the original alpha.
 */
package galsavel;

final class Style {
    static int accent() {
        return Prefs.theme == 5 ? Prefs.rgb : Brand.palette[Prefs.theme][0];
    }

    static int light() {
        return Brand.mix(accent(), -1, 0.48);
    }

    static int tint(int color) {
        int alpha = color & 0xFF000000;
        // Known base colors are re-blended toward the accent by a fixed weight; others pass through.
        double weight = switch (color & 0x00FFFFFF) {
            case 921113, 1379859, 1708055, 1840153, 1971483, 2496545 -> 0.105;
            case 2628130, 3156544, 3547178, 3680562, 3745329, 3746098, 4599867, 4796732 -> 0.25;
            case 3413537, 3479073, 3611943, 6895689 -> 0.12;
            case 3678765, 6633546, 6635600, 9656683 -> 0.52;
            default -> -1;
        };
        if (weight < 0) {
            return color;
        }
        // Only the RGB part of the mix is kept, and the input's alpha is put back onto it.
        int base = Brand.mix(-15987176, accent(), weight);
        return alpha | (base & 0x00FFFFFF);
    }
}
