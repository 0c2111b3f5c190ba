/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The items the mod and the stand-in world name. */
public final class class_1802 {
  public static final class_1792 field_8162 = add("air", null, 0);
  public static final class_1792 field_8301 = add("end_crystal", null, 0);
  public static final class_1792 field_23141 = add("respawn_anchor", class_2246.field_23152, 0);
  public static final class_1792 field_8801 = add("glowstone", class_7923.field_41175.method_63535(class_2960.method_60654("glowstone")), 0);
  public static final class_1792 field_8288 = add("totem_of_undying", null, 0);
  public static final class_1792 field_8287 = add("experience_bottle", null, 0);
  public static final class_1792 field_8255 = add("obsidian", class_2246.field_10540, 0);

  static {
    for (var id : ("ender_pearl firework_rocket golden_apple enchanted_golden_apple torch soul_torch diamond emerald iron_ingot"
        + " gold_ingot redstone bone oak_log spruce_log jungle_log birch_log acacia_log dark_oak_log cherry_log pale_oak_log"
        + " mangrove_log water_bucket bucket elytra").split(" ")) {
      // Torches and logs place no block here, unlike the game.
      add(id, null, id.equals("elytra") ? 432 : 0);
    }
    for (var tier : new String[] {"wooden", "stone", "iron", "diamond", "netherite"}) {
      int uses = switch (tier) { case "wooden" -> 59; case "stone" -> 131; case "iron" -> 250; case "diamond" -> 1561; default -> 2031; };
      class_3489.field_42611.values().add(add(tier + "_sword", null, uses));
      class_3489.field_42612.values().add(add(tier + "_axe", null, uses));
    }
    for (var piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) {
      // All four diamond pieces get 400 uses; the game's range from 363 (helmet) to 528
      // (chestplate).
      add("diamond_" + piece, null, 400);
    }
  }

  static class_1792 add(String id, class_2248 block, int durability) {
    return class_7923.field_41178.register("minecraft:" + id, new class_1792(block, durability));
  }
}
