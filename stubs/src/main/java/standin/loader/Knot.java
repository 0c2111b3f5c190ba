/* Stand-in for Fabric Loader (not to be had here): reads fabric.mod.json, starts the real Mixin library and runs the game through a transforming class loader. */
package standin.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** The launcher: mod configs in, game main class out. */
public final class Knot extends ClassLoader {
  static IMixinTransformer transformer;
  static final List<String> mixinPackages = new ArrayList<>();

  Knot(ClassLoader parent) {
    super("knot", parent);
  }

  static byte[] read(String name) throws IOException {
    try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
      return in == null ? null : in.readAllBytes();
    }
  }

  @Override
  protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    for (String prefix : new String[] {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.asm.", "standin.loader."}) {
      if (name.startsWith(prefix)) return super.loadClass(name, resolve);
    }
    synchronized (getClassLoadingLock(name)) {
      Class<?> found = findLoadedClass(name);
      if (found != null) return found;
      for (String mixins : mixinPackages) {
        if (name.startsWith(mixins)) throw new ClassNotFoundException("mixin class " + name + " is not loaded as a class");
      }
      try {
        byte[] bytes = read(name);
        if (bytes == null) throw new ClassNotFoundException(name);
        bytes = transformer.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
      } catch (IOException e) {
        throw new ClassNotFoundException(name, e);
      }
    }
  }

  /**
   * A regex finds the first quoted key anywhere in the text, including inside nested objects, and
   * takes a string or an array of strings without escapes. Fabric Loader parses the JSON instead.
   */
  static List<String> values(String json, String key) {
    List<String> out = new ArrayList<>();
    Matcher list = Pattern.compile("\"" + key + "\"\\s*:\\s*(\\[[^\\]]*\\]|\"[^\"]*\")").matcher(json);
    if (list.find()) {
      Matcher item = Pattern.compile("\"([^\"]*)\"").matcher(list.group(1));
      while (item.find()) out.add(item.group(1));
    }
    return out;
  }

  static String text(String resource) throws IOException {
    try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(resource)) {
      if (in == null) throw new IOException("missing " + resource);
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** Starts Mixin with the mod's configs and returns the loader that applies them. */
  public static ClassLoader boot() throws Exception {
    if (transformer != null) return new Knot(Knot.class.getClassLoader());
    String mod = text("fabric.mod.json");
    System.out.println("[Loader] Loading mod " + values(mod, "id") + " " + values(mod, "version"));
    System.setProperty("mixin.debug.verbose", "true");
    MixinBootstrap.init();
    // the level the mod's config names, as Fabric Loader sets it
    var level = MixinEnvironment.class.getDeclaredField("compatibility");
    level.setAccessible(true);
    level.set(null, MixinEnvironment.CompatibilityLevel.JAVA_17);
    for (String config : values(mod, "mixins")) {
      mixinPackages.add(values(text(config), "package").get(0) + ".");
      Mixins.addConfiguration(config);
    }
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    Method go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    go.setAccessible(true);
    go.invoke(null, MixinEnvironment.Phase.INIT);
    go.invoke(null, MixinEnvironment.Phase.DEFAULT);
    transformer = (IMixinTransformer) Service.factory.createTransformer();
    return new Knot(Knot.class.getClassLoader());
  }

  public static void main(String[] args) throws Throwable {
    Class<?> game = Class.forName("net.minecraft.client.main.Main", true, boot());
    game.getMethod("main", String[].class).invoke(null, (Object) args);
  }
}
