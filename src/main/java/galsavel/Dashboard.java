/*
 * Draws and handles clicks for the module browser: a sidebar of eleven sections, a top bar with
 * search, enabled and favorite counters, and a three-by-three grid of module cards with paging.
 * view does both jobs: with clicked false it paints the frame and stamps the animation clock, and
 * with clicked true it walks the same hit areas and performs the first matching action before
 * returning. The card loop in view and total, which turn uses for page counts, both filter through
 * accepts, so the grid and the page count agree. The per-setting switch animation lives in
 * movement and advances only while painting.
 */
package galsavel;

import java.util.Locale;

import net.minecraft.class_310;
import net.minecraft.class_332;

final class Dashboard {
    static final int snow = -592385;
    static final int muted = -5000247;
    static final int dim = -6974031;
    /**
     * The index of each name is the tab number: accepts treats 8, 9 and 10 as favorites, enabled
     * and bound, and hands any other section to Panel.match.
     */
    static final String[] sections = {"All modules", "Visual", "Utility", "Donut", "World", "HUD",
            "Alerts", "PvP", "Favorites", "Enabled", "Bound"};
    // 7x7 glyphs, one row per entry, bit 6 is the leftmost pixel
    static final int[][] icons = {
            {0x77, 0x77, 0x77, 0x00, 0x77, 0x77, 0x77},
            {0x00, 0x1C, 0x22, 0x49, 0x22, 0x1C, 0x00},
            {0x03, 0x05, 0x06, 0x0C, 0x18, 0x30, 0x60},
            {0x1C, 0x3E, 0x6B, 0x63, 0x7F, 0x3E, 0x1C},
            {0x1C, 0x2A, 0x49, 0x7F, 0x49, 0x2A, 0x1C},
            {0x7F, 0x41, 0x41, 0x41, 0x7F, 0x08, 0x3E},
            {0x08, 0x1C, 0x1C, 0x3E, 0x3E, 0x7F, 0x08},
            {0x41, 0x63, 0x36, 0x1C, 0x36, 0x2A, 0x41},
            {0x08, 0x08, 0x7F, 0x3E, 0x1C, 0x36, 0x22},
            {0x00, 0x01, 0x02, 0x44, 0x28, 0x10, 0x00},
            {0x00, 0x7F, 0x55, 0x41, 0x5D, 0x7F, 0x00},
            {0x3C, 0x42, 0x42, 0x42, 0x3E, 0x06, 0x03},
            {0x08, 0x2A, 0x3E, 0x77, 0x3E, 0x2A, 0x08},
            {0x08, 0x1C, 0x3E, 0x7F, 0x3E, 0x1C, 0x08},
            {0x00, 0x00, 0x00, 0x49, 0x00, 0x00, 0x00}
    };
    /**
     * Knob position for each setting, from 0 for off to 1 for on, eased toward V.on on every
     * painted frame; it is indexed by setting, so Panel.names must not be longer than Prefs.N.
     */
    static final float[] movement = new float[Prefs.N];
    /**
     * System.nanoTime of the last painted frame, used to size the next easing step.
     */
    static long time;

    /**
     * A hue of 0 follows the theme's light colour; hue n takes the first entry of palette row n -
     * 1, so hue 3 reads palette[2][0].
     */
    static int accent(int setting) {
        return Prefs.hue[setting] == 0 ? Style.light() : Brand.palette[Prefs.hue[setting] - 1][0];
    }

    static void icon(class_332 c, int glyph, int x, int y, int color) {
        for (int row = 0; row < 7; row++) {
            int bits = icons[glyph][row];
            for (int col = 0; col < 7; col++) {
                // The shift binds tighter than the mask, so this tests bits & (64 >> col), which
                // is column col counted from the left.
                if ((bits & 64 >> col) == 0) continue;
                // draw each horizontal run of set pixels as one rectangle
                int first = col;
                while (col < 7 && (bits & 64 >> col) != 0) col++;
                // After the while loop, col points one past the run, so it is the exclusive right
                // edge; for example, a row of 0b1100011 gives rectangles x..x+2 and x+5..x+7. The
                // outer col++ then steps past the unset pixel that ended the run.
                c.method_25294(x + first, y + row, x + col, y + row + 1, color);
            }
        }
    }

    /**
     * Pixel width as measured by the game client's font renderer.
     */
    static int width(String text) {
        return class_310.method_1551().field_1772.method_1727(text);
    }

    /**
     * Text that fits comes back unchanged; otherwise characters are dropped from the end until the
     * text plus ".." fits. If even ".." alone is too wide, the result is just "..".
     */
    static String fit(String text, int max) {
        if (width(text) <= max) return text;
        while (!text.isEmpty() && width(text + "..") > max) text = text.substring(0, text.length() - 1);
        return text + "..";
    }

    /**
     * The rectangle is half-open (left and top inclusive, right and bottom exclusive), so two
     * boxes that touch never both claim the pixels on their shared edge.
     */
    static boolean in(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    static void rightText(class_332 c, String text, int right, int y, int color) {
        V.text(c, text, right - width(text), y, color);
    }

    static void line(class_332 c, int x, int y, int w, int color) {
        c.method_25294(x, y, x + w, y + 1, color);
    }

    /**
     * Flips the favorite flag and saves preferences at once.
     */
    static void pin(int setting) {
        Prefs.star[setting] = !Prefs.star[setting];
        Prefs.save();
    }

    /**
     * A non-empty query ignores the section and matches across all modules through section 0. The
     * collection sections test the star, the on state or a nonzero key, and the remaining sections
     * go to Panel.match with an empty query.
     */
    static boolean accepts(String query, int section, int setting) {
        return !query.isEmpty() ? Panel.match(query, 0, setting)
                : section == 8 ? Prefs.star[setting]
                : section == 9 ? V.on[setting]
                : section == 10 ? Prefs.keys[setting] != 0
                : Panel.match("", section, setting);
    }

    static int total(String query, int section) {
        int count = 0;
        for (int setting = 0; setting < Panel.names.length; setting++) {
            if (accepts(query, section, setting)) count++;
        }
        return count;
    }

    /**
     * Pages are ceil(total / 9) with a minimum of 1; for example, 19 matches give (19 + 8) / 9 =
     * 3. floorMod wraps in both directions, so -1 from page 0 lands on page 2.
     */
    static void turn(String query, int move) {
        int pages = Math.max(1, (total(query, Panel.tab) + 8) / 9);
        Panel.page = Math.floorMod(Panel.page + move, pages);
    }

    static void toast(class_332 c, int center, int y, int setting, boolean active, double done) {
        // The extra 63 pixels leave room for the icon, the gaps and the ON/OFF label; the box is
        // centred on center.
        int width = width(Panel.names[setting]) + 63;
        int x = center - width / 2;
        int color = accent(setting);
        Panel.box(c, x, y, width, 24, 7, -267645416);
        icon(c, Panel.group[setting], x + 8, y + 8, color);
        V.text(c, Panel.names[setting], x + 22, y + 8, snow);
        rightText(c, active ? "ON" : "OFF", x + width - 8, y + 8, active ? color : muted);
        // The progress line spans (width - 14) * done, so a 100-pixel toast at done 0.5 draws 43
        // pixels; Math.max keeps at least one pixel at done 0.
        line(c, x + 7, y + 22, Math.max(1, (int) ((width - 14) * done)), color);
    }

    static void view(Panel screen, class_332 c, double mouseX, double mouseY, boolean clicked) {
        // Slot 0 counts all modules. Each setting adds to its group's slot and also to 8, 9 and 10
        // when it is starred, on or bound, which matches how accepts filters those tabs.
        int[] totals = new int[11];
        totals[0] = Panel.names.length;
        for (int setting = 0; setting < Panel.names.length; setting++) {
            totals[Panel.group[setting]]++;
            if (Prefs.star[setting]) totals[8]++;
            if (V.on[setting]) totals[9]++;
            if (Prefs.keys[setting] != 0) totals[10]++;
        }
        // A search ignores the tab, so its count has to be recomputed and cannot come from totals.
        int visible = screen.query.isEmpty() ? totals[Panel.tab] : total(screen.query, Panel.tab);
        int pages = Math.max(1, (visible + 8) / 9);
        // This clamps the page when the list shrinks. With 10 favorites on page 1 (of 2),
        // unstarring one leaves 9 favorites and 1 page, so the page becomes 0.
        Panel.page = Math.min(Panel.page, pages - 1);
        int light = Style.light();
        int accent = Style.accent();
        long now = System.nanoTime();
        // easing factor for the switch animation, based on time since the last frame
        double fade = Prefs.motion ? 1 - Math.exp(-Math.min(0.3, (now - time) / 1e9) * 22) : 1;

        if (!clicked) {
            // Only painting frames move the clock, so a click pass does not shorten the next
            // frame's easing step.
            time = now;
            Panel.box(c, 0, 4, 772, 414, 13, 0x50000000);
            Panel.box(c, 0, 0, 772, 414, 13, -771093483);
            Panel.box(c, 1, 1, 133, 412, 12, -351268580);
            Brand.logo(c, 15, 16, accent, light);
            V.text(c, "§lGalsavel client", 36, 18, snow);
            line(c, 14, 43, 105, -13947844);
            V.text(c, "LIBRARY", 16, 55, dim);
            V.text(c, "COLLECTIONS", 16, 255, dim);
            Panel.box(c, 12, 365, 110, 34, 7, -14605774);
            icon(c, 12, 22, 378, light);
            V.text(c, "Appearance", 36, 378, snow);
            Panel.box(c, 106, 378, 8, 8, 4, accent);
            Panel.box(c, 148, 13, 373, 27, 7, -14671568);
            icon(c, 11, 159, 23, light);
            V.text(c, screen.query.isEmpty() ? "Type to search 218 modules" : screen.query + "_", 175, 23, screen.query.isEmpty() ? muted : snow);
            if (!screen.query.isEmpty()) rightText(c, "Clear", 509, 23, light);
            Panel.box(c, 531, 13, 107, 27, 7, -14671568);
            icon(c, 9, 541, 23, light);
            V.text(c, totals[9] + " enabled", 555, 23, snow);
            Panel.box(c, 648, 13, 109, 27, 7, -14671568);
            icon(c, 8, 657, 23, -12429);
            V.text(c, totals[8] + " favorites", 671, 23, snow);
            V.text(c, "§l" + (screen.query.isEmpty() ? sections[Panel.tab] : "Search results"), 149, 54, snow);
            rightText(c, visible + " modules", 756, 54, muted);
            if (visible == 0) {
                V.text(c, screen.query.isEmpty() ? "Nothing here yet" : "No matches", 353, 192, snow);
                V.text(c, !screen.query.isEmpty() ? "Press Esc to clear your search." : Panel.tab == 8 ? "Click a star on a module card." : Panel.tab == 10 ? "Open Settings to assign a key." : "Click a card to enable a module.", 353, 211, muted);
            }
            line(c, 149, 377, 608, -13092535);
            V.text(c, "Click to toggle   /   Right-click for settings   /   Scroll to browse", 150, 392, muted);
            rightText(c, (Panel.page + 1) + " of " + pages, 700, 392, snow);
            for (int i = 0; i < 2; i++) {
                int x = i == 0 ? 603 : 713;
                Panel.box(c, x, 383, 44, 23, 6, in(mouseX, mouseY, x, 383, 44, 23) ? light : -14145224);
                V.text(c, i == 0 ? "Prev" : "Next", x + 10, 391, in(mouseX, mouseY, x, 383, 44, 23) ? -15461088 : snow);
            }
            // The bar is split into equal segments, one per page; with 3 pages each is 608 / 3 =
            // 202 pixels, so page 1 lights x 351 to 553. Integer division can leave a few pixels
            // at the end unlit.
            int slice = 608 / pages;
            line(c, 149 + Panel.page * slice, 377, slice, light);
        } else {
            // Clicks are tested from the top bar down to the sidebar and then the cards; each hit
            // returns, so one click performs one action.
            if (in(mouseX, mouseY, 12, 365, 110, 34)) {
                screen.settings.open(8);
                return;
            }
            // This area covers the right-aligned "Clear" label, which ends at x 509.
            if (in(mouseX, mouseY, 478, 13, 43, 27)) {
                screen.query = "";
                Panel.page = 0;
                return;
            }
            if (in(mouseX, mouseY, 531, 13, 107, 27) || in(mouseX, mouseY, 648, 13, 109, 27)) {
                // Both counters share one test: the left box (x < 640) picks the Enabled tab and
                // the right one picks Favorites. The query is cleared because a search would
                // otherwise override the tab in accepts.
                Panel.tab = mouseX < 640 ? 9 : 8;
                screen.query = "";
                Panel.page = 0;
                return;
            }
            if (in(mouseX, mouseY, 603, 383, 44, 23) || in(mouseX, mouseY, 713, 383, 44, 23)) {
                // Prev starts at x 603 and Next at x 713, so x 650 separates them.
                turn(screen.query, mouseX < 650 ? -1 : 1);
                return;
            }
        }

        for (int section = 0; section < 11; section++) {
            // The eight library rows sit 23 pixels apart from y 67; the three collection rows sit
            // 25 pixels apart from y 270 under their heading, so section 9 is at y 295.
            int y = section < 8 ? 67 + section * 23 : 270 + (section - 8) * 25;
            boolean hover = in(mouseX, mouseY, 9, y, 116, 22);
            if (clicked) {
                if (hover) {
                    Panel.tab = section;
                    Panel.page = 0;
                    screen.query = "";
                    return;
                }
                continue;
            }
            // No row shows as selected during a search, because the results ignore the tab.
            boolean selected = Panel.tab == section && screen.query.isEmpty();
            if (selected || hover)
                Panel.box(c, 9, y, 116, 22, 6, selected ? Brand.mix(-15263707, accent, 0.26) : -14342601);
            if (selected) Panel.box(c, 9, y + 5, 2, 12, 1, light);
            icon(c, section, 18, y + 7, selected ? light : muted);
            V.text(c, section == 0 ? "All" : sections[section], 32, y + 7, selected ? snow : muted);
            rightText(c, totals[section] + "", 118, y + 7, selected ? light : dim);
        }

        int shown = 0;
        for (int setting = 0; setting < Panel.names.length; setting++) {
            if (!accepts(screen.query, Panel.tab, setting)) continue;
            // shown counts matches in setting order, and place is the position on the current
            // page, so page 1 shows matches 9 to 17. The break stops the scan after the ninth
            // card.
            int place = shown++ - Panel.page * 9;
            if (place < 0) continue;
            if (place >= 9) break;
            // Three columns 206 pixels apart and rows 102 pixels apart: place 4 is column 1, row
            // 1, at x 354, y 174.
            int x = 148 + place % 3 * 206;
            int y = 72 + place / 3 * 102;
            boolean hover = in(mouseX, mouseY, x, y, 197, 95);
            if (clicked) {
                if (!hover) continue;
                // A click with screen.right set, or one on the bottom-right Settings strip, opens
                // settings; the bottom-left star area pins the module, and any other spot on the
                // card toggles it.
                if (screen.right || in(mouseX, mouseY, x + 126, y + 69, 71, 26)) screen.settings.open(setting);
                else if (in(mouseX, mouseY, x + 6, y + 69, 23, 26)) pin(setting);
                else V.toggle(setting);
                return;
            }
            int color = accent(setting);
            // Each painted frame moves the knob the fade fraction of the way toward 1 when on or 0
            // when off.
            movement[setting] += (float) (((V.on[setting] ? 1 : 0) - movement[setting]) * fade);
            Panel.box(c, x, y, 197, 95, 9, hover ? color : V.on[setting] ? Brand.mix(-14408394, color, 0.55) : -13026999);
            // The inner fill takes on up to 9 percent of the accent as the knob moves toward on.
            Panel.box(c, x + 1, y + 1, 195, 93, 8, Brand.mix(hover ? -14408395 : -15197915, color, movement[setting] * 0.09));
            icon(c, Panel.group[setting], x + 11, y + 10, color);
            V.text(c, Panel.tabs[Panel.group[setting]].toUpperCase(Locale.ROOT), x + 24, y + 10, color);
            Panel.box(c, x + 159, y + 7, 27, 14, 7, Brand.mix(-12368805, color, movement[setting]));
            // The knob slides 13 pixels across its 27-pixel track as movement goes from 0 to 1.
            Panel.box(c, x + 161 + Math.round(13 * movement[setting]), y + 9, 10, 10, 5, V.on[setting] ? -15395293 : snow);
            V.text(c, fit("§l" + Panel.names[setting], 176), x + 11, y + 27, snow);
            String[] rows = Panel.hints[setting].split("[|]");
            // wrap a too-long first line at the last space that fits
            if (width(rows[0]) > 177) {
                String whole = Panel.hints[setting].replace('|', ' ');
                int split = whole.length();
                while (split > 0 && width(whole.substring(0, split)) > 177) split = whole.lastIndexOf(' ', split - 1);
                // The remainder after the chosen space becomes the second row, even if it is long;
                // fit trims each row to 177 pixels below.
                if (split > 0) rows = new String[]{whole.substring(0, split), whole.substring(split + 1)};
            }
            for (int i = 0; i < rows.length; i++) V.text(c, fit(rows[i], 177), x + 11, y + 42 + i * 11, muted);
            line(c, x + 10, y + 68, 177, -13290168);
            icon(c, 8, x + 12, y + 78, Prefs.star[setting] ? -12429 : in(mouseX, mouseY, x + 6, y + 69, 23, 26) ? snow : dim);
            V.text(c, Prefs.keys[setting] == 0 ? "Unbound" : Settings.name(Prefs.keys[setting]), x + 30, y + 78, Prefs.keys[setting] == 0 ? dim : color);
            rightText(c, "Settings", 172 + x, y + 78, in(mouseX, mouseY, x + 126, y + 69, 71, 26) ? color : muted);
            icon(c, 14, x + 179, y + 78, color);
        }
    }
}
