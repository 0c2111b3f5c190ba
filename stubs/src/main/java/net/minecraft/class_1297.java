/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** An entity: position, previous position, look, velocity and state flags. */
public class class_1297 {
  private final class_1299 type;
  public double x, y, z, lastX, lastY, lastZ;
  public float yaw, pitch;
  public class_243 velocity = new class_243(0, 0, 0);
  public boolean removed, sneaking, sprinting, onGround = true, onFire, glowing, swimming, riding;
  public int air = 300, frozen;

  public class_1297(class_1299 type) {
    this.type = type;
  }

  public class_1299 method_5864() {
    return type;
  }

  /**
   * Also copies the position into the last position, so interpolation gives this spot at any
   * delta; the game's method leaves the previous position alone.
   */
  public void method_5814(double x, double y, double z) {
    lastX = this.x = x;
    lastY = this.y = y;
    lastZ = this.z = z;
  }

  public double method_23317() {
    return x;
  }

  public double method_23318() {
    return y;
  }

  public double method_23321() {
    return z;
  }

  /**
   * Eye height is always 0.85 of box height here, so a player's eyes sit at 1.53, where the game
   * puts them at 1.62.
   */
  public double method_23320() {
    return y + type.height() * 0.85;
  }

  public class_243 method_30950(float delta) {
    return new class_243(lastX + (x - lastX) * delta, lastY + (y - lastY) * delta, lastZ + (z - lastZ) * delta);
  }

  public class_243 method_5836(float delta) {
    var at = method_30950(delta);
    return new class_243(at.field_1352, at.field_1351 + type.height() * 0.85, at.field_1350);
  }

  public float method_17681() {
    return type.width();
  }

  public float method_17682() {
    return type.height();
  }

  public float method_36454() {
    return yaw;
  }

  public float method_36455() {
    return pitch;
  }

  /** Turns by mouse deltas. */
  public void method_5872(double dx, double dy) {
    yaw += (float) dx * 0.15f;
    pitch = Math.max(-90, Math.min(90, pitch + (float) dy * 0.15f));
  }

  public float method_5739(class_1297 other) {
    return (float) Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
  }

  public boolean method_5805() {
    return !removed;
  }

  public class_243 method_18798() {
    return velocity;
  }

  public class_2350 method_5735() {
    return class_2350.method_10150(yaw);
  }

  public boolean method_5715() {
    return sneaking;
  }

  public boolean method_5624() {
    return sprinting;
  }

  public boolean method_24828() {
    return onGround;
  }

  public boolean method_5809() {
    return onFire;
  }

  public boolean method_5851() {
    return glowing;
  }

  public boolean method_5681() {
    return swimming;
  }

  public boolean method_5765() {
    return riding;
  }

  public int method_5669() {
    return air;
  }

  public int method_5748() {
    return 300;
  }

  public int method_32312() {
    return frozen;
  }
}
