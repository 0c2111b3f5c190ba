/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.io.File;

/** The client: world, player, screen, options, renderers, and the tick and input entry points. */
public class class_310 {
  private static class_310 instance;
  public class_746 field_1724;
  public class_638 field_1687;
  public class_437 field_1755;
  public final class_315 field_1690 = new class_315();
  public final File field_1697;
  public final class_327 field_1772 = new class_327();
  public final class_757 field_1773 = new class_757();
  public class_636 field_1761;
  public class_1297 field_1692;
  public class_239 field_1765;
  public final class_309 keyboard = new class_309();
  public final class_329 hud = new class_329();
  public final class_765 lightmap = new class_765();
  public final class_758 fog = new class_758();
  public final class_761 worldRenderer = new class_761();
  public class_1041 window;
  public boolean focused = true, paused, screenshot;
  public int fps;

  public class_310(File runDirectory) {
    field_1697 = runDirectory;
    instance = this;
  }

  public static class_310 method_1551() {
    return instance;
  }

  public boolean method_1569() {
    return focused;
  }

  public boolean method_1493() {
    return paused;
  }

  public class_1041 method_22683() {
    return window;
  }

  public int method_47599() {
    return fps;
  }

  public void method_1507(class_437 screen) {
    field_1755 = screen;
  }

  /** Uses the held item on the targeted block. */
  public void method_1583() {
    if (field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
      field_1761.method_2896(field_1724, class_1268.field_5808, hit);
    }
  }

  /** Attacks the targeted entity; false when nothing was attacked. */
  public boolean method_1536() {
    if (field_1765 instanceof class_3966 hit) {
      field_1761.method_2918(field_1724, hit.method_17782());
      return true;
    }
    field_1724.method_6104(class_1268.field_5808);
    return false;
  }

  /** One game tick: input, player movement. */
  public void method_1574() {
    var player = field_1724;
    if (player == null) return;
    player.lastX = player.x;
    player.lastY = player.y;
    player.lastZ = player.z;
    player.lastAttack++;
    if (field_1755 == null) player.field_3913.method_3129();
    else { // an open screen holds no movement keys
      player.field_3913.field_54155 = class_10185.field_54098;
      player.field_3913.field_55868 = class_241.field_1340;
    }
    var move = player.field_3913.method_3128();
    var input = player.field_3913.field_54155;
    double yaw = Math.toRadians(player.yaw), speed = input.sprint() ? 0.28 : 0.21;
    double dx = (move.x() * Math.cos(yaw) - move.y() * Math.sin(yaw)) * speed;
    double dz = (move.y() * Math.cos(yaw) + move.x() * Math.sin(yaw)) * speed;
    double dy = (input.jump() ? 0.2 : 0) - (input.sneak() ? 0.2 : 0);
    player.sneaking = input.sneak();
    player.sprinting = input.sprint() && move.y() > 0;
    player.x += dx;
    player.y += dy;
    player.z += dz;
    player.velocity = new class_243(dx, dy, dz);
    field_1687.time++;
  }
}
