/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A double vector. */
public class class_243 {
  public final double field_1352, field_1351, field_1350;

  public class_243(double x, double y, double z) {
    field_1352 = x;
    field_1351 = y;
    field_1350 = z;
  }

  public class_243 method_1019(class_243 o) {
    return new class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350);
  }

  public class_243 method_1021(double k) {
    return new class_243(field_1352 * k, field_1351 * k, field_1350 * k);
  }

  public double method_1022(class_243 o) {
    return Math.sqrt(Math.pow(field_1352 - o.field_1352, 2) + Math.pow(field_1351 - o.field_1351, 2) + Math.pow(field_1350 - o.field_1350, 2));
  }

  /** The unit vector for a pitch and yaw in degrees. */
  public static class_243 method_1030(float pitch, float yaw) {
    double p = Math.toRadians(pitch), r = Math.toRadians(yaw);
    return new class_243(-Math.sin(r) * Math.cos(p), -Math.sin(p), Math.cos(r) * Math.cos(p));
  }
}
