/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Game options. */
public class class_315 {
  public final class_304 field_1904 = new class_304();
  private final class_7172<Integer> viewDistance = new class_7172<>(8);
  private class_5498 perspective = class_5498.field_26664;

  public class_7172<Integer> method_42503() {
    return viewDistance;
  }

  public class_5498 method_31044() {
    return perspective;
  }

  public void method_31043(class_5498 perspective) {
    this.perspective = perspective;
  }
}
