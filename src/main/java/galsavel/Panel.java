package galsavel;

import java.util.Locale;

import net.minecraft.class_11908;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/* The settings screen: the module dashboard, or one module's settings page. */
public class Panel extends class_437 {
    static final String[] tabs = Dashboard.sections;
    static final String[] names = new String[Prefs.N], hints = new String[Prefs.N];
    static final int[] group = new int[Prefs.N];
    static int tab, page;

    String query = "";
    final Settings settings = new Settings();
    boolean right;

    static void set(int from, int kind, String... rows) {
        for (int i = 0; i < rows.length; i++) {
            String[] parts = rows[i].split("~");
            names[from + i] = parts[0];
            hints[from + i] = parts[1];
            group[from + i] = kind;
        }
    }

    static String title(String id) {
        String[] words = id.split("_");
        StringBuilder out = new StringBuilder();
        for (String word : words) out.append(out.length() > 0 ? " " : "").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        return out.toString();
    }

    static {
        set(0, 3, "Suspicious Chunks~Scores chunks by storage|and work blocks");
        set(1, 1, "Chest ESP~Outlines chests, barrels|and storage vehicles", "Player Marks~Labels other players", "Tracers~Lines from the crosshair|to every mark");
        set(4, 2, "Freecam~Fly the camera freely|while the player stays", "Full Bright~Lights the world fully", "No Fog~Removes distance fog", "Zoom~Hold C to zoom in");
        set(8, 5, "HUD Overlay~Client card and lists|Settings: client theme");
        set(9, 3, "Base Finder~Clusters of storage|with work or machines", "Stash Finder~Many boxes or shulkers|in one place", "Automation Finder~Groups of hoppers,|droppers and crafters");
        set(12, 4, "Spawner Watch~Marks mob spawners", "Trial Spawner Watch~Marks trial spawners", "Vault Watch~Marks vaults", "Bed Watch~Marks beds", "Sign Watch~Marks signs", "Beacon Watch~Marks beacons", "Enchanting Watch~Marks enchanting tables", "Portal Watch~Marks end portals|and gateways", "Banner Watch~Marks banners", "Beehive Watch~Marks beehives and nests", "Sculk Watch~Marks sculk sensors|and shriekers", "Brushable Watch~Marks suspicious sand|and gravel");
        set(24, 5, "Coordinates~XYZ line", "Chunk~Chunk coordinates", "Chunk Local~Position inside the chunk", "Facing~Facing direction", "FPS~Frames per second", "Ping~Latency to the server", "Speed~Horizontal speed", "Time~Time of day", "Session~Minutes played", "Free Slots~Empty inventory slots", "Durability~Uses left on the held item", "Health and Food~Health and hunger");
        set(36, 6, "Low Health~Warns at 8 health or less", "Low Hunger~Warns at 6 food or less", "Tool Breaking~Warns when the held tool|is nearly broken", "Inventory Full~Warns when no slot is free", "Low Air~Warns when air runs low", "On Fire~Warns while burning");
        set(42, 1, "Chest Labels~Names and distances|on storage marks", "Thick Lines~Wider outlines and tracers", "Player Boxes~Outlines around players");
        set(45, 5, "Crosshair Dot~Dot at the screen centre", "Player Count~Loaded players", "Camera Coordinates~Freecam position");
        set(48, 1, "Block ESP~Outlines chosen blocks|Settings: pick blocks");
        set(49, 5, "Level~Experience level", "Rotation~Yaw and pitch", "Movement~Sneaking, sprinting|or airborne", "Main Hand~Main hand count", "Offhand~Offhand count", "Air~Seconds of air", "Vertical Speed~Climb or fall speed", "Local Clock~Your computer's clock", "Day~Day number", "Origin Distance~Distance from 0, 0", "Camera Distance~Freecam distance|from the player");
        set(60, 2, "Orbit Camera~Third person camera|turned by the mouse", "Wide FOV~Field of view of|at least 105");
        set(62, 4, "Bell Watch~Marks bells", "Skull Watch~Marks mob heads", "Comparator Watch~Marks comparators", "Daylight Watch~Marks daylight detectors", "Piston Watch~Marks moving pistons", "Catalyst Watch~Marks sculk catalysts", "Creaking Watch~Marks creaking hearts", "Shelf Watch~Marks shelves");
        set(70, 1, "Item Watch~Marks dropped items", "XP Watch~Marks experience orbs", "Hostile Watch~Marks hostile mobs", "Animal Watch~Marks animals", "Villager Watch~Marks villagers", "Minecart Watch~Marks minecarts", "Boat Watch~Marks boats", "Frame Watch~Marks item frames", "Armor Stand Watch~Marks armor stands", "TNT Watch~Marks primed TNT");
        set(80, 5, "Armor~Armor points", "Absorption~Absorption hearts", "Saturation~Food saturation", "Weather~Rain and thunder", "Gear~Armor durability|in percent", "Nearest Player~Distance to the|nearest player", "Entity Count~Loaded entities", "Block Hits~Block ESP matches", "Enabled Count~Modules turned on", "Offhand Durability~Uses left on|the offhand item");
        set(90, 6, "Armor Breaking~Warns under 15%", "Freezing~Warns in powder snow", "Glowing~Warns while glowing", "Thunderstorm~Warns in a thunderstorm", "Player Nearby~Warns within 32 blocks", "Elytra Low~Warns when the elytra|is nearly broken");
        set(96, 2, "Return Point~Marks where it|was turned on", "Breadcrumbs~Trail of your path", "Compass~Heading strip", "Radar~Nearby players|on a small map");
        set(100, 3, "Chest Room~12 or more boxes", "Sorter~Hoppers, comparators|and boxes", "Smelter~Furnaces fed by hoppers", "Trading Hall~Villagers and lecterns", "Brewery~Brewing stands|and boxes", "Enchanting Room~Table, boxes|and an ender chest", "Shulker Wall~4 or more shulkers", "Workshop~Crafters and boxes", "Camp~Bed, storage and|a furnace underground", "Farm~Many hoppers|and boxes");
        for (int i = 0; i < 30; i++) {
            String first = Catalog.blocks[i].split(" ")[0];
            set(110 + i, 1, title(first) + " ESP~Outlines " + Catalog.blocks[i].replace(' ', ',').replace('_', ' ').replace(",", ", ") + "|" + Blocks.tones[i % 5] + " outline");
        }
        for (int i = 0; i < 20; i++) set(140 + i, 1, title(Catalog.entities[i].split(" ")[0]) + " ESP~Marks " + Catalog.entities[i].replace(' ', ',').replace('_', ' ').replace(",", ", "));
        for (int i = 0; i < 15; i++) set(160 + i, 5, title(Catalog.items[i].split(" ")[0]) + " Count~Counts " + title(Catalog.items[i].split(" ")[0]).toLowerCase(Locale.ROOT) + "|in your inventory");
        set(175, 5, "Distance~Blocks walked", "Climbed~Blocks climbed", "Descended~Blocks descended", "Top Speed~Fastest speed", "Sprint Timer~Time sprinting", "Sneak Timer~Time sneaking", "Swim Timer~Time swimming", "Glide Timer~Time gliding", "Ride Timer~Time riding", "Airborne Timer~Time off the ground", "Damage Taken~Health lost", "Healed~Health gained", "Highest Y~Highest height", "Lowest Y~Lowest height", "Session Timer~Time in this world");
        set(190, 6, "Low Rockets~Under 8 rockets|while gliding", "No Totems~No totem carried", "Low Pearls~Under 4 pearls", "Low Torches~Under 8 torches", "Empty Offhand~Nothing in the offhand", "Low Space~3 or fewer free slots", "Helmet Low~Helmet under 10%", "Boots Low~Boots under 10%", "High Ping~Ping over 150 ms", "Low FPS~Under 40 frames");
        set(200, 7, "Crystal Macro~Places and breaks|end crystals", "Anchor Macro~Places, charges and|sets off anchors", "Auto Totem~Refills the offhand|with a totem", "Sword Swap~Takes a sword|before attacking", "Axe Swap~Takes an axe against|a blocking player", "Cooldown Guard~Holds attacks until|the sword is ready", "Crystal Marks~Labels end crystals", "Anchor ESP~Outlines respawn anchors", "Target Info~Name, health and|distance of the target", "Cooldown Bar~Attack cooldown bar");
        set(210, 7, "Crystal Count~End crystals carried", "Anchor Count~Respawn anchors carried", "Glowstone Count~Glowstone carried", "XP Bottle Count~Bottles carried", "Obsidian Count~Obsidian carried", "Offhand Totem~Warns without|an offhand totem", "Sword Durability~Sword uses left|in percent", "Crystal Nearby~Warns near|an end crystal");
    }

    static boolean match(String query, int section, int setting) {
        return (section == 0 || group[setting] == section) && names[setting].toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    static void box(class_332 ctx, int x, int y, int w, int h, int radius, int color) {
        radius = Math.max(0, Math.min(radius, Math.min(w, h) / 2));
        ctx.method_25294(x, y + radius, x + w, y + h - radius, color);
        for (int row = 0; row < radius; row++) {
            // inset of each corner row from a circle of the given radius
            double d = radius - row - 0.5;
            int inset = (int) Math.round(radius - Math.sqrt(radius * radius - d * d));
            ctx.method_25294(x + inset, y + row, x + w - inset, y + row + 1, color);
            ctx.method_25294(x + inset, y + h - row - 1, x + w - inset, y + h - row, color);
        }
    }

    int pageWidth() {
        return settings.module < 0 ? 772 : 644;
    }

    int pageHeight() {
        return settings.module < 0 ? 414 : 334;
    }

    float scale() {
        return Math.min(1, Math.min((field_22789 - 8) / (float) pageWidth(), (field_22790 - 8) / (float) pageHeight()));
    }

    void run(class_332 ctx, double mouseX, double mouseY, boolean click) {
        float scale = scale();
        float left = (field_22789 - pageWidth() * scale) / 2, top = (field_22790 - pageHeight() * scale) / 2;
        double x = (mouseX - left) / scale, y = (mouseY - top) / scale;
        if (click) {
            if (settings.module < 0) Dashboard.view(this, ctx, x, y, true);
            else settings.layout(ctx, x, y, true);
            return;
        }
        var pose = ctx.method_51448();
        pose.pushMatrix();
        pose.translate(left, top);
        pose.scale(scale, scale);
        if (settings.module < 0) Dashboard.view(this, ctx, x, y, false);
        else settings.layout(ctx, x, y, false);
        pose.popMatrix();
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        field_22789 = ctx.method_51421();
        field_22790 = ctx.method_51443();
        run(ctx, mouseX, mouseY, false);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        right = button == 1;
        run(null, mouseX, mouseY, true);
        right = false;
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        int key = input.comp_4795();
        if (settings.module >= 0) return settings.key(key);
        if (key == GLFW.GLFW_KEY_BACKSPACE && !query.isEmpty()) {
            query = query.substring(0, query.length() - 1);
            page = 0;
        } else if (key == GLFW.GLFW_KEY_ESCAPE) {
            if (query.isEmpty()) method_25419();
            query = "";
        }
        return true;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (settings.module >= 0) {
            settings.type(String.valueOf(chr));
        } else if (chr >= ' ' && query.length() < 40) {
            query += chr;
            page = 0;
        }
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
        if (settings.module < 0 && vertical != 0) Dashboard.turn(query, vertical > 0 ? -1 : 1);
        return true;
    }
}
