/*
 * Pins the numbers the mod's parts rely on: settings clamping and round-trips through a temporary
 * file, scan thresholds, flight limits, search matching, and line clipping and box culling in the
 * wire drawer.
 */
package galsavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.class_332;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.joml.Matrix4f;

/* The rules the jobs rest on. */
class RulesTest {
    @TempDir
    Path dir;

    @Test
    void prefsClampRefuseAndReportUnreadable() throws Exception {
        Path file = dir.resolve("config/galsavel.properties");
        Files.createDirectories(file.getParent());
        // Expected below: range 500 clamps to 64, crystalWait 30 to 8, key code 344 is refused as
        // 0, and key.5 is dropped because key.4 already holds 72.
        Files.writeString(file, "range=500\ncrystalWait=30\nkey.3=344\nkey.4=72\nkey.5=72\ntheme=7\n");
        Prefs.load(file);
        assertEquals(64, Prefs.range);
        assertEquals(8, Prefs.crystalWait);
        assertEquals(0, Prefs.keys[3]);
        assertEquals(72, Prefs.keys[4]);
        assertEquals(0, Prefs.keys[5]);
        assertEquals(1, Prefs.theme);
        Prefs.keys[9] = 80;
        // save takes no path, so it writes back to the file the last load read.
        Prefs.save();
        Prefs.keys[9] = 0;
        Prefs.load(file);
        assertEquals(80, Prefs.keys[9]);
        Files.writeString(file, "range=many\n");
        Prefs.load(file);
        assertEquals("Could not read settings", Prefs.error);
        // Prefs is static and shared across tests, so the error and keys are reset here.
        Prefs.error = "";
        java.util.Arrays.fill(Prefs.keys, 0);
    }

    @Test
    void finderAndRoomThresholds() {
        var finder = new Finder();
        for (int i = 0; i < 3; i++) finder.add(i, 64, 0, "Chest");
        finder.add(3, 64, 0, "Beacon");
        // Three chests plus a beacon give one find of type 9, while the three chests alone below
        // give nothing.
        assertEquals(9, finder.scan().get(0).type());
        var small = new Finder();
        for (int i = 0; i < 3; i++) small.add(i, 64, 0, "Chest");
        assertTrue(small.scan().isEmpty());
        var rooms = new Rooms();
        var on = new boolean[218];
        on[100] = true;
        for (int i = 0; i < 12; i++) rooms.add(i % 4, 64, i / 4, 0);
        assertEquals(1, rooms.scan(on).size());
        // These eleven must give no room, so the first twelve must not carry over into this scan.
        for (int i = 0; i < 11; i++) rooms.add(i % 4, 64, i / 4, 0);
        assertTrue(rooms.scan(on).isEmpty());
    }

    @Test
    void scoreAddsBonusForMixedKinds() {
        assertEquals(3, Score.value(3, 0, 0, 0));
        assertEquals(1 + 4 + 3 + 4 + 2, Score.value(1, 9, 1, 1));
    }

    @Test
    void flightClampsPitchAndKeepsDiagonalSpeed() {
        var flight = new Flight();
        flight.start(0, 0, 0, 0, 0);
        flight.look(0, 1000);
        assertEquals(90, flight.pitch);
        flight.start(0, 0, 0, 0, 0);
        // A diagonal move with both inputs at 1 must still cover 100 horizontally, not about 141.
        flight.move(10, 1, 1, 0, 10);
        assertEquals(100, Math.hypot(flight.x, flight.z), 0.5);
    }

    @Test
    void styleTintsKnownColorsOnly() {
        Prefs.theme = 0;
        assertEquals(0x12345678, Style.tint(0x12345678));
        assertEquals(0x80000000, Style.tint(0x80000000 | 921113) & 0xFF000000);
    }

    @Test
    void panelMatchesNameAndGroup() {
        assertTrue(Panel.match("ches", 0, 1));
        assertTrue(Panel.match("CHEST", 0, 1));
        assertFalse(Panel.match("", 7, 1));
        assertTrue(Panel.match("", 7, 200));
        assertTrue(Panel.match("", 3, 100));
        assertTrue(Panel.hints[110].startsWith("Outlines diamond ore, deepslate diamond ore|"), Panel.hints[110]);
    }

    @Test
    void wireClipsLinesAndSkipsBoxesOutOfView() {
        var image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        var ctx = new class_332(image);
        // Both endpoints lie outside the 100 by 100 image, yet the clipped line must still set the
        // centre pixel to opaque white (-1).
        Wire.line(ctx, 100, 100, -50, 50, 150, 50, -1);
        assertEquals(-1, image.getRGB(50, 50));
        // This line lies wholly left of the image, so it must draw nothing; the green check below
        // covers it too.
        Wire.line(ctx, 100, 100, -50, 20, -10, 80, 0xFF00FF00);
        Wire.capture(new Matrix4f(), new Matrix4f().perspective(1.5f, 1, 0.05f, 100), 0);
        // Under this projection the camera looks along negative z, so a box at z 5 is behind it
        // and is skipped.
        Wire.outline(ctx, 0, 0, 5, 0.5, 0.5, 0.5, 0xFF00FF00);
        assertTrue(Arrays.stream(image.getRGB(0, 0, 100, 100, null, 0, 100)).noneMatch(c -> c == 0xFF00FF00));
        Wire.outline(ctx, 0, 0, -0.5, 0.2, 0.2, 1, 0xFF00FF00);
        assertTrue(Arrays.stream(image.getRGB(0, 0, 100, 100, null, 0, 100)).anyMatch(c -> c == 0xFF00FF00));
    }
}
