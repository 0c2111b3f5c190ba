package galsavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1041;
import net.minecraft.class_11908;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_743;
import net.minecraft.class_9779;
import net.minecraft.client.main.Main;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWNativeX11;

/* The jobs, run inside the loader stand-in (JobsTest loads this class through it) on small worlds of the game stand-in. */
class Jobs {
    /* Where the dashboard and a settings page sit in the 960x540 window. */
    static final int L = 94, T = 63, SL = 158, ST = 103;
    static long window;
    static class_310 mc;
    static Path dir;
    static final Set<Integer> held = new HashSet<>();
    static final List<String> texts = new ArrayList<>();
    static final List<Integer> fills = new ArrayList<>();

    /* Records what the HUD and screens draw. */
    static final class Recorder extends class_332 {
        Recorder(BufferedImage image) {
            super(image);
        }

        @Override
        public void method_25294(int x1, int y1, int x2, int y2, int color) {
            fills.add(color);
            super.method_25294(x1, y1, x2, y2, color);
        }

        @Override
        public void method_25303(class_327 font, String text, int x, int y, int color) {
            texts.add(class_327.strip(text));
            super.method_25303(font, text, x, y, color);
        }
    }

    /* A new world: a stone floor, the player at 0.5 64 0.5 looking north unless the first line places one, and the given lines. */
    static void start(String... lines) throws Exception {
        if (window == 0) {
            GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
            assertTrue(GLFW.glfwInit());
            GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
            window = GLFW.glfwCreateWindow(960, 540, "Jobs", 0, 0);
        }
        dir = Files.createTempDirectory("game");
        var world = new ArrayList<>(List.of("fill -8 63 -8 8 63 8 stone"));
        if (lines.length == 0 || !lines[0].startsWith("player ")) world.add("player Steve 0.5 64 0.5 180 0 20 20 300 0");
        world.addAll(List.of(lines));
        Files.write(dir.resolve("world.txt"), world);
        mc = Main.load(dir.resolve("world.txt"), dir.toFile(), new class_743(held::contains));
        mc.window = new class_1041(window);
        held.clear();
        Arrays.fill(V.on, false);
        Arrays.fill(Prefs.keys, 0);
        Arrays.fill(Prefs.star, false);
        Prefs.path = null;
        V.on[7] = V.on[8] = true;
        tick(1);
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) mc.method_1574();
    }

    /* One frame in the game's order; returns the lines of text the HUD and the screen drew. */
    static String frame(double mouseX, double mouseY) {
        var image = new BufferedImage(960, 540, BufferedImage.TYPE_INT_ARGB);
        Main.frame(mc, image, 0, mouseX, mouseY);
        texts.clear();
        fills.clear();
        var recorder = new Recorder(image);
        mc.hud.method_1753(recorder, new class_9779(0));
        if (mc.field_1755 != null) mc.field_1755.method_25394(recorder, (int) mouseX, (int) mouseY, 0);
        return String.join("\n", texts);
    }

    static String frame() {
        return frame(0, 0);
    }

    /* A key press as the window's key callback hands it to the game. */
    static void press(int key) {
        mc.keyboard.method_1466(window, GLFW.GLFW_PRESS, new class_11908(key, 0, 0));
    }

    static void type(String text) {
        for (char c : text.toCharArray()) mc.field_1755.method_25400(c, 0);
    }

    /* Holds or lets go of a key on the X server, so GLFW reports it down, then runs a tick. */
    static void hold(String keysym, int key, boolean down) throws Exception {
        var id = GLFWNativeX11.glfwGetX11Window(window);
        new ProcessBuilder("xdotool", "windowfocus", "--sync", id + "", down ? "keydown" : "keyup", keysym).inheritIO().start().waitFor();
        for (int i = 0; i < 20 && (GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS) != down; i++) {
            Thread.sleep(10);
            GLFW.glfwPollEvents();
        }
        GLFW.glfwPollEvents();
        tick(1);
    }

    static void panel() throws Exception {
        start();
        hold("Shift_R", 344, true);
        hold("Shift_R", 344, false);
        var panel = (Panel) mc.field_1755;
        var all = frame();
        assertTrue(all.contains("218 modules") && all.contains("1 of 25"), all);
        type("ches");
        var found = frame();
        assertTrue(found.contains("Search results") && found.contains("Chest ESP") && !found.contains("Zoom"), found);
        press(256);
        assertEquals("", panel.query);
        panel.method_25402(L + 720, T + 390, 0);
        assertEquals(1, Panel.page);
        panel.method_25401(0, 0, 0, 1);
        assertEquals(0, Panel.page);
        panel.method_25402(L + 200, T + 100, 0);
        assertTrue(V.on[0]);
        panel.method_25402(L + 160, T + 150, 0);
        assertTrue(Prefs.star[0]);
        panel.method_25402(L + 60, T + 280, 0);
        assertTrue(frame().contains("Suspicious Chunks\nScores chunks by storage"));
        hold("Shift_R", 344, true);
        hold("Shift_R", 344, false);
        assertNull(mc.field_1755);
    }

    static void binding() throws Exception {
        start();
        var panel = new Panel();
        mc.method_1507(panel);
        frame();
        panel.method_25402(L + 200, T + 100, 1);
        panel.method_25402(SL + 30, ST + 55, 0);
        press(80);
        assertEquals(80, Prefs.keys[0]);
        press(256);
        frame();
        panel.method_25402(L + 400, T + 100, 1);
        assertEquals(1, panel.settings.module);
        panel.method_25402(SL + 30, ST + 55, 0);
        press(80);
        assertEquals("Used by Suspicious Chunks", panel.settings.message);
        press(344);
        assertEquals("Reserved key", panel.settings.message);
        press(79);
        assertTrue(frame().contains("Saved"));
        panel.method_25402(SL + 210, ST + 55, 0);
        assertEquals(0, Prefs.keys[1]);
        assertTrue(Files.readString(dir.resolve("config/galsavel.properties")).contains("key.0=80"));
        Arrays.fill(Prefs.keys, 0);
        Prefs.path = null;
        tick(1);
        assertEquals(80, Prefs.keys[0]);
        assertEquals(0, Prefs.keys[1]);
    }

    static void keybinds() throws Exception {
        start();
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/galsavel.properties"), "key.5=66\n");
        Prefs.path = null;
        tick(1);
        press(66);
        assertTrue(V.on[5]);
        press(66);
        assertFalse(V.on[5]);
        mc.method_1507(new Panel());
        press(66);
        assertFalse(V.on[5]);
    }

    static void theme() throws Exception {
        start();
        var panel = new Panel();
        mc.method_1507(panel);
        frame();
        panel.method_25402(L + 60, T + 380, 0);
        assertTrue(frame().contains("CLIENT THEME    /    MENU + HUD"));
        panel.method_25402(SL + 270, ST + 125, 0);
        assertEquals(2, Prefs.theme);
        panel.method_25402(SL + 465, ST + 200, 0);
        assertEquals(5, Prefs.theme);
        assertEquals(100, Prefs.rgb >> 16 & 255);
        assertTrue(Files.readString(dir.resolve("config/galsavel.properties")).contains("theme=5"));
    }

    static void brightAndFog() throws Exception {
        start("time 18000");
        frame();
        assertTrue(mc.lightmap.texture().pixels[0] != -1);
        assertTrue(mc.fog.method_71109(160) < 1000);
        V.on[5] = V.on[6] = true;
        frame();
        assertEquals(-1, mc.lightmap.texture().pixels[0]);
        assertEquals(Float.MAX_VALUE, mc.fog.method_71109(160));
    }

    static void zoomAndWide() throws Exception {
        start();
        var camera = mc.field_1773.method_19418();
        hold("c", 67, true);
        assertEquals(17.5f, mc.field_1773.method_3196(camera, 0, true));
        hold("c", 67, false);
        assertEquals(70f, mc.field_1773.method_3196(camera, 0, true));
        V.on[61] = true;
        assertEquals(105f, mc.field_1773.method_3196(camera, 0, true));
    }

    static void blockEsp() throws Exception {
        start("block 0 64 -5 diamond_ore");
        var panel = new Panel();
        mc.method_1507(panel);
        type("Block ESP");
        frame();
        panel.method_25402(L + 200, T + 100, 1);
        assertEquals(48, panel.settings.module);
        type("diamond o");
        frame();
        panel.method_25402(SL + 240, ST + 120, 0);
        assertTrue(Prefs.selected.contains("minecraft:diamond_ore"), Prefs.selected.toString());
        panel.method_25402(SL + 560, ST + 20, 0);
        mc.method_1507(null);
        tick(3);
        assertEquals(1, Blocks.hits.size());
        assertEquals(-5, Blocks.hits.get(0).z());
        frame();
        assertTrue(fills.contains(Blocks.colors[0]));
    }

    static void storageEsp() throws Exception {
        start("block 0 64 -4 chest", "entity chest_minecart 3 64 -5");
        V.on[1] = V.on[42] = true;
        tick(1);
        assertTrue(frame().contains("Chest  4m"));
        int outlines = Collections.frequency(fills, 0xFF94EFCE), marks = Collections.frequency(fills, 0xffffdf7b);
        assertTrue(outlines >= 12);
        V.on[3] = true;
        frame();
        assertEquals(marks + 1, Collections.frequency(fills, 0xffffdf7b));
    }

    static void playerEspAndRadar() throws Exception {
        start("entity player 0.5 64 -10.5 Alex 14 diamond_axe true");
        V.on[2] = V.on[99] = true;
        tick(1);
        assertTrue(frame().contains("Player  11m"), String.join("|", texts));
        assertTrue(fills.contains(0xFFFF765C));
    }

    static void suspiciousChunks() throws Exception {
        start("fill 1 64 -6 6 64 -6 chest");
        V.on[0] = true;
        tick(1);
        var hud = frame();
        assertTrue(hud.contains("Nearest suspect") && hud.contains("Sus 0, -1"), hud);
    }

    static void finders() throws Exception {
        start("fill 1 64 -6 3 64 -6 chest", "block 4 64 -6 beacon");
        V.on[9] = true;
        tick(1);
        assertTrue(frame().contains("Base (1)  XYZ"));
    }

    static void rooms() throws Exception {
        start("fill 1 64 -6 4 64 -4 chest");
        V.on[100] = true;
        tick(1);
        assertTrue(frame().contains(Panel.names[100] + "  "));
    }

    static void watch() throws Exception {
        start("block 0 64 -5 spawner", "entity cow -2 64 -6", "entity creeper 2 64 -6");
        V.on[12] = V.on[73] = V.on[140] = true;
        tick(4);
        var hud = frame();
        assertTrue(hud.contains("Spawner Watch  ") && hud.contains(Panel.names[73] + "  ") && hud.contains("Creeper ESP  "), hud);
    }

    static void hudLines() throws Exception {
        start("player Steve 0.5 64 0.5 180 0 6 5 300 0", "weather thunder", "ping 180");
        for (int id : new int[] {24, 29, 35, 36, 37, 93}) V.on[id] = true;
        tick(1);
        var hud = frame();
        for (var line : new String[] {"XYZ 0 64 0", "180 ms", "6 HP   5 food", "Low health", "Low hunger", "Thunderstorm"})
            assertTrue(hud.contains(line), line);
    }

    static void inventoryAndStats() throws Exception {
        start("slot 3 totem_of_undying 2", "slot 4 ender_pearl 1");
        V.on[162] = V.on[175] = V.on[192] = true;
        held.add(87);
        tick(20);
        var hud = frame();
        assertTrue(hud.contains(Panel.names[162].replace(" Count", "") + " 2") && hud.contains("Low pearls"), hud);
        assertTrue(hud.contains("Distance 4.") || hud.contains("Distance 3."), hud);
    }

    static void returnTrailCompass() throws Exception {
        start();
        V.toggle(96);
        V.on[97] = V.on[98] = true;
        tick(1);
        held.add(83);
        tick(20);
        var hud = frame();
        assertTrue(hud.contains("Return  4m") && hud.contains("N 0"), hud);
        assertTrue(More.trail.size() >= 2);
    }

    static void freecam() throws Exception {
        start();
        V.toggle(4);
        held.add(87);
        tick(1);
        frame();
        var camera = mc.field_1773.method_19418();
        var before = camera.method_71156();
        hold("w", 87, true);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            frame();
        }
        hold("w", 87, false);
        assertTrue(camera.method_71156().field_1350 < before.field_1350 - 0.5);
        assertEquals(0.5, mc.field_1724.method_23321());
    }

    static void orbit() throws Exception {
        start();
        V.toggle(60);
        tick(1);
        mc.field_1724.method_5872(200, 0);
        frame();
        var eye = mc.field_1724.method_5836(0);
        assertTrue(mc.field_1773.method_19418().method_71156().method_1022(eye) > 3);
        assertEquals(180, mc.field_1724.method_36454());
        assertEquals(210, V.flight.yaw);
    }

    static void macros() throws Exception {
        start("player Steve 0.5 64 0.5 180 45 20 20 300 0", "block 0 63 -2 obsidian", "slot 0 end_crystal 16", "slot 1 respawn_anchor 4", "slot 2 glowstone 8");
        V.on[200] = V.on[201] = true;
        mc.field_1690.field_1904.pressed = true;
        frame();
        mc.method_1583();
        boolean placed = false, broken = false;
        for (int i = 0; i < 20 && !broken; i++) {
            boolean here = mc.field_1687.entities.stream().anyMatch(e -> e instanceof net.minecraft.class_1511);
            broken = placed && !here;
            placed |= here;
            tick(1);
            frame();
        }
        assertTrue(broken);
        mc.field_1690.field_1904.pressed = false;
        tick(1);
        press(50);
        mc.field_1687.entities.removeIf(e -> e instanceof net.minecraft.class_1511);
        mc.field_1724.pitch = 60;
        mc.field_1690.field_1904.pressed = true;
        frame();
        mc.method_1583();
        var anchor = new net.minecraft.class_2338(0, 64, -1);
        placed = broken = false;
        for (int i = 0; i < 30 && !broken; i++) {
            boolean here = mc.field_1687.method_8320(anchor).method_26204() == net.minecraft.class_2246.field_23152;
            broken = placed && !here;
            placed |= here;
            tick(1);
            frame();
        }
        assertTrue(broken);
        assertTrue(mc.field_1724.method_31548().method_5438(2).method_7947() < 8);
    }

    static void totemAndSwap() throws Exception {
        start("entity player 0.5 64 -1.5 Alex 20 diamond_axe true", "slot 1 diamond_sword 1", "slot 2 diamond_axe 1", "slot 5 totem_of_undying 1");
        V.on[202] = V.on[203] = V.on[204] = V.on[205] = true;
        tick(1);
        assertTrue(mc.field_1724.method_6079().method_31574(net.minecraft.class_1802.field_8288));
        frame();
        assertTrue(mc.method_1536());
        assertEquals(2, mc.field_1724.method_31548().method_67532());
        V.on[204] = false;
        tick(12);
        assertTrue(mc.method_1536());
        assertEquals(1, mc.field_1724.method_31548().method_67532());
        assertFalse(mc.method_1536());
        tick(12);
        assertTrue(mc.method_1536());
    }

    static void pvpHud() throws Exception {
        start("entity end_crystal 0.5 64 -3.5", "slot 0 diamond_sword 1 1015", "slot 1 end_crystal 16");
        for (int id : new int[] {206, 209, 210, 215, 216, 217}) V.on[id] = true;
        tick(1);
        var hud = frame();
        for (var line : new String[] {"Crystal  4m", "Crystal 16", "No offhand totem", "Sword 34%", "Crystal nearby"})
            assertTrue(hud.contains(line), line + " in " + hud);
    }

    /* Rules: key capture cancels on Esc, refuses control codes, lets a module keep its own key; the block filter reads spaces as underscores and can keep only the chosen blocks. */
    static void settingsRules() throws Exception {
        start();
        var settings = new Settings();
        settings.open(3);
        settings.capture = true;
        settings.key(256);
        assertFalse(settings.capture);
        assertEquals(0, Prefs.keys[3]);
        settings.capture = true;
        settings.key(20);
        assertEquals("Reserved key", settings.message);
        settings.key(72);
        settings.capture = true;
        settings.key(72);
        assertEquals("Saved", settings.message);
        assertEquals(72, Prefs.keys[3]);
        settings.open(48);
        for (var c : "diamond ore!".split("")) settings.type(c);
        assertEquals(List.of("minecraft:deepslate_diamond_ore", "minecraft:diamond_ore"), settings.results);
        Prefs.selected.add("minecraft:diamond_ore");
        settings.selectedOnly = true;
        settings.filter();
        assertEquals(List.of("minecraft:diamond_ore"), settings.results);
        Prefs.selected.clear();
    }

    /* Rules: the anchor macro refuses without hotbar glowstone or while sneaking, stands aside in the nether, and times out when its anchor goes away. */
    static void pvpRules() throws Exception {
        start("player Steve 0.5 64 0.5 180 60 20 20 300 0", "slot 0 respawn_anchor 4");
        V.on[201] = true;
        mc.field_1690.field_1904.pressed = true;
        frame();
        mc.method_1583();
        assertEquals("Anchor: need hotbar glowstone", Pvp.status);
        mc.field_1690.field_1904.pressed = false;
        tick(1);
        mc.field_1724.method_31548().method_5447(1, new net.minecraft.class_1799(net.minecraft.class_1802.field_8801, 8));
        held.add(340);
        tick(1);
        mc.field_1690.field_1904.pressed = true;
        mc.method_1583();
        assertEquals("Anchor: release sneak", Pvp.status);
        mc.field_1690.field_1904.pressed = false;
        held.clear();
        tick(1);
        mc.field_1687.dimension = net.minecraft.class_1937.field_25180;
        mc.field_1690.field_1904.pressed = true;
        mc.method_1583();
        assertEquals(0, Pvp.phase);
        var anchor = new net.minecraft.class_2338(0, 64, -1);
        assertEquals(net.minecraft.class_2246.field_23152, mc.field_1687.method_8320(anchor).method_26204());
        mc.field_1687.method_8501(anchor, net.minecraft.class_2246.field_10124.method_9564());
        mc.field_1687.dimension = net.minecraft.class_1937.field_25179;
        mc.field_1690.field_1904.pressed = false;
        tick(1);
        mc.field_1690.field_1904.pressed = true;
        mc.method_1583();
        assertEquals(Pvp.CHARGE, Pvp.phase);
        mc.field_1687.method_8501(anchor, net.minecraft.class_2246.field_10124.method_9564());
        tick(41);
        assertEquals("Anchor: timed out", Pvp.status);
        assertEquals(0, Pvp.phase);
    }
}
