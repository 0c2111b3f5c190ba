/* Stand-in for the game's main class (Minecraft is not to be had here): reads a world file, opens a GLFW window and runs ticks and frames in the game's order. No 3D world is drawn; the GUI image is shown in the window through Xlib and F2 saves it to screenshots/. */
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import net.minecraft.*;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWNativeX11;
import org.lwjgl.system.JNI;
import org.lwjgl.system.MemoryUtil;
import org.lwjgl.system.linux.X11;

/** The game program. */
public final class Main {
  /**
   * Only these exact names get a block entity, so a bed, sign or banner of another colour or wood
   * gets none, unlike the game, where every bed, sign and banner block has one.
   */
  static final Map<String, BiFunction<class_2338, class_2680, class_2586>> blockEntities = new HashMap<>();

  static {
    // loading the item list fills the block and item registries before any world line is read
    java.util.Objects.requireNonNull(class_1802.field_8162);
    blockEntities.put("chest", class_2595::new);
    blockEntities.put("trapped_chest", class_2646::new);
    blockEntities.put("barrel", class_3719::new);
    blockEntities.put("shulker_box", class_2627::new);
    blockEntities.put("ender_chest", class_2611::new);
    blockEntities.put("hopper", class_2614::new);
    blockEntities.put("crafter", class_8887::new);
    blockEntities.put("dropper", class_2608::new);
    blockEntities.put("dispenser", class_2601::new);
    blockEntities.put("furnace", class_2609::new);
    blockEntities.put("blast_furnace", class_3720::new);
    blockEntities.put("smoker", class_3723::new);
    blockEntities.put("brewing_stand", class_2589::new);
    blockEntities.put("decorated_pot", class_8172::new);
    blockEntities.put("chiseled_bookshelf", class_7716::new);
    blockEntities.put("oak_shelf", class_11597::new);
    blockEntities.put("lectern", class_3722::new);
    blockEntities.put("jukebox", class_2619::new);
    blockEntities.put("campfire", class_3924::new);
    blockEntities.put("bell", class_3721::new);
    blockEntities.put("skeleton_skull", class_2631::new);
    blockEntities.put("comparator", class_2599::new);
    blockEntities.put("daylight_detector", class_2603::new);
    blockEntities.put("moving_piston", class_2669::new);
    blockEntities.put("sculk_catalyst", class_7132::new);
    blockEntities.put("creaking_heart", class_10323::new);
    blockEntities.put("spawner", class_2636::new);
    blockEntities.put("trial_spawner", class_8961::new);
    blockEntities.put("vault", class_9199::new);
    blockEntities.put("red_bed", class_2587::new);
    blockEntities.put("oak_sign", class_2625::new);
    blockEntities.put("beacon", class_2580::new);
    blockEntities.put("enchanting_table", class_2605::new);
    blockEntities.put("end_portal", class_2643::new);
    blockEntities.put("end_gateway", class_2640::new);
    blockEntities.put("white_banner", class_2573::new);
    blockEntities.put("beehive", class_4482::new);
    blockEntities.put("sculk_sensor", class_5704::new);
    blockEntities.put("sculk_shrieker", class_7133::new);
    blockEntities.put("suspicious_sand", class_8174::new);
  }

  /** A minecart or boat that carries a chest. */
  static final class ChestCart extends class_1688 implements class_7265 {
    ChestCart(class_1299 type) {
      super(type);
    }
  }

  static final class ChestBoat extends class_10255 implements class_7265 {
    ChestBoat(class_1299 type) {
      super(type);
    }
  }

  static class_1799 stack(String id, String count, String damage) {
    var item = class_7923.field_41178.method_63535(class_2960.method_60654(id));
    if (item == null) throw new IllegalArgumentException("unknown item " + id);
    return new class_1799(item, Integer.parseInt(count)).damaged(damage == null ? 0 : Integer.parseInt(damage));
  }

  static void block(class_638 world, int x, int y, int z, String[] words, int from) {
    var block = class_7923.field_41175.method_63535(class_2960.method_60654(words[from]));
    if (block == null) throw new IllegalArgumentException("unknown block " + words[from]);
    var state = block.method_9564();
    for (int i = from + 1; i < words.length; i++) {
      var pair = words[i].split("=");
      state = switch (pair[0]) {
        case "type" -> state.method_11657(class_2281.field_10770, class_2745.values()[java.util.List.of("single", "left", "right").indexOf(pair[1])]);
        case "facing" -> state.method_11657(class_2281.field_10768, class_2350.valueOf(switch (pair[1]) { case "north" -> "field_11043"; case "south" -> "field_11035"; case "west" -> "field_11039"; default -> "field_11034"; }));
        case "charges" -> state.method_11657(class_4969.field_23153, Integer.parseInt(pair[1]));
        default -> throw new IllegalArgumentException("unknown state " + words[i]);
      };
    }
    var pos = new class_2338(x, y, z);
    world.method_8501(pos, state);
    var maker = blockEntities.get(words[from]);
    if (maker != null) world.addBlockEntity(maker.apply(pos, state));
  }

  /** Reads the world file: one command a line, see the README. */
  public static class_310 load(Path file, File runDirectory, class_743 input) throws Exception {
    var mc = new class_310(runDirectory);
    var world = new class_638();
    var connection = new class_634();
    class_746 player = null;
    int ping = 0;
    for (var line : Files.readAllLines(file)) {
      var w = line.trim().split("\\s+");
      if (w[0].isEmpty() || w[0].startsWith("#")) continue;
      switch (w[0]) {
        case "dimension" -> world.dimension = w[1].equals("the_nether") ? class_1937.field_25180 : w[1].equals("the_end") ? class_1937.field_25181 : class_1937.field_25179;
        case "time" -> world.time = Long.parseLong(w[1]);
        case "weather" -> {
          world.raining = !w[1].equals("clear");
          world.thundering = w[1].equals("thunder");
        }
        case "ping" -> ping = Integer.parseInt(w[1]);
        case "player" -> {
          player = new class_746(new GameProfile(UUID.nameUUIDFromBytes(w[1].getBytes()), w[1]), connection, input);
          player.method_5814(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
          player.yaw = Float.parseFloat(w[5]);
          player.pitch = Float.parseFloat(w[6]);
          player.health = Float.parseFloat(w[7]);
          player.method_7344().food = Integer.parseInt(w[8]);
          player.air = Integer.parseInt(w[9]);
          player.method_31548().method_61496(Integer.parseInt(w[10]));
        }
        case "slot" -> player.method_31548().method_5447(Integer.parseInt(w[1]), stack(w[2], w[3], w.length > 4 ? w[4] : null));
        case "block" -> block(world, Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), w, 4);
        case "fill" -> {
          for (int x = Integer.parseInt(w[1]); x <= Integer.parseInt(w[4]); x++)
            for (int y = Integer.parseInt(w[2]); y <= Integer.parseInt(w[5]); y++)
              for (int z = Integer.parseInt(w[3]); z <= Integer.parseInt(w[6]); z++) block(world, x, y, z, w, 7);
        }
        case "entity" -> {
          var kind = w[1];
          // Every entity gets one of three sizes by name: crystals are 2 wide and 1.8 tall, items
          // and orbs 0.9 wide and 0.25 tall, and everything else 0.9 by 1.8. The game instead
          // gives each entity type its own dimensions.
          var type = new class_1299(kind, kind.contains("crystal") ? 2 : 0.9f, kind.equals("item") || kind.equals("xp_orb") ? 0.25f : 1.8f);
          class_1297 entity = switch (kind) {
            case "player" -> {
              var other = new class_1657(new GameProfile(UUID.nameUUIDFromBytes(w[5].getBytes()), w[5]));
              other.health = Float.parseFloat(w[6]);
              other.method_31548().method_5447(0, stack(w[7], "1", null));
              other.blocking = Boolean.parseBoolean(w[8]);
              yield other;
            }
            case "item" -> new class_1542(type);
            case "xp_orb" -> new class_1303(type);
            case "villager" -> new class_1646(type);
            case "minecart" -> new class_1688(type);
            case "chest_minecart" -> new ChestCart(type);
            case "boat" -> new class_10255(type);
            case "chest_boat" -> new ChestBoat(type);
            case "item_frame" -> new class_1533(type);
            case "armor_stand" -> new class_1531(type);
            case "tnt" -> new class_1541(type);
            case "end_crystal" -> new class_1511(type);
            case "cow", "pig", "sheep", "wolf", "cat", "horse", "bee", "axolotl", "frog", "dolphin", "allay" -> new class_1429(type);
            default -> new class_1588(type);
          };
          entity.method_5814(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
          world.entities.add(entity);
        }
        default -> throw new IllegalArgumentException("unknown line: " + line);
      }
    }
    if (player == null) throw new IllegalArgumentException("the world file names no player");
    connection.list.put(player.method_7334().id(), new class_640(ping));
    world.entities.add(0, player);
    mc.field_1687 = world;
    mc.field_1724 = player;
    mc.field_1761 = new class_636(mc);
    return mc;
  }

  /** Renders one frame in the game's order into the GUI image. */
  public static void frame(class_310 mc, BufferedImage image, float delta, double mouseX, double mouseY) {
    var tick = new class_9779(delta);
    var camera = mc.field_1773.method_19418();
    camera.method_19321(mc.field_1687, mc.field_1724, mc.field_1690.method_31044() != class_5498.field_26664, false, delta);
    float fov = mc.field_1773.method_3196(camera, delta, true);
    mc.field_1773.method_3190(delta);
    mc.lightmap.method_3313(delta);
    float fog = mc.fog.method_71109(mc.field_1690.method_42503().method_41753() * 16);
    var view = new Matrix4f().rotateX((float) Math.toRadians(camera.method_19329())).rotateY((float) Math.toRadians(camera.method_19330() + 180));
    var projection = new Matrix4f().perspective((float) Math.toRadians(fov), image.getWidth() / (float) image.getHeight(), 0.05f, 1000);
    // The world renderer draws nothing here, so the two fills below stand in for the scene: the
    // lightmap colour halved per channel, then a pale wash while the fog end is under 1000. The
    // game draws the 3D world at this point instead.
    mc.worldRenderer.method_22710(new class_9922(), tick, true, camera, view, projection, new Matrix4f(), new GpuBufferSlice(new float[] {fog}), new Vector4f(), true);
    var context = new class_332(image);
    int light = mc.lightmap.texture().pixels[0];
    context.method_25294(0, 0, image.getWidth(), image.getHeight(), 0xFF000000 | (light & 0xFFFFFF) / 2 & 0x7F7F7F);
    if (fog < 1000) context.method_25294(0, 0, image.getWidth(), image.getHeight(), 0x60C0C8D0);
    mc.hud.method_1753(context, tick);
    if (mc.field_1755 != null) mc.field_1755.method_25394(context, (int) mouseX, (int) mouseY, delta);
  }

  /** Copies the GUI image into the window through Xlib, as the window has no GL context; x keeps the pixels, image and GC. */
  static void show(long window, BufferedImage image, long[] x) {
    int w = image.getWidth(), h = image.getHeight();
    long display = GLFWNativeX11.glfwGetX11Display(), target = GLFWNativeX11.glfwGetX11Window(window);
    var lib = X11.getLibrary();
    if (x[0] == 0) {
      int screen = X11.XDefaultScreen(display);
      x[0] = MemoryUtil.nmemAlloc(w * h * 4L);
      long visual = JNI.invokePP(display, screen, lib.getFunctionAddress("XDefaultVisual"));
      int depth = JNI.invokePI(display, screen, lib.getFunctionAddress("XDefaultDepth"));
      x[1] = JNI.invokePPPPPPPPPPP(display, visual, depth, 2, 0, x[0], w, h, 32, w * 4L, lib.getFunctionAddress("XCreateImage"));
      x[2] = JNI.invokePPPPP(display, target, 0, 0, lib.getFunctionAddress("XCreateGC"));
    }
    MemoryUtil.memIntBuffer(x[0], w * h).put(image.getRGB(0, 0, w, h, null, 0, w));
    JNI.invokePPPPPPPPPPP(display, target, x[2], x[1], 0, 0, 0, 0, w, h, lib.getFunctionAddress("XPutImage"));
    JNI.invokePI(display, lib.getFunctionAddress("XFlush"));
  }

  /**
   * The game's main reads named options, but here the first argument is taken as the world file
   * path. The window is a fixed 960 by 540 with no GL context, where the game's window has one.
   */
  public static void main(String[] args) throws Exception {
    GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
    if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
    GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
    long window = GLFW.glfwCreateWindow(960, 540, "Game stand-in", 0, 0);
    var mc = load(Path.of(args[0]), new File("."), new class_743(key -> GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS));
    mc.window = new class_1041(window);
    double[] mouse = new double[4];
    GLFW.glfwSetKeyCallback(window, (handle, key, scancode, action, mods) -> mc.keyboard.method_1466(handle, action, new class_11908(key, scancode, mods)));
    GLFW.glfwSetCharCallback(window, (handle, code) -> {
      if (mc.field_1755 != null) mc.field_1755.method_25400((char) code, 0);
    });
    GLFW.glfwSetCursorPosCallback(window, (handle, x, y) -> {
      if (mc.field_1755 == null && mouse[2] != 0) mc.field_1724.method_5872(x - mouse[0], y - mouse[1]);
      mouse[0] = x;
      mouse[1] = y;
      mouse[2] = 1;
    });
    GLFW.glfwSetMouseButtonCallback(window, (handle, button, action, mods) -> {
      if (button == 1) mc.field_1690.field_1904.pressed = action == GLFW.GLFW_PRESS;
      if (action != GLFW.GLFW_PRESS) return;
      if (mc.field_1755 != null) mc.field_1755.method_25402(mouse[0], mouse[1], button);
      else if (button == 1) mc.method_1583();
      else if (button == 0) mc.method_1536();
    });
    GLFW.glfwSetScrollCallback(window, (handle, x, y) -> {
      if (mc.field_1755 != null) mc.field_1755.method_25401(mouse[0], mouse[1], x, y);
    });
    // Focus is set to true on every focus event, including losing focus, where the game stores the
    // value it is given.
    GLFW.glfwSetWindowFocusCallback(window, (handle, focused) -> mc.focused = true);
    var image = new BufferedImage(960, 540, BufferedImage.TYPE_INT_ARGB);
    long start = System.nanoTime(), ticks = 0, second = start;
    int frames = 0;
    long[] x11 = new long[3];
    System.out.println("[Game] World loaded from " + args[0]);
    while (!GLFW.glfwWindowShouldClose(window)) {
      GLFW.glfwPollEvents();
      long now = System.nanoTime();
      while ((now - start) / 50_000_000L > ticks) {
        ticks++;
        mc.method_1574();
      }
      frame(mc, image, (now - start) % 50_000_000L / 5e7f, mouse[0], mouse[1]);
      show(window, image, x11);
      frames++;
      if (now - second >= 1_000_000_000L) {
        mc.fps = frames;
        frames = 0;
        second = now;
      }
      if (mc.screenshot) {
        mc.screenshot = false;
        // Names the file by epoch milliseconds, where the game names screenshots by date and time.
        var out = new File("screenshots", "shot-" + System.currentTimeMillis() + ".png");
        out.getParentFile().mkdirs();
        ImageIO.write(image, "png", out);
        System.out.println("[Game] Saved screenshot " + out);
      }
      // A fixed 30 ms pause paces the frames, in place of the game's frame-rate limit and vsync
      // settings.
      Thread.sleep(30);
    }
    GLFW.glfwTerminate();
  }
}
