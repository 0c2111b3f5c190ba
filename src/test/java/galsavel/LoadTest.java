/*
 * Boots the Knot loader and, for each of ten target classes, loads that class through it without
 * running static initializers and asserts that some declared method's name ends with the expected
 * suffix, naming both in the failure message.
 */
package galsavel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

import standin.loader.Knot;

/* Loading through the loader stand-in applies every mixin to its target. */
class LoadTest {
    @Test
    void allTenMixinsApplied() throws Exception {
        ClassLoader loader = Knot.boot();
        var targets = Map.of("class_4184", "vxCam", "class_758", "vxFog", "class_329", "vxDraw", "class_743", "vxKeys",
                "class_757", "vxLens", "class_765", "vxLight", "class_1297", "vxLook", "class_309", "vxKey",
                "class_310", "vxTick", "class_761", "vxProjection");
        for (var target : targets.entrySet()) {
            var type = Class.forName("net.minecraft." + target.getKey(), false, loader);
            // Only the end of the name is matched, so any prefix placed before the suffix still
            // passes.
            assertTrue(Arrays.stream(type.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith(target.getValue())),
                    target.getValue() + " missing in " + target.getKey());
        }
    }
}
