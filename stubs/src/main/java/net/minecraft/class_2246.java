/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** The block kinds the mod and the stand-in world name. */
public final class class_2246 {
  public static final class_2248 field_10124 = add("air", new class_2248());
  public static final class_2248 field_10540 = add("obsidian", new class_2248());
  public static final class_2248 field_9987 = add("bedrock", new class_2248());
  public static final class_2248 field_23152 = add("respawn_anchor", new class_4969());
  public static final class_2248 field_10034 = add("chest", new class_2281());
  public static final class_2248 field_10380 = add("trapped_chest", new class_2281());

  static {
    for (var id : ("stone dirt grass_block glass oak_planks cobblestone barrel shulker_box ender_chest hopper crafter dropper dispenser"
        + " furnace blast_furnace smoker brewing_stand decorated_pot chiseled_bookshelf lectern jukebox campfire bell skeleton_skull"
        + " comparator daylight_detector moving_piston sculk_catalyst creaking_heart spawner trial_spawner vault red_bed oak_sign"
        + " beacon enchanting_table end_portal end_gateway white_banner beehive sculk_sensor sculk_shrieker suspicious_sand"
        + " oak_shelf water lava diamond_ore deepslate_diamond_ore ancient_debris emerald_ore deepslate_emerald_ore gold_ore"
        + " deepslate_gold_ore nether_gold_ore iron_ore deepslate_iron_ore redstone_ore deepslate_redstone_ore lapis_ore"
        + " deepslate_lapis_ore copper_ore deepslate_copper_ore coal_ore deepslate_coal_ore nether_quartz_ore budding_amethyst"
        + " glowstone sea_lantern chorus_flower end_portal_frame nether_portal crying_obsidian lodestone slime_block honey_block"
        + " observer piston sticky_piston repeater powered_rail detector_rail activator_rail redstone_lamp anvil chipped_anvil"
        + " damaged_anvil smithing_table grindstone stonecutter").split(" ")) {
      // Each of these is a bare block whose default state has no properties, whereas in the game
      // many, such as furnaces, pistons and water, have their own class and properties.
      add(id, new class_2248());
    }
  }

  static class_2248 add(String id, class_2248 block) {
    return class_7923.field_41175.register("minecraft:" + id, block);
  }
}
