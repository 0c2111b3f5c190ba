package galsavel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.lwjgl.glfw.GLFW;

public final class Prefs {
    static final int N = 218;
    static final boolean[] star = new boolean[N], notify = new boolean[N];
    static final int[] hue = new int[N], keys = new int[N];

    static {
        Arrays.fill(notify, true);
    }

    static final Set<String> selected = new TreeSet<>();
    static boolean replaceHand = false;
    static int crystalWait = 2, repeatWait = 2, anchorWait = 2, chargeWait = 2;
    static boolean macroStatus = true;

    static int timing(Properties properties, String key) {
        return Math.max(1, Math.min(8, Integer.parseInt(properties.getProperty(key, properties.getProperty("delay", "2")))));
    }

    static int bound(int key) {
        if (key <= 0) return -1;
        for (int i = 0; i < N; i++) if (keys[i] == key) return i;
        return -1;
    }

    static int range = 32, color = 0, theme = 0;
    static int rgb = 0xFF805CFF;
    static boolean motion = true, mini = false;
    static Path path;
    static String error = "";

    static void load(Path path) {
        Prefs.path = path;
        if (!Files.exists(path)) return;
        Properties properties = new Properties();
        try (var reader = Files.newBufferedReader(path)) {
            properties.load(reader);
            replaceHand = Boolean.parseBoolean(properties.getProperty("replaceHand", "false"));
            crystalWait = timing(properties, "crystalWait");
            repeatWait = timing(properties, "repeatWait");
            anchorWait = timing(properties, "anchorWait");
            chargeWait = timing(properties, "chargeWait");
            macroStatus = Boolean.parseBoolean(properties.getProperty("macroStatus", "true"));
            theme = Math.floorMod(Integer.parseInt(properties.getProperty("theme", "0")), 6);
            rgb = 0xFF000000 | Integer.parseInt(properties.getProperty("rgb", "805cff"), 16);
            motion = Boolean.parseBoolean(properties.getProperty("motion", "true"));
            mini = Boolean.parseBoolean(properties.getProperty("mini", "false"));
            for (int i = 0; i < N; i++) {
                star[i] = Boolean.parseBoolean(properties.getProperty("star." + i, "false"));
                hue[i] = Math.floorMod(Integer.parseInt(properties.getProperty("hue." + i, "0")), 6);
                int key = Integer.parseInt(properties.getProperty("key." + i, "0"));
                if (key >= GLFW.GLFW_KEY_SPACE && key <= GLFW.GLFW_KEY_LAST && key != GLFW.GLFW_KEY_RIGHT_SHIFT
                        && key != GLFW.GLFW_KEY_ESCAPE && bound(key) < 0) keys[i] = key;
                notify[i] = Boolean.parseBoolean(properties.getProperty("notice." + i, "true"));
            }
            for (String block : properties.getProperty("blocks", "").split(",")) if (!block.isBlank()) selected.add(block);
            range = Math.max(16, Math.min(64, Integer.parseInt(properties.getProperty("range", "32"))));
            color = Math.floorMod(Integer.parseInt(properties.getProperty("color", "0")), 5);
        } catch (Exception ignored) {
            error = "Could not read settings";
        }
    }

    static void save() {
        Properties properties = new Properties();
        for (int i = 0; i < N; i++) {
            properties.setProperty("star." + i, star[i] + "");
            properties.setProperty("hue." + i, hue[i] + "");
            properties.setProperty("key." + i, keys[i] + "");
            properties.setProperty("notice." + i, notify[i] + "");
        }
        properties.setProperty("replaceHand", replaceHand + "");
        properties.setProperty("macroStatus", macroStatus + "");
        properties.setProperty("crystalWait", crystalWait + "");
        properties.setProperty("repeatWait", repeatWait + "");
        properties.setProperty("anchorWait", anchorWait + "");
        properties.setProperty("chargeWait", chargeWait + "");
        properties.setProperty("rgb", Integer.toHexString(rgb).substring(2));
        properties.setProperty("theme", theme + "");
        properties.setProperty("motion", motion + "");
        properties.setProperty("mini", mini + "");
        properties.setProperty("blocks", String.join(",", selected));
        properties.setProperty("range", range + "");
        properties.setProperty("color", color + "");
        try {
            Files.createDirectories(path.getParent());
            Path temporary = path.resolveSibling("galsavel.properties.tmp");
            try (var writer = Files.newBufferedWriter(temporary)) {properties.store(writer, "Galsavel client");}
            Files.move(temporary, path, StandardCopyOption.REPLACE_EXISTING);
            error = "";
        } catch (IOException ignored) {
            error = "Could not save settings";
        }
    }
}
