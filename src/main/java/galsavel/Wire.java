package galsavel;

import net.minecraft.class_332;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public final class Wire {
  static final Matrix4f vp = new Matrix4f();
  static float partial;
  static final Vector4f[] nodes = new Vector4f[8];
  static final Vector4f point = new Vector4f();

  static {
    for (var i = 0; i < 8; i++) nodes[i] = new Vector4f();
  }

  public static void capture (Matrix4f view, Matrix4f projection, float tickFraction) {
    vp.set(projection).mul(view);
    partial = tickFraction;
  }

  static void outline (class_332 target, double x, double y, double z, double boxX, double boxY,
      double boxZ, int color) {
    var w = target.method_51421();
    var h = target.method_51443();
    // Skip the box when all corners lie outside the same clip plane
    int disjoint = 31;
    for (var i = 0; i < 8; i++) {
      var corner = nodes[i].set((float) (x + ((i & 1) == 0 ? -boxX : boxX)),
          (float) (y + ((i & 2) == 0 ? -boxY : boxY)), (float) (z + ((i & 4) == 0 ? -boxZ : boxZ)),
          1).mul(vp);
      disjoint &= (corner.w < 0.05f ? 1 : 0) | (corner.x < -corner.w ? 2 : 0)
          | (corner.x > corner.w ? 4 : 0) | (corner.y < -corner.w ? 8 : 0)
          | (corner.y > corner.w ? 16 : 0);
    }
    if (disjoint != 0) {
      return;
    }
    for (var i = 0; i < 8; i++) {
      for (var bit = 1; bit <= 4; bit *= 2) {
        if ((i & bit) != 0) {
          continue;
        }
        var a = nodes[i];
        var b = nodes[i + bit];
        if (a.w < 0.05f && b.w < 0.05f) {
          continue;
        }
        if (a.w > b.w) {
          var swap = a;
          a = b;
          b = swap;
        }
        // Cut the edge at the near plane when one end is behind the camera
        var cut = a.w < 0.05f ? (0.05f - a.w) / (b.w - a.w) : 0;
        var depth = Math.max(0.05f, a.w);
        line(target, w, h, w * 0.5f * (1 + (a.x + cut * (b.x - a.x)) / depth),
            h * 0.5f * (1 - (a.y + cut * (b.y - a.y)) / depth),
            w * 0.5f * (1 + b.x / b.w), h * 0.5f * (1 - b.y / b.w), color);
      }
    }
  }

  static void line (class_332 target, int width, int height, float ax, float ay, float bx, float by,
      int color) {
    var dx = bx - ax;
    var dy = by - ay;
    // Clip the segment to the screen rectangle
    var start = 0f;
    var end = 1f;
    if (dx == 0) {
      if (ax < 0 || ax > width) return;
    } else {
      var a = -ax / dx;
      var b = (width - ax) / dx;
      start = Math.max(start, Math.min(a, b));
      end = Math.min(end, Math.max(a, b));
    }
    if (dy == 0) {
      if (ay < 0 || ay > height) return;
    } else {
      var a = -ay / dy;
      var b = (height - ay) / dy;
      start = Math.max(start, Math.min(a, b));
      end = Math.min(end, Math.max(a, b));
    }
    if (start >= end) return;

    var length = (end - start) * (float) Math.hypot(dx, dy);
    if (!(length > 0.01f)) return;
    // Draw as a rotated, stretched one-pixel rectangle
    var pose = target.method_51448();
    pose.pushMatrix();
    pose.translate(ax + start * dx, ay + start * dy);
    pose.rotate((float) Math.atan2(dy, dx));
    pose.scale(length, V.on[43] ? 1.5f : 0.65f);
    target.method_25294(0, 0, 1, 1, color);
    pose.popMatrix();
  }
}
