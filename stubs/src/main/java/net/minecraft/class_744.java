/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** Player input: the keys held and the move vector. */
public class class_744 {
  public class_10185 field_54155 = class_10185.field_54098;
  protected class_241 field_55868 = class_241.field_1340;

  public class_241 method_3128() {
    return field_55868;
  }

  public void method_3129() {
  }
}
