/*
 * Runs the settings page for one module as immediate-mode UI. layout is called both to draw and to
 * handle a press, and the click flag decides whether widgets paint or only report hits, so drawing
 * and click handling walk the same widget positions. Fields keep state between calls: the open
 * module index, the rebinding capture flag, and the search query, page and filtered results. open
 * resets that state, key and type feed keyboard input into it, and each change to a preference
 * goes into Prefs and is written out with Prefs.save.
 */
package galsavel;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

final class Settings {
    /**
     * Value -1 means no module page is open; Back, Escape and the caller of open change it.
     */
    int module = -1;
    int page;
    boolean capture;
    boolean selectedOnly;
    boolean ignoreChar;
    String query = "";
    String message = "";
    /**
     * Filtered block IDs for the search page, replaced as a whole by each filter call.
     */
    List<String> results = List.of();
    /**
     * graphics, mx, my and click are set at the start of each layout call and read by button and
     * label, so those helpers only work inside layout.
     */
    class_332 graphics;
    double mx;
    double my;
    boolean click;

    /**
     * Only page 48 has a result list, so filter runs only there, here with an empty query that
     * keeps every ID.
     */
    void open(int value) {
        module = value;
        capture = false;
        query = "";
        message = "";
        selectedOnly = false;
        ignoreChar = false;
        if (module == 48) {
            filter();
        }
    }

    /**
     * Page goes back to 0 because the old page may lie past the end of the new list. Spaces in the
     * query become underscores, so "oak log" matches an ID containing "oak_log". With
     * selectedOnly, only IDs in Prefs.selected survive.
     */
    void filter() {
        page = 0;
        results = Blocks.ids.stream()
                .filter(item -> (!selectedOnly || Prefs.selected.contains(item)) && item.contains(query.replace(' ', '_')))
                .toList();
    }

    /**
     * 0 is the unbound value that Unbind writes. GLFW codes 290 to 314 are F1 to F25, so 295 gives
     * "F6". Other keys use GLFW's layout name, or "Key " plus the code when GLFW gives no name.
     */
    static String name(int value) {
        if (value == 0) {
            return "None";
        }
        if (value >= GLFW.GLFW_KEY_F1 && value <= GLFW.GLFW_KEY_F25) {
            return "F" + (value - GLFW.GLFW_KEY_F1 + 1);
        }
        return switch (value) {
            case GLFW.GLFW_KEY_SPACE -> "Space";
            case GLFW.GLFW_KEY_TAB -> "Tab";
            case GLFW.GLFW_KEY_RIGHT -> "Right";
            case GLFW.GLFW_KEY_LEFT -> "Left";
            case GLFW.GLFW_KEY_DOWN -> "Down";
            case GLFW.GLFW_KEY_UP -> "Up";
            case GLFW.GLFW_KEY_LEFT_SHIFT -> "L Shift";
            case GLFW.GLFW_KEY_LEFT_CONTROL -> "L Ctrl";
            case GLFW.GLFW_KEY_LEFT_ALT -> "L Alt";
            default -> {
                String result = GLFW.glfwGetKeyName(value, 0);
                yield result == null ? "Key " + value : result.toUpperCase(Locale.ROOT);
            }
        };
    }

    /**
     * Every key is reported as handled. In capture mode ignoreChar is set so that the character
     * event from the same press does not end up in the search query.
     */
    boolean key(int value) {
        ignoreChar = false;
        if (capture) {
            ignoreChar = true;
            if (value == GLFW.GLFW_KEY_ESCAPE) {
                capture = false;
                message = "";
                return true;
            }
            // Codes below 32 and above 348, GLFW's last key, are refused, and so is Right Shift
            // (344), which the page's hint names as the close key.
            if (value < GLFW.GLFW_KEY_SPACE || value == GLFW.GLFW_KEY_RIGHT_SHIFT || value > GLFW.GLFW_KEY_LAST) {
                message = "Reserved key";
                return true;
            }
            // A key already bound to this same module passes, so rebinding to the current key just
            // saves again.
            int old = Prefs.bound(value);
            if (old >= 0 && old != module) {
                message = "Used by " + Panel.names[old];
                return true;
            }
            Prefs.keys[module] = value;
            Prefs.save();
            capture = false;
            message = "Saved";
            return true;
        }
        // Escape outside capture closes the page by clearing module.
        if (value == GLFW.GLFW_KEY_ESCAPE) {
            module = -1;
            return true;
        }
        // Backspace (259) trims the query only on the search page.
        if (module == 48 && value == GLFW.GLFW_KEY_BACKSPACE && !query.isEmpty()) {
            query = query.substring(0, query.length() - 1);
            filter();
        }
        return true;
    }

    /**
     * The regex must match the whole string, so only single allowed characters get through. The
     * query stops growing at 45 characters, and every accepted character refilters at once.
     */
    void type(String value) {
        if (capture || ignoreChar || query.length() >= 45 || !value.matches("[A-Za-z0-9._:/ -]")) {
            return;
        }
        query = query + value.toLowerCase(Locale.ROOT);
        filter();
    }

    /**
     * The hit box is 23 pixels tall, with its right and bottom edges excluded. On the draw pass
     * the label loses one character at a time until it fits in width minus 13, but always keeps at
     * least one. It returns true only on the click pass with the pointer inside.
     */
    boolean button(int x, int y, int width, String raw, boolean active) {
        boolean over = mx >= x && mx < x + width && my >= y && my < y + 23;
        if (!click) {
            Panel.box(graphics, x, y, width, 23, 7, active ? -5163 : over ? -10141616 : -13031887);
            class_327 font = class_310.method_1551().field_1772;
            String text = raw;
            while (text.length() > 1 && font.method_1727(text) > width - 13) {
                text = text.substring(0, text.length() - 1);
            }
            V.text(graphics, text, x + 7, y + 8, active ? -13363679 : -5163);
        }
        return click && over;
    }

    void label(String value, int x, int y, int color) {
        if (!click) {
            V.text(graphics, value, x, y, color);
        }
    }

    /**
     * Branches that change module or the result list return at once on the click pass, so later
     * widgets never test hits against stale state. After Back, module is -1, and going on would
     * index Panel.names with -1.
     */
    void layout(class_332 target, double x, double y, boolean pressed) {
        graphics = target;
        mx = x;
        my = y;
        click = pressed;
        if (!click) {
            // The first box, drawn 3 pixels lower, shows as a shadow under the panel drawn next.
            Panel.box(graphics, 0, 3, 644, 334, 13, 1694498816);
            Panel.box(graphics, 0, 0, 644, 334, 13, -99610339);
            Dashboard.line(graphics, 16, 41, 612, -13421751);
        }
        if (button(13, 12, 60, "< Back", false)) {
            module = -1;
            return;
        }
        // The "§l" prefix is Minecraft's bold formatting code.
        label("\u00a7l" + Panel.names[module], 88, 20, -5163);
        if (button(419, 12, 110, Prefs.star[module] ? "Favorited" : "Favorite", Prefs.star[module])) {
            Dashboard.pin(module);
        }
        if (button(540, 12, 89, V.on[module] ? "Enabled" : "Disabled", V.on[module])) {
            V.toggle(module);
        }
        if (button(14, 48, 175, capture ? "Press key / Esc cancels" : "Set keybind   " + name(Prefs.keys[module]), capture)) {
            capture = !capture;
            message = "";
        }
        if (button(196, 48, 67, "Unbind", false)) {
            Prefs.keys[module] = 0;
            capture = false;
            message = "";
            Prefs.save();
        }
        if (button(271, 48, 145, "Toggle notice  " + (Prefs.notify[module] ? "ON" : "OFF"), Prefs.notify[module])) {
            Prefs.notify[module] = !Prefs.notify[module];
            Prefs.save();
        }
        // A non-empty Prefs.error is shown in place of the page's own message.
        label(Prefs.error.isEmpty() ? message : Prefs.error, 425, 56, -27980);
        if (module == 8) {
            label("CLIENT THEME    /    MENU + HUD", 16, 98, -27980);
            // Theme buttons sit 122 pixels apart, so i = 2 starts at x 259, with a strip in that
            // palette's first color drawn under each.
            for (int i = 0; i < 5; i++) {
                if (button(15 + i * 122, 116, 114, Brand.names[i], Prefs.theme == i)) {
                    Prefs.theme = i;
                    Prefs.save();
                }
                if (!click) {
                    Panel.box(graphics, 15 + i * 122, 142, 114, 3, 1, Brand.palette[i][0]);
                }
            }
            if (button(15, 159, 130, "Pulse  " + (Prefs.motion ? "ON" : "OFF"), Prefs.motion)) {
                Prefs.motion = !Prefs.motion;
                Prefs.save();
            }
            if (button(154, 159, 130, "Compact  " + (Prefs.mini ? "ON" : "OFF"), Prefs.mini)) {
                Prefs.mini = !Prefs.mini;
                Prefs.save();
            }
            label("CUSTOM RGB", 342, 164, -27980);
            // Theme 5 is the custom RGB. substring(2) drops the two alpha digits, so 0xFF3366CC
            // shows as "#3366CC".
            if (button(465, 156, 145, "#" + Integer.toHexString(Prefs.rgb).substring(2).toUpperCase(Locale.ROOT), Prefs.theme == 5)) {
                Prefs.theme = 5;
                Prefs.save();
            }
            // Rows handle red, green and blue with shifts 16, 8 and 0, at y 195, 224 and 253. Each
            // bar runs from x 365 across 256 pixels, so mx - 365 is the channel value: a click at
            // x 465 sets it to 100. The hit zone reaches 4 pixels above and below the 12-pixel
            // bar.
            for (int i = 0; i < 3; i++) {
                int shift = 16 - i * 8;
                int y2 = 195 + i * 29;
                int component = (Prefs.rgb >>> shift) & 255;
                if (click && this.mx >= 365 && this.mx < 621 && this.my >= y2 - 4 && this.my < y2 + 16) {
                    Prefs.rgb = (Prefs.rgb & ~(255 << shift)) | ((int) (this.mx - 365) << shift);
                    Prefs.theme = 5;
                    Prefs.save();
                    component = (Prefs.rgb >>> shift) & 255;
                }
                label("RGB".substring(i, i + 1), 343, y2 + 2, -5163);
                if (!click) {
                    // Each bar has 32 segments 8 pixels wide. Each shows the current color with
                    // this channel set to the segment midpoint, so step 10 uses 84.
                    for (int step = 0; step < 32; step++) {
                        int sample = (Prefs.rgb & ~(255 << shift)) | ((step * 8 + 4) << shift);
                        graphics.method_25294(365 + step * 8, y2, 373 + step * 8, y2 + 12, sample);
                    }
                    // The marker is a 3-pixel dark strip with a 1-pixel line of color -1 through
                    // its middle, placed at the channel value.
                    graphics.method_25294(364 + component, y2 - 2, 367 + component, y2 + 14, -15724512);
                    graphics.method_25294(365 + component, y2 - 2, 366 + component, y2 + 14, -1);
                }
            }
            label("FREECAM PREVIEW", 16, 205, -27980);
            if (!click) {
                // Push and pop keep the translate and scale limited to the preview.
                var pose = graphics.method_51448();
                pose.pushMatrix();
                pose.translate(8.0F, 216.0F);
                pose.scale(1.55F, 1.55F);
                Brand.render(graphics, class_310.method_1551(), 0, true);
                pose.popMatrix();
            }
            label("Click a color bar to set red, green or blue. Your theme saves automatically.", 16, 302, -5163);
            return;
        }
        if (module == 48) {
            label("Search   " + (query.isEmpty() ? "Type a block name or ID" : query + "_"), 16, 88, -5163);
            if (button(347, 80, 54, "Clear", false)) {
                query = "";
                filter();
            }
            if (button(409, 80, 127, "Selected (" + Prefs.selected.size() + ")", selectedOnly)) {
                selectedOnly = !selectedOnly;
                filter();
            }
            if (button(544, 80, 86, "All blocks", !selectedOnly)) {
                selectedOnly = false;
                filter();
            }
            // The grid holds 3 columns by 6 rows, 18 per page. For example, i = 4 is column 1, row
            // 1, at (221, 140).
            for (int i = 0; i < 18; i++) {
                int index = page * 18 + i;
                if (index >= results.size()) {
                    break;
                }
                String id = results.get(index);
                int bx = 14 + i % 3 * 207;
                int by = 114 + i / 3 * 26;
                if (button(bx, by, 202, id.startsWith("minecraft:") ? id.substring(10) : id, Prefs.selected.contains(id))) {
                    // remove returns false when the ID was absent, so one click toggles it in or
                    // out.
                    if (!Prefs.selected.remove(id)) {
                        Prefs.selected.add(id);
                    }
                    Blocks.reload();
                    Prefs.save();
                    // When only selected blocks are shown, removing one shrinks the list, so the
                    // page is clamped to the last one left. With 19 results on page 1, dropping to
                    // 18 gives (18 - 1) / 18 = 0.
                    if (selectedOnly) {
                        int oldPage = page;
                        filter();
                        page = Math.min(oldPage, Math.max(0, (results.size() - 1) / 18));
                    }
                    return;
                }
            }
            // Ceiling division, never below 1, so an empty list shows "1 / 1".
            int pages = Math.max(1, (results.size() + 17) / 18);
            if (button(14, 277, 50, "Prev", false) && page > 0) {
                page--;
            }
            label(page + 1 + " / " + pages, 73, 285, -5163);
            if (button(132, 277, 50, "Next", false) && page + 1 < pages) {
                page++;
            }
            if (button(205, 277, 125, "Range  " + Prefs.range + " blocks", false)) {
                // Range cycles 16, 32, 48, 64 and then back to 16.
                Prefs.range = Prefs.range >= 64 ? 16 : Prefs.range + 16;
                Blocks.reset();
                Prefs.save();
            }
            if (button(340, 277, 112, "Color  " + Blocks.tones[Prefs.color], false)) {
                // The color index wraps from 4 back to 0.
                Prefs.color = (Prefs.color + 1) % 5;
                Prefs.save();
            }
            label("Nearest 256 matches", 476, 285, Blocks.colors[Prefs.color]);
            label("Click blocks to add or remove them. Search uses registry IDs. Esc goes back.", 15, 313, -27980);
            return;
        }
        // Every other module gets this generic page with info, shortcut and color panels.
        int color = Dashboard.accent(module);
        if (!click) {
            Panel.box(graphics, 14, 92, 295, 205, 10, -15066327);
            Panel.box(graphics, 321, 92, 309, 205, 10, -15066327);
            Dashboard.icon(graphics, Panel.group[module], 30, 111, color);
            Dashboard.line(graphics, 30, 198, 263, -13092535);
            Dashboard.line(graphics, 337, 198, 277, -13092535);
        }
        label(Panel.tabs[Panel.group[module]].toUpperCase(Locale.ROOT), 45, 111, color);
        label("\u00a7l" + Panel.names[module], 30, 135, Dashboard.snow);
        int lineY = 155;
        // Hints are split on a literal '|', and each piece is drawn 13 pixels below the one
        // before.
        for (String line : Panel.hints[module].split("[|]")) {
            label(line, 30, lineY, Dashboard.muted);
            lineY += 13;
        }
        label("SHORTCUT", 30, 216, color);
        label("Press the assigned key during play.", 30, 239, Dashboard.snow);
        if (module == 202) {
            if (button(30, 257, 253, Prefs.replaceHand ? "Totem: replace offhand" : "Totem: empty offhand only", Prefs.replaceHand)) {
                Prefs.replaceHand = !Prefs.replaceHand;
                Prefs.save();
            }
        } else if (module == 200 || module == 201) {
            boolean crystal = module == 200;
            // Each wait cycles from 1 to 8 through x % 8 + 1, so 3 becomes 4 and 8 becomes 1.
            if (button(25, 257, 130, crystal ? "Break: " + Prefs.crystalWait + " ticks" : "Charge: " + Prefs.anchorWait + " ticks", false)) {
                if (crystal) {
                    Prefs.crystalWait = Prefs.crystalWait % 8 + 1;
                } else {
                    Prefs.anchorWait = Prefs.anchorWait % 8 + 1;
                }
                Prefs.save();
            }
            if (button(161, 257, 138, crystal ? "Repeat: " + Prefs.repeatWait + " ticks" : "Activate: " + Prefs.chargeWait + " ticks", false)) {
                if (crystal) {
                    Prefs.repeatWait = Prefs.repeatWait % 8 + 1;
                } else {
                    Prefs.chargeWait = Prefs.chargeWait % 8 + 1;
                }
                Prefs.save();
            }
            if (button(425, 302, 198, "Macro HUD  " + (Prefs.macroStatus ? "ON" : "OFF"), Prefs.macroStatus)) {
                Prefs.macroStatus = !Prefs.macroStatus;
                Prefs.save();
            }
        } else {
            label("Choose a key free in game controls.", 30, 255, Dashboard.muted);
        }
        label("MODULE COLOR", 337, 111, color);
        // Swatch 0 follows the client theme through Style.light. Swatches 1 to 5 show
        // Brand.palette[i - 1], and the chosen index is stored in Prefs.hue.
        for (int i = 0; i < 6; i++) {
            int sx = 337 + i * 46;
            if (click && mx >= sx && mx < sx + 39 && my >= 133 && my < 158) {
                Prefs.hue[module] = i;
                Prefs.save();
            }
            if (!click) {
                Panel.box(graphics, sx, 133, 39, 25, 6, Prefs.hue[module] == i ? -1 : -13224117);
                Panel.box(graphics, sx + 3, 136, 33, 19, 4, i == 0 ? Style.light() : Brand.palette[i - 1][0]);
            }
        }
        label(Prefs.hue[module] == 0 ? "Follow client theme" : Brand.names[Prefs.hue[module] - 1], 337, 173, Dashboard.muted);
        label("NOTIFICATION PREVIEW", 337, 216, color);
        if (!click) {
            Dashboard.toast(graphics, 475, 242, module, true, 0.86);
        }
        label("Esc to return   /   Right Shift to close", 16, 312, Dashboard.muted);
    }
}
