/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** An entity kind with its box size. */
public record class_1299(String id, float width, float height) {
  public class_1299(String id, float width, float height) {
    this.id = id;
    this.width = width;
    this.height = height;
    class_7923.field_41177.register("minecraft:" + id, this);
  }
}
