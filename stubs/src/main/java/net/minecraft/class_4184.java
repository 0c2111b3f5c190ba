/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The camera: placed at the viewed entity's eye each frame. */
public class class_4184 {
  private class_243 pos = new class_243(0, 0, 0);
  private float yaw, pitch;
  private boolean thirdPerson;

  public void method_19321(class_1937 world, class_1297 view, boolean through, boolean invert, float delta) {
    thirdPerson = through;
    method_19325(view.method_36454(), view.method_36455());
    var eye = view.method_5836(delta);
    method_19327(eye.field_1352, eye.field_1351, eye.field_1350);
    if (through) method_19324(-method_19318(4), 0, 0);
  }

  protected void method_19325(float yaw, float pitch) {
    this.yaw = yaw;
    this.pitch = pitch;
  }

  protected void method_19327(double x, double y, double z) {
    pos = new class_243(x, y, z);
  }

  /** The camera distance, shortened to the first block behind it. */
  private float method_19318(float distance) {
    var world = class_310.method_1551().field_1687;
    var back = pos.method_1019(class_243.method_1030(pitch, yaw).method_1021(-distance));
    var hit = world.method_17742(new class_3959(pos, back, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, null));
    return hit.method_17783() == class_239.class_240.field_1332 ? (float) Math.max(0, hit.method_17784().method_1022(pos) - 0.1) : distance;
  }

  /** Moves along the camera's own axes: forward, up, right. */
  protected void method_19324(float forward, float up, float right) {
    pos = pos.method_1019(class_243.method_1030(pitch, yaw).method_1021(forward));
    pos = new class_243(pos.field_1352, pos.field_1351 + up, pos.field_1350);
  }

  public class_243 method_71156() {
    return pos;
  }

  public float method_19330() {
    return yaw;
  }

  public float method_19329() {
    return pitch;
  }

  public boolean method_19333() {
    return thirdPerson;
  }
}
