/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The game renderer: its camera, the field of view and the crosshair target. */
public class class_757 {
  private final class_4184 camera = new class_4184();

  public class_4184 method_19418() {
    return camera;
  }

  public float method_3196(class_4184 camera, float delta, boolean changing) {
    return 70;
  }

  /** Aims the crosshair from the player's eye: the nearest entity within reach, else the block. */
  public void method_3190(float delta) {
    var mc = class_310.method_1551();
    var player = mc.field_1724;
    var eye = player.method_5836(delta);
    var look = class_243.method_1030(player.method_36455(), player.method_36454());
    var block = mc.field_1687.method_17742(new class_3959(eye, eye.method_1019(look.method_1021(player.method_55754())), class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
    double reach = block.method_17783() == class_239.class_240.field_1332 ? block.method_17784().method_1022(eye) : player.method_55754();
    mc.field_1692 = null;
    mc.field_1765 = block;
    for (var entity : mc.field_1687.method_18112()) {
      if (entity == player || !entity.method_5805()) continue;
      for (double t = 0; t <= reach; t += 0.1) {
        var at = eye.method_1019(look.method_1021(t));
        if (Math.abs(at.field_1352 - entity.x) < entity.method_17681() / 2 + 0.1 && Math.abs(at.field_1350 - entity.z) < entity.method_17681() / 2 + 0.1
            && at.field_1351 >= entity.y && at.field_1351 <= entity.y + entity.method_17682()) {
          reach = t;
          mc.field_1692 = entity;
          mc.field_1765 = new class_3966(entity);
          break;
        }
      }
    }
  }
}
