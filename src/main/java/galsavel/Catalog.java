package galsavel;

final class Catalog {
    static final String[] blocks = {
            "diamond_ore deepslate_diamond_ore", "ancient_debris", "emerald_ore deepslate_emerald_ore",
            "gold_ore deepslate_gold_ore nether_gold_ore", "iron_ore deepslate_iron_ore", "redstone_ore deepslate_redstone_ore",
            "lapis_ore deepslate_lapis_ore", "copper_ore deepslate_copper_ore", "coal_ore deepslate_coal_ore", "nether_quartz_ore",
            "budding_amethyst", "glowstone", "sea_lantern", "chorus_flower", "end_portal_frame",
            "nether_portal", "crying_obsidian", "respawn_anchor", "lodestone",
            "slime_block", "honey_block", "observer", "piston sticky_piston", "repeater",
            "powered_rail detector_rail activator_rail", "redstone_lamp", "anvil chipped_anvil damaged_anvil",
            "smithing_table", "grindstone", "stonecutter"
    };
    static final String[] entities = {"creeper", "witch", "enderman", "slime", "blaze", "guardian elder_guardian",
            "warden", "shulker", "breeze", "wither_skeleton", "iron_golem", "allay", "wandering_trader",
            "axolotl", "frog", "bee", "wolf", "cat", "horse skeleton_horse zombie_horse", "dolphin"};
    static final String[] items = {
            "ender_pearl", "firework_rocket", "totem_of_undying", "golden_apple enchanted_golden_apple",
            "torch soul_torch", "diamond", "emerald", "iron_ingot", "gold_ingot", "obsidian", "redstone", "bone",
            "oak_log spruce_log jungle_log birch_log acacia_log dark_oak_log cherry_log pale_oak_log mangrove_log",
            "water_bucket", "bucket"
    };
}
