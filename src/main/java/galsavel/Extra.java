/*
 * Labels block entity objects by type, picks a color for each label, gives some types a small
 * integer code, and draws a column of status lines at the screen's right edge. Each lookup tests
 * instanceof in a fixed order, so the first match wins. hud reads the local player once, works out
 * shared values such as position, health, hunger, air, free slots and held-item durability, then
 * builds one line for each enabled id. It hands ids 160 and up to Expansion.info and ids 80 to 159
 * to More.info. Lines stack downward and wrap into further columns to the left.
 */
package galsavel;

import java.time.LocalTime;

import net.minecraft.class_10323;
import net.minecraft.class_11595;
import net.minecraft.class_11597;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2573;
import net.minecraft.class_2580;
import net.minecraft.class_2587;
import net.minecraft.class_2589;
import net.minecraft.class_2595;
import net.minecraft.class_2599;
import net.minecraft.class_2601;
import net.minecraft.class_2603;
import net.minecraft.class_2605;
import net.minecraft.class_2608;
import net.minecraft.class_2609;
import net.minecraft.class_2611;
import net.minecraft.class_2614;
import net.minecraft.class_2619;
import net.minecraft.class_2625;
import net.minecraft.class_2627;
import net.minecraft.class_2631;
import net.minecraft.class_2636;
import net.minecraft.class_2640;
import net.minecraft.class_2643;
import net.minecraft.class_2646;
import net.minecraft.class_2669;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3719;
import net.minecraft.class_3720;
import net.minecraft.class_3721;
import net.minecraft.class_3722;
import net.minecraft.class_3723;
import net.minecraft.class_3924;
import net.minecraft.class_4482;
import net.minecraft.class_5704;
import net.minecraft.class_640;
import net.minecraft.class_7132;
import net.minecraft.class_7133;
import net.minecraft.class_746;
import net.minecraft.class_7716;
import net.minecraft.class_8172;
import net.minecraft.class_8174;
import net.minecraft.class_8887;
import net.minecraft.class_8961;
import net.minecraft.class_9199;

final class Extra {
  /**
   * Returns null when no test matches; "Container" comes last as a catch-all for class_1263, so it
   * applies only when none of the more specific types matched.
   */
  static String storage(Object entity) {
    if (entity instanceof class_2646) return "Trapped chest";
    if (entity instanceof class_2595) return "Chest";
    if (entity instanceof class_3719) return "Barrel";
    if (entity instanceof class_2627) return "Shulker";
    if (entity instanceof class_2611) return "Ender chest";
    if (entity instanceof class_2614) return "Hopper";
    if (entity instanceof class_8887) return "Crafter";
    if (entity instanceof class_2608) return "Dropper";
    if (entity instanceof class_2601) return "Dispenser";
    if (entity instanceof class_3720) return "Blast furnace";
    if (entity instanceof class_3723) return "Smoker";
    if (entity instanceof class_2609) return "Furnace";
    if (entity instanceof class_2589) return "Brewing stand";
    if (entity instanceof class_8172) return "Decorated pot";
    if (entity instanceof class_7716) return "Bookshelf";
    if (entity instanceof class_11597) return "Shelf";
    if (entity instanceof class_3722) return "Lectern";
    if (entity instanceof class_2619) return "Jukebox";
    if (entity instanceof class_3924) return "Campfire";
    if (entity instanceof class_1263) return "Container";
    return null;
  }

  /**
   * Expects a label from storage; name must not be null, because a switch on a null String throws
   * NullPointerException. "Chest", "Container" and every other unlisted label take the default
   * color.
   */
  static int color(String name) {
    return switch (name) {
      case "Trapped chest" -> 0xffff5757;
      case "Ender chest" -> 0xff52f3d9;
      case "Shulker" -> 0xffff82ef;
      case "Barrel" -> 0xffffac58;
      case "Furnace", "Blast furnace", "Smoker", "Brewing stand" -> 0xffff8269;
      case "Hopper", "Dispenser", "Dropper", "Crafter" -> 0xff97bcff;
      default -> 0xffffdf7b;
    };
  }

  /**
   * Returns codes 62 to 69 or 12 to 23, and -1 when nothing matches; codes 19 and 22 each cover
   * two types.
   */
  static int kind(Object entity) {
    if (entity instanceof class_3721) return 62;
    if (entity instanceof class_2631) return 63;
    if (entity instanceof class_2599) return 64;
    if (entity instanceof class_2603) return 65;
    if (entity instanceof class_2669) return 66;
    if (entity instanceof class_7132) return 67;
    if (entity instanceof class_10323) return 68;
    if (entity instanceof class_11595) return 69;
    if (entity instanceof class_2636) return 12;
    if (entity instanceof class_8961) return 13;
    if (entity instanceof class_9199) return 14;
    if (entity instanceof class_2587) return 15;
    if (entity instanceof class_2625) return 16;
    if (entity instanceof class_2580) return 17;
    if (entity instanceof class_2605) return 18;
    if (entity instanceof class_2643 || entity instanceof class_2640) return 19;
    if (entity instanceof class_2573) return 20;
    if (entity instanceof class_4482) return 21;
    if (entity instanceof class_5704 || entity instanceof class_7133) return 22;
    if (entity instanceof class_8174) return 23;
    return -1;
  }

  /**
   * Set once when the class initializes; the session line measures elapsed minutes from it.
   */
  static long started = System.nanoTime();

  /**
   * Reads client.field_1724 without a null check, so it must only be called while that player is
   * present.
   */
  static void hud(class_332 context, class_310 client, int width, int height) {
    class_746 player = client.field_1724;
    class_1799 hand = player.method_6047();
    int x = (int) Math.floor(player.method_23317());
    int y = (int) Math.floor(player.method_23318());
    int z = (int) Math.floor(player.method_23321());
    int health = (int) Math.ceil(player.method_6032());
    int food = player.method_7344().method_7586();
    int air = player.method_5669();
    int freeSlots = 0;
    if (V.on[33] || V.on[39])
      for (class_1799 stack : player.method_31548().method_67533())
        if (stack.method_7960()) freeSlots++;
    int durabilityLeft = hand.method_7936() - hand.method_7919();
    int top = 5;
    int column = 0;
    for (int id = 24; id < 200; id++) {
      // Lets through only ids 24 to 41, 49 to 59, 80 to 95 and 160 to 199; for example, 45 and 120
      // are skipped.
      if (id > 41 && !(id >= 49 && id <= 59) && !(id >= 80 && id <= 95) && id < 160) continue;
      if (!V.on[id]) continue;
      String line;
      if (id >= 160) line = Expansion.info(id, player, client);
      else if (id >= 80) line = More.info(id, player);
      else line = switch (id) {
        case 24 -> "XYZ " + x + " " + y + " " + z;
        // Shifting right by 4 is floor division by 16, so x = -1 gives chunk -1, not 0.
        case 25 -> "Chunk " + (x >> 4) + " " + (z >> 4);
        // Masking with 15 always gives 0 to 15, even for negatives: x = -1 gives 15.
        case 26 -> "Local " + (x & 15) + " " + (z & 15);
        case 27 -> "Facing " + player.method_5735().toString();
        case 28 -> client.method_47599() + " FPS";
        case 29 -> {
          class_640 entry = player.field_3944.method_2871(player.method_7334().id());
          yield entry == null ? "Ping --" : entry.method_2959() + " ms";
        }
        case 30 -> {
          class_243 velocity = player.method_18798();
          // Scales the horizontal speed by 20 and keeps one decimal: a horizontal magnitude of 0.2
          // gives round(40) / 10.0 = 4.0.
          yield Math.round(Math.hypot(velocity.field_1352, velocity.field_1350) * 200) / 10.0 + " m/s";
        }
        case 31 -> {
          // Shifts the value by 6000 and wraps it into 0 to 23999; each 1000 units is an hour and
          // the remainder maps to minutes. A zero is padded below 167 because 167 * 60 / 1000 =
          // 10. Example: 0 gives clock 6000, shown as "Time 6:00"; a clock of 6500 gives "6:30".
          long clock = Math.floorMod(V.level.method_8532() + 6000, 24000);
          yield "Time " + clock / 1000 + ":" + (clock % 1000 < 167 ? "0" : "") + clock % 1000 * 60 / 1000;
        }
        // 60,000,000,000 ns is one minute; integer division drops partial minutes.
        case 32 -> "Session " + (System.nanoTime() - started) / 60000000000L + " min";
        case 33 -> freeSlots + " free slots";
        // A null line is skipped entirely, so conditional lines take no space when their condition
        // fails.
        case 34 -> hand.method_7963() ? durabilityLeft + " / " + hand.method_7936() + " uses" : null;
        case 35 -> health + " HP   " + food + " food";
        case 36 -> health <= 8 ? "Low health" : null;
        case 37 -> food <= 6 ? "Low hunger" : null;
        // Warns at the larger of 5 uses or a tenth of the maximum: a maximum of 250 warns at 25 or
        // fewer, and a maximum of 32 warns at 5 or fewer.
        case 38 -> hand.method_7963() && durabilityLeft <= Math.max(5, hand.method_7936() / 10) ? "Tool breaking" : null;
        case 39 -> freeSlots == 0 ? "Inventory full" : null;
        case 40 -> air < player.method_5748() / 3 ? "Low air" : null;
        case 49 -> "Level " + player.field_7520;
        // Java's % keeps the sign, so a yaw of -450 shows as -90.
        case 50 -> "Yaw " + Math.round(player.method_36454() % 360) + " Pitch " + Math.round(player.method_36455());
        case 51 -> player.method_5715()
            ? "Sneaking"
            : player.method_5624() ? "Sprinting" : player.method_24828() ? "Grounded" : "Airborne";
        case 52 -> "Main hand x" + hand.method_7947();
        case 53 -> "Offhand x" + player.method_6079().method_7947();
        // Divides by 20, rounds, and clamps negatives to 0 seconds.
        case 54 -> "Air " + Math.max(0, Math.round(player.method_5669() / 20F)) + "s";
        case 55 -> "Vertical " + Math.round(player.method_18798().field_1351 * 200) / 10.0 + " m/s";
        case 56 -> "Local " + LocalTime.now().withNano(0).toString();
        // floorDiv sends negative values into negative day numbers instead of rounding them toward
        // 0.
        case 57 -> "Day " + Math.floorDiv(V.level.method_8532(), 24000L);
        case 58 -> "Origin " + (long) Math.hypot(x, z) + "m";
        // Nested hypot gives the full 3D distance between V.flight and the player's position.
        case 59 -> V.on[4] && V.ready
            ? "Camera " + (int) Math.hypot(
                Math.hypot(V.flight.x - player.method_23317(), V.flight.z - player.method_23321()),
                V.flight.y - player.method_23320()) + "m"
            : null;
        // Only id 41 reaches the default, since every other id that gets here has its own case.
        default -> player.method_5809() ? "On fire" : null;
      };
      if (line == null) continue;
      // Wrap into a new column before reaching the bottom of the screen
      if (top + 12 >= height - 40) {
        column++;
        top = 5;
      }
      // Right-aligns the text 6 px inside the column, and each column sits 110 px further left.
      int left = width - column * 110 - client.field_1772.method_1727(line) - 6;
      // Pads the background 3 px left of the text and 2 px above it.
      context.method_25294(left - 3, top - 2, width - 3 - column * 110, top + 9, 0xb51b1019);
      // Ids 36 to 41, 90 to 95 and 190 and up are drawn in the warning color.
      boolean warning = id >= 36 && id <= 41 || id >= 90 && id <= 95 || id >= 190;
      V.text(context, line, left, top, warning ? 0xffff758b : V.cream);
      top += 12;
    }
    // Fills a 3x3 pixel square at the screen center.
    if (V.on[45]) context.method_25294(width / 2 - 1, height / 2 - 1, width / 2 + 2, height / 2 + 2, V.pink);
    // Subtracts one and clamps at zero, so an empty list still shows 0.
    if (V.on[46])
      V.text(context, "Players loaded: " + Math.max(0, V.level.method_18456().size() - 1), 6, height - 28, V.cream);
    // Casting to int truncates toward zero, so -0.5 shows as 0.
    if (V.on[47] && V.on[4] && V.ready)
      V.text(context,
          "Camera " + (int) V.flight.x + " " + (int) V.flight.y + " " + (int) V.flight.z,
          6,
          height - 16,
          V.pink);
  }
}
