package galsavel;

import java.lang.reflect.InvocationTargetException;

import org.junit.jupiter.api.Test;

import standin.loader.Knot;

/* One test a job: each runs Jobs inside the loader stand-in, so the game stand-in's classes carry the mixins. */
class JobsTest {
    static ClassLoader loader;

    static void run(String job) throws Throwable {
        if (loader == null) loader = Knot.boot();
        var method = Class.forName("galsavel.Jobs", true, loader).getDeclaredMethod(job);
        method.setAccessible(true);
        try {
            method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Test
    void panel() throws Throwable {
        run("panel");
    }

    @Test
    void binding() throws Throwable {
        run("binding");
    }

    @Test
    void keybinds() throws Throwable {
        run("keybinds");
    }

    @Test
    void theme() throws Throwable {
        run("theme");
    }

    @Test
    void brightAndFog() throws Throwable {
        run("brightAndFog");
    }

    @Test
    void zoomAndWide() throws Throwable {
        run("zoomAndWide");
    }

    @Test
    void blockEsp() throws Throwable {
        run("blockEsp");
    }

    @Test
    void storageEsp() throws Throwable {
        run("storageEsp");
    }

    @Test
    void playerEspAndRadar() throws Throwable {
        run("playerEspAndRadar");
    }

    @Test
    void suspiciousChunks() throws Throwable {
        run("suspiciousChunks");
    }

    @Test
    void finders() throws Throwable {
        run("finders");
    }

    @Test
    void rooms() throws Throwable {
        run("rooms");
    }

    @Test
    void watch() throws Throwable {
        run("watch");
    }

    @Test
    void hudLines() throws Throwable {
        run("hudLines");
    }

    @Test
    void inventoryAndStats() throws Throwable {
        run("inventoryAndStats");
    }

    @Test
    void returnTrailCompass() throws Throwable {
        run("returnTrailCompass");
    }

    @Test
    void freecam() throws Throwable {
        run("freecam");
    }

    @Test
    void orbit() throws Throwable {
        run("orbit");
    }

    @Test
    void macros() throws Throwable {
        run("macros");
    }

    @Test
    void totemAndSwap() throws Throwable {
        run("totemAndSwap");
    }

    @Test
    void pvpHud() throws Throwable {
        run("pvpHud");
    }

    @Test
    void settingsRules() throws Throwable {
        run("settingsRules");
    }

    @Test
    void pvpRules() throws Throwable {
        run("pvpRules");
    }
}
