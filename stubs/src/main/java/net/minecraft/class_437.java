/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A screen: drawn after the HUD, given the mouse and keys. */
public class class_437 {
  public int field_22789, field_22790;

  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
  }

  public boolean method_25402(double mouseX, double mouseY, int button) {
    return false;
  }

  public boolean method_25404(class_11908 input) {
    return false;
  }

  public boolean method_25400(char chr, int modifiers) {
    return false;
  }

  public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
    return false;
  }

  public void method_25419() {
    class_310.method_1551().method_1507(null);
  }
}
