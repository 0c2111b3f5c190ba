/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** An entity hit. */
public class class_3966 extends class_239 {
  private final class_1297 entity;

  public class_3966(class_1297 entity) {
    super(new class_243(entity.x, entity.y, entity.z));
    this.entity = entity;
  }

  public class_1297 method_17782() {
    return entity;
  }

  @Override
  public class_240 method_17783() {
    return class_240.field_1331;
  }
}
