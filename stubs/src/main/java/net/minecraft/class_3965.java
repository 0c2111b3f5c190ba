/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A block hit, or a miss. */
public class class_3965 extends class_239 {
  private final class_2350 side;
  private final class_2338 block;
  private final boolean missed;

  public class_3965(class_243 pos, class_2350 side, class_2338 block, boolean missed) {
    super(pos);
    this.side = side;
    this.block = block;
    this.missed = missed;
  }

  public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 block) {
    return new class_3965(pos, side, block, true);
  }

  public class_2338 method_17777() {
    return block;
  }

  public class_2350 method_17780() {
    return side;
  }

  @Override
  public class_240 method_17783() {
    return missed ? class_240.field_1333 : class_240.field_1332;
  }
}
