/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The keyboard handler: Esc closes a screen, 1-9 pick the hotbar slot, F2 saves a screenshot, other keys go to the screen. */
public class class_309 {
  public void method_1466(long window, int action, class_11908 input) {
    var mc = class_310.method_1551();
    if (action != 1 && action != 2) return;
    int key = input.comp_4795();
    if (key == 291 && action == 1) {
      mc.screenshot = true;
    } else if (mc.field_1755 != null) {
      if (!mc.field_1755.method_25404(input) && key == 256) mc.field_1755.method_25419();
    } else if (key >= 49 && key <= 57 && mc.field_1724 != null) {
      mc.field_1724.method_31548().method_61496(key - 49);
    }
  }
}
