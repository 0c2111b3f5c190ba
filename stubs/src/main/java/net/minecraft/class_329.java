/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The in-game HUD: the hotbar row and health. */
public class class_329 {
  public void method_1753(class_332 context, class_9779 tick) {
    var player = class_310.method_1551().field_1724;
    if (player == null) return;
    int w = context.method_51421(), h = context.method_51443(), left = w / 2 - 91;
    var inventory = player.method_31548();
    for (int i = 0; i < 9; i++) {
      context.method_25294(left + i * 20, h - 22, left + i * 20 + 20, h, i == inventory.method_67532() ? 0xC0FFFFFF : 0x80000000);
      var stack = inventory.method_5438(i);
      if (!stack.method_7960()) {
        var name = stack.method_7909().toString().substring(10);
        context.method_25303(class_310.method_1551().field_1772, name.substring(0, Math.min(3, name.length())), left + i * 20 + 1, h - 18, -1);
        context.method_25303(class_310.method_1551().field_1772, "" + stack.method_7947(), left + i * 20 + 2, h - 9, 0xFFFFFF55);
      }
    }
    context.method_25303(class_310.method_1551().field_1772, "HP " + (int) player.method_6032(), left, h - 34, 0xFFFF5555);
  }
}
