/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** An option value. */
public class class_7172<T> {
  private T value;

  public class_7172(T value) {
    this.value = value;
  }

  public T method_41753() {
    return value;
  }
}
