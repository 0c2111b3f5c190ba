/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The interaction manager, doing the server's share on the local world. */
public class class_636 {
  private final class_310 client;

  public class_636(class_310 client) {
    this.client = client;
  }

  /** Places an end crystal on obsidian or bedrock, charges or sets off a respawn anchor, or places the held block. */
  public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
    var world = client.field_1687;
    var stack = player.method_6047();
    var pos = hit.method_17777();
    var state = world.method_8320(pos);
    var block = state.method_26204();
    if (stack.method_31574(class_1802.field_8301)) {
      var above = pos.method_10084();
      if (block != class_2246.field_10540 && block != class_2246.field_9987 || world.method_8320(above).method_26204() != class_2246.field_10124) return new class_1269(false);
      for (var entity : world.entities) if (entity instanceof class_1511 && class_2338.method_49638(new class_243(entity.x, entity.y, entity.z)).equals(above)) return new class_1269(false);
      var crystal = new class_1511(new class_1299("end_crystal", 2, 2));
      crystal.method_5814(above.method_10263() + 0.5, above.method_10264(), above.method_10260() + 0.5);
      world.entities.add(crystal);
      stack.method_7934(1);
      return new class_1269(true);
    }
    if (block == class_2246.field_23152) {
      int charges = state.method_11654(class_4969.field_23153);
      if (stack.method_31574(class_1802.field_8801) && charges < 4) {
        world.method_8501(pos, state.method_11657(class_4969.field_23153, charges + 1));
        stack.method_7934(1);
        return new class_1269(true);
      }
      if (charges > 0 && world.method_27983() != class_1937.field_25180) {
        world.method_8501(pos, class_2246.field_10124.method_9564());
        player.health = Math.max(0, player.health - 6);
        return new class_1269(true);
      }
      if (charges > 0) return new class_1269(false);
    }
    if (stack.method_7909().block == null) return new class_1269(false);
    var target = state.method_45474() ? pos : pos.method_10093(hit.method_17780());
    if (!world.method_8320(target).method_45474()) return new class_1269(false);
    world.method_8501(target, stack.method_7909().block.method_9564());
    stack.method_7934(1);
    return new class_1269(true);
  }

  /** Attacking an end crystal removes it; any other entity is hurt. */
  public void method_2918(class_746 player, class_1297 target) {
    if (target instanceof class_1511) target.removed = true;
    else if (target instanceof class_1657 other) other.health = Math.max(0, other.health - 7 * player.method_7261(0));
    client.field_1687.entities.removeIf(entity -> entity.removed);
    player.lastAttack = 0;
  }

  /** Button 40 swaps the clicked slot with the offhand. Slots 36-44 are the hotbar, 9-35 the rest. */
  public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
    var inventory = player.method_31548();
    int index = slot >= 36 ? slot - 36 : slot;
    if (action == class_1713.field_7791 && button == 40) {
      var held = inventory.method_5438(index);
      inventory.method_5447(index, inventory.method_5438(40));
      inventory.method_5447(40, held);
    }
  }
}
