package galsavel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import net.minecraft.class_1646;
import net.minecraft.class_2281;
import net.minecraft.class_2382;
import net.minecraft.class_2580;
import net.minecraft.class_2589;
import net.minecraft.class_2595;
import net.minecraft.class_2601;
import net.minecraft.class_2609;
import net.minecraft.class_2611;
import net.minecraft.class_2614;
import net.minecraft.class_2627;
import net.minecraft.class_2745;
import net.minecraft.class_2806;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3719;
import net.minecraft.class_638;
import net.minecraft.class_7265;
import net.minecraft.class_8887;

import org.lwjgl.glfw.GLFW;

public class V {
  record Mark(double x, double y, double z, String label, int color, int type, double wideX,
      double wideZ) {
    Mark (double x, double y, double z, String label, int color, int type) {
      this(x, y, z, label, color, type, 0, 0);
    }
  }

  public static final boolean[] on = new boolean[Prefs.N];
  public static boolean zoom;
  public static boolean ready;
  public static final Flight flight = new Flight();
  public static float fov = 70;

  static final List<Mark> marks = new ArrayList<>();
  static final int cream = 0xFFFFEBD5, pink = 0xFFFF92B4;
  static long window, until, last;
  static class_638 level;
  static boolean shift;
  static int ticks, notice;

  static {
    on[8] = on[7] = true;
  }

  static int axis (int a, int b, int c, int d) {
    return (down(a) || down(b) ? 1 : 0) - (down(c) || down(d) ? 1 : 0);
  }

  public static void frame () {
    var mc = class_310.method_1551();
    var time = System.nanoTime();
    var dt = Math.min(0.1, Math.max(0, (time - last) * 1e-9));
    last = time;
    if (mc.field_1755 != null || !mc.method_1569() || mc.method_1493()) {
      flight.stop();
      return;
    }
    flight.move(dt, axis(GLFW.GLFW_KEY_W, GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_S, GLFW.GLFW_KEY_DOWN),
        axis(GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_RIGHT, GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_LEFT),
        axis(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_KEY_PAGE_UP, GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_PAGE_DOWN),
        down(GLFW.GLFW_KEY_LEFT_ALT) ? 3 : down(GLFW.GLFW_KEY_LEFT_CONTROL) ? 40 : 12);
  }

  static boolean down (int key) {
    return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
  }

  static void toggle (int type) {
    on[type] = !on[type];
    ticks = 0;
    if (type == 4 || type == 60) {
      if (on[type]) {
        on[type == 4 ? 60 : 4] = false;
      }
      ready = false;
    }
    if (type == 207 || type == 48 || type >= 110 && type < 140) {
      Blocks.dirty = true;
    }
    Expansion.toggle(type);
    if (type == 96) {
      More.home = null;
    }
    if (type == 97) {
      More.trail.clear();
    }
    if (Prefs.notify[type]) {
      notice = type;
      until = System.nanoTime() + 1_400_000_000L;
    }
  }

  public static void key (int code) {
    var mc = class_310.method_1551();
    if (mc.field_1755 != null || mc.field_1724 == null || !mc.method_1569() || Prefs.path == null) {
      return;
    }
    var module = Prefs.bound(code);
    if (module >= 0) {
      toggle(module);
    }
  }

  public static void tick () {
    var mc = class_310.method_1551();
    if (level != mc.field_1687) {
      level = mc.field_1687;
      Pvp.reset();
      More.reset();
      Expansion.started = false;
      marks.clear();
      Blocks.reset();
      on[4] = on[60] = ready = zoom = false;
      ticks = 0;
    }
    var player = mc.field_1724;
    Orbit.update(mc);
    if (level == null || player == null) {
      return;
    }
    if (Prefs.path == null) {
      Prefs.load(mc.field_1697.toPath().resolve("config/galsavel.properties"));
      Blocks.reload();
    }
    Pvp.tick(mc, player);
    Blocks.tick(level, player);
    More.tick(player);
    Expansion.tick(player);
    window = mc.method_22683().method_4490();
    var rightShift = down(GLFW.GLFW_KEY_RIGHT_SHIFT);
    if (rightShift && !shift) {
      if (mc.field_1755 == null) {
        mc.method_1507(new Panel());
      } else if (mc.field_1755 instanceof Panel) {
        mc.method_1507(null);
      }
    }
    shift = rightShift;
    zoom = mc.field_1755 == null && on[7] && down(GLFW.GLFW_KEY_C);

    var scanning = on[9] || on[10] || on[11];
    var watching = false;
    for (var i = 62; i < 70; i++) {
      watching |= on[i];
    }
    for (var i = 12; i < 24; i++) {
      watching |= on[i];
    }
    var rooms = Expansion.any(100, 110);
    if (!rooms && !watching && !scanning && !on[0] && !on[1]) {
      marks.clear();
      return;
    }
    // Rescan loaded chunks only every tenth tick
    if (ticks++ % 10 != 0) {
      return;
    }
    marks.clear();
    var found = new Finder();
    var map = new Rooms();
    var px = (int) Math.floor(player.method_23317() / 16);
    var pz = (int) Math.floor(player.method_23321() / 16);
    var seen = new HashSet<class_2382>();
    var view = Math.max(8, Math.min(32, mc.field_1690.method_42503().method_41753()));
    for (var cx = px - view; cx <= px + view; cx++) {
      for (var cz = pz - view; cz <= pz + view; cz++) {
        var chunk =
            level.method_2935().method_2857(cx, cz, class_2806.field_12803, false);
        if (chunk == null) {
          continue;
        }
        int boxes = 0, work = 0, mechanical = 0, rare = 0;
        double sx = 0, sy = 0, sz = 0;
        for (var entry : chunk.method_12214().entrySet()) {
          var where = entry.getKey();
          var entity = entry.getValue();
          var x = where.method_10263() + 0.5;
          var y = where.method_10264() + 0.5;
          var z = where.method_10260() + 0.5;
          if (on[1]) {
            var label = Extra.storage(entity);
            if (label != null && !seen.contains(where)) {
              var offsetX = 0.0;
              var offsetZ = 0.0;
              // Double chests get one widened mark centred between both halves
              if (entity instanceof class_2595 single
                  && single.method_11010().method_61767(class_2281.field_10770,
                      class_2745.field_12569) != class_2745.field_12569) {
                var facing = class_2281.method_9758(single.method_11010());
                offsetX = 0.5 * facing.method_10148();
                offsetZ = 0.5 * facing.method_10165();
                seen.add(where.method_10093(facing));
              }
              marks.add(new Mark(x + offsetX, y, z + offsetZ, label, Extra.color(label), 1,
                  Math.abs(offsetX), Math.abs(offsetZ)));
            }
          }
          if (watching) {
            var kind = Extra.kind(entity);
            if (kind >= 0 && on[kind]) {
              marks.add(new Mark(x, y, z, Panel.names[kind], 0xFF94EFCE, kind));
            }
          }
          if (rooms) {
            map.add(x, y, z, Expansion.room(entity));
          }
          if (!scanning && !on[0]) {
            continue;
          }
          String label;
          if (entity instanceof class_2627) {
            rare++;
            label = "Shulker";
          } else if (entity instanceof class_2595 || entity instanceof class_3719) {
            boxes++;
            label = entity instanceof class_3719 ? "Barrel" : "Chest";
          } else if (entity instanceof class_2614 || entity instanceof class_8887
              || entity instanceof class_2601) {
            mechanical++;
            label = "Machine";
          } else if (entity instanceof class_2609 || entity instanceof class_2589) {
            work++;
            label = "Station";
          } else if (entity instanceof class_2611 || entity instanceof class_2580) {
            rare++;
            label = entity instanceof class_2611 ? "Ender chest" : "Beacon";
          } else {
            continue;
          }
          if (scanning) {
            found.add(x, y, z, label);
          }
          sx += x;
          sy += y;
          sz += z;
        }
        var total = boxes + work + mechanical + rare;
        if (Score.value(boxes, work, mechanical, rare) >= 6) {
          marks.add(new Mark(sx / total, sy / total + 2, sz / total, "Sus " + cx + ", " + cz + "  |  " + boxes
              + " boxes  " + work + " work  " + mechanical + " mech  " + rare + " rare",
              pink, 0));
        }
      }
    }
    if (rooms) {
      if (on[103]) {
        for (var entity : level.method_18112()) {
          if (entity instanceof class_1646) {
            map.add(entity.method_23317(), entity.method_23318(), entity.method_23321(), 4);
          }
        }
      }
      for (var hit : map.scan(on)) {
        marks.add(new Mark(hit.x(), hit.y(), hit.z(), hit.label(), Style.light(), hit.type()));
      }
    }
    if (scanning) {
      for (var hit : found.scan()) {
        if (on[hit.type()]) {
          marks.add(new Mark(hit.x(), hit.y(), hit.z(), hit.label(),
              hit.type() == 9 ? 0xFF94EFCE : hit.type() == 10 ? 0xFFFFCA76 : 0xFFC7AFFF,
              hit.type()));
        }
      }
    }
    marks.sort(Comparator
        .<Mark> comparingInt(mark -> mark.type >= 100 ? -2 : mark.type >= 9 ? -1 : mark.type)
        .thenComparingDouble(
            mark -> Math.hypot(mark.x - player.method_23317(), mark.z - player.method_23321())));
  }

  static void text (class_332 ctx, String line, int x, int y, int color) {
    ctx.method_25303(class_310.method_1551().field_1772, line, x, y,
        color == pink || color == 0xFFE6A3B8 ? Style.light() : Style.tint(color));
  }

  public static void draw (class_332 ctx) {
    var mc = class_310.method_1551();
    if (level == null || mc.field_1724 == null || mc.field_1755 instanceof Panel) {
      return;
    }
    var w = ctx.method_51421();
    var h = ctx.method_51443();
    var camera = mc.field_1773.method_19418().method_71156();
    Extra.hud(ctx, mc, w, h);
    Blocks.draw(ctx, camera);
    var wait = (until - System.nanoTime()) / 1.4e9;
    if (wait > 0) {
      Dashboard.toast(ctx, w / 2, h - 68, notice, on[notice], wait);
    }

    if (on[1]) {
      for (var entity : level.method_18112()) {
        if (entity instanceof class_7265) {
          var eye = entity.method_30950(Wire.partial);
          var boxX = entity.method_17681() / 2;
          var boxY = entity.method_17682() / 2;
          Wire.outline(ctx, eye.field_1352 - camera.field_1352, eye.field_1351 + boxY - camera.field_1351,
              eye.field_1350 - camera.field_1350, boxX, boxY, boxX, 0xFF94EFCE);
        }
      }
    }
    var listed = new ArrayList<Mark>();
    if (on[2]) {
      for (var entity : level.method_18456()) {
        if (entity != mc.field_1724) {
          listed.add(new Mark(entity.method_23317(), entity.method_23318() + 2, entity.method_23321(),
              "Player", 0xFF9DE4FF, 2));
        }
      }
    }
    Pvp.draw(mc, ctx, listed, w, h);
    More.draw(ctx, listed, camera, w, h);
    listed.addAll(marks);

    int drawnLines = 0, drawnLabels = 0, suspects = 0;
    var placed = new ArrayList<int[]>();
    for (var mark : listed) {
      if (!on[mark.type]) {
        continue;
      }
      var color = Prefs.hue[mark.type] != 0 ? Dashboard.accent(mark.type) : mark.color;
      if (mark.type == 0) {
        suspects++;
      }
      var dx = mark.x - camera.field_1352;
      var dy = mark.y - camera.field_1351;
      var dz = mark.z - camera.field_1350;

      if (mark.type == 1) {
        var open = mark.label.endsWith("chest") || mark.label.equals("Chest");
        var half = open ? 0.4375 : 0.5;
        Wire.outline(ctx, dx, dy - (open ? 0.0625 : 0), dz, half + mark.wideX, open ? 0.4375 : 0.5,
            half + mark.wideZ, color);
        if (!on[42] && !on[3]) {
          continue;
        }
      }
      if (mark.type == 2 && on[44]) {
        Wire.outline(ctx, dx, dy - 1.1, dz, 0.31, 0.9, 0.31, color);
      }
      var clip = Wire.point.set((float) dx, (float) dy, (float) dz, 1).mul(Wire.vp);
      if (clip.w < 0.05f) {
        continue;
      }

      var sx = (int) (w * 0.5 * (1 + clip.x / clip.w));
      var sy = (int) (h * 0.5 * (1 - clip.y / clip.w));
      if (sx < 0 || sx >= w || sy < 14 || sy >= h) {
        continue;
      }
      if (on[3] && drawnLines < 16) {
        Wire.line(ctx, w, h, w / 2f, h / 2f, sx, sy, color);
        drawnLines++;
      }
      if (drawnLabels >= 48 || mark.type == 1 && !on[42]) {
        continue;
      }
      var caption = mark.label + "  " + (int) Math.sqrt(dx * dx + dy * dy + dz * dz) + "m";
      var width = mc.field_1772.method_1727(caption);
      var bx = Math.max(2, Math.min(w - width - 3, sx - width / 2));
      // Skip labels that would overlap one already drawn
      var clear = true;
      for (var box : placed) {
        if (Math.abs(box[2] - sy) < 14 && bx < box[1] && bx + width > box[0]) {
          clear = false;
          break;
        }
      }
      if (!clear) {
        continue;
      }
      placed.add(new int[] {bx, bx + width, sy});
      drawnLabels++;
      ctx.method_25294(bx - 2, sy - 13, bx + width + 2, sy - 2, 0xCB190F16);
      text(ctx, caption, bx, sy - 12, color);
      ctx.method_25294(sx - 1, sy - 1, sx + 2, sy + 2, color);
    }

    if (on[0] && suspects > 0) {
      for (var mark : marks) {
        if (mark.type == 0) {
          text(ctx, "Nearest suspect  X " + (int) Math.floor(mark.x) + "  Y "
              + (int) Math.floor(mark.y) + "  Z " + (int) Math.floor(mark.z), 6, on[8] ? 34 : 6,
              pink);
          break;
        }
      }
    }
    if (on[8]) {
      var y = on[0] && suspects > 0 ? 47 : 34;
      for (var type = 9; type <= 11; type++) {
        if (!on[type]) {
          continue;
        }
        Mark first = null;
        var count = 0;
        for (var mark : marks) {
          if (mark.type == type) {
            if (first == null) {
              first = mark;
            }
            count++;
          }
        }
        if (first != null) {
          var name = type == 9 ? "Base" : type == 10 ? "Stash" : "Automation";
          text(ctx, name + " (" + count + ")  XYZ  " + (int) Math.floor(first.x) + "  "
              + (int) Math.floor(first.y) + "  " + (int) Math.floor(first.z), 6, y, first.color);
          y += 11;
        }
      }
    }
    if (on[8]) {
      var y = 96;
      var drawn = new boolean[10];
      for (var mark : marks) {
        if (mark.type < 100) {
          break;
        }
        if (!on[mark.type] || drawn[mark.type - 100]) {
          continue;
        }
        drawn[mark.type - 100] = true;
        if (y > h - 44) {
          break;
        }
        text(ctx, Panel.names[mark.type] + "  " + (int) Math.floor(mark.x) + " "
            + (int) Math.floor(mark.y) + " " + (int) Math.floor(mark.z), 6, y, Style.light());
        y += 11;
      }
    }
    if (on[8]) {
      Brand.render(ctx, mc, suspects, false);
    }
  }
}
