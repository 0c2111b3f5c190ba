package galsavel;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1511;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4969;
import net.minecraft.class_638;
import net.minecraft.class_6862;
import net.minecraft.class_746;

public final class Pvp {

    static int phase;
    static int waitTicks;
    static int timeout;
    static int original;
    static int activeSlot;
    static int refill;
    static boolean latch;

    // macro phases; 0 means idle
    static final int BREAK = 1, CHARGE = 2, ACTIVATE = 3, REPEAT = 4, ARMED = 5, CLEAR = 6, NEXT = 7;
    static String status = "";
    static int statusTicks;
    static class_2338 target;

    static void say(String message) {
        status = message;
        statusTicks = 25;
    }

    static boolean crystalPhase() {
        return phase == BREAK || phase == REPEAT;
    }

    static void schedule(int next, int delay) {
        phase = next;
        waitTicks = delay;
        timeout = 40;
    }

    static void reset() {
        phase = 0;
        waitTicks = 0;
        timeout = 0;
        statusTicks = 0;
        refill = 0;
        latch = false;
        target = null;
    }

    static boolean allowed(class_310 client) {
        class_746 player = client.field_1724;
        return player != null
                && client.field_1687 != null
                && client.field_1761 != null
                && client.field_1755 == null
                && client.method_1569()
                && !client.method_1493()
                && player.method_5805()
                && !player.method_7325()
                && !V.on[4]
                && !V.on[60]
                && player.field_7512 == player.field_7498;
    }

    static int find(class_746 player, class_1792 item, int limit) {
        for (int slot = 0; slot < limit; ++slot) {
            if (player.method_31548().method_5438(slot).method_31574(item)) return slot;
        }
        return -1;
    }

    static boolean interact(class_310 client, class_3965 result) {
        class_746 player = client.field_1724;
        if (!player.method_56093(result.method_17777(), 0.0D)) return false;
        boolean accepted = client.field_1761.method_2896(player, class_1268.field_5808, result).method_23665();
        if (accepted) player.method_6104(class_1268.field_5808);
        return accepted;
    }

    static void finish(class_746 player) {
        if (phase != 0 && player.method_31548().method_67532() == activeSlot) {
            player.method_31548().method_61496(original);
        }
        phase = 0;
        target = null;
    }

    public static boolean use() {
        if (!V.on[200] && !V.on[201]) return false;
        class_310 client = class_310.method_1551();
        if (!allowed(client)) return false;
        if (latch || phase != 0) return true;
        if (!(client.field_1765 instanceof class_3965 result)
                || result.method_17783() != class_239.class_240.field_1332) return false;
        class_746 player = client.field_1724;
        class_1799 item = player.method_6047();
        class_638 level = client.field_1687;
        class_2338 block = result.method_17777();
        class_2248 material = level.method_8320(block).method_26204();
        boolean crystal = V.on[200] && item.method_31574(class_1802.field_8301)
                && (material == class_2246.field_10540 || material == class_2246.field_9987);
        boolean anchor = V.on[201] && item.method_31574(class_1802.field_23141)
                && level.method_27983() != class_1937.field_25180;
        if (!crystal && !anchor) return false;
        latch = true;
        activeSlot = player.method_31548().method_67532();
        original = activeSlot;
        target = crystal ? block.method_10084() : block;
        if (crystal) {
            if (interact(client, result)) schedule(BREAK, Prefs.crystalWait);
            else schedule(REPEAT, Prefs.repeatWait);
            return true;
        }
        boolean full = material == class_2246.field_23152
                && level.method_8320(block).method_11654(class_4969.field_23153) > 0;
        if (player.method_5715()) {
            say("Anchor: release sneak"); return true;
        }
        if (player.method_6079().method_31574(class_1802.field_8801)) {
            say("Anchor: move offhand glowstone"); return true;
        }
        if (!full && find(player, class_1802.field_8801, 9) < 0) {
            say("Anchor: need hotbar glowstone"); return true;
        }
        // a new anchor goes on the clicked face unless the clicked block can be replaced
        if (material != class_2246.field_23152 && !level.method_8320(block).method_45474()) {
            target = block.method_10093(result.method_17780());
        }
        if (material != class_2246.field_23152 && !interact(client, result)) {
            say("Anchor: placement failed"); return true;
        }
        schedule(full ? ACTIVATE : CHARGE, full ? Prefs.chargeWait : Prefs.anchorWait); return true;
    }

    public static boolean attack() {
        if (!V.on[203] && !V.on[204] && !V.on[205]) return false;
        class_310 client = class_310.method_1551();
        if (!allowed(client) || phase != 0
                || !(client.field_1765 instanceof class_3966 result)
                || !(result.method_17782() instanceof class_1657 target)) return false;
        class_746 player = client.field_1724;
        boolean blocking = V.on[204] && target.method_6039();
        if (blocking || V.on[203]) {
            class_6862<class_1792> tag = blocking ? class_3489.field_42612 : class_3489.field_42611;
            if (!player.method_6047().method_31573(tag)) {
                for (int slot = 0; slot < 9; ++slot) {
                    if (player.method_31548().method_5438(slot).method_31573(tag)) {
                        player.method_31548().method_61496(slot);
                        break;
                    }
                }
            }
        }
        return V.on[205] && player.method_6047().method_31573(class_3489.field_42611)
                && player.method_7261(0.0F) < 0.99F;
    }

    static void tick(class_310 client, class_746 player) {
        if (statusTicks > 0) --statusTicks;
        boolean using = client.field_1690.field_1904.method_1434();
        if (!using) {
            latch = false;
            if (crystalPhase() || phase == CLEAR || phase == NEXT) {
                finish(player);
                statusTicks = 0;
            }
        }
        if (Expansion.any(210, 215)) {
            Arrays.fill(counts, 0);
            for (class_1799 stack : player.method_31548().method_67533()) count(stack);
            count(player.method_6079());
        }
        if (!allowed(client)) {
            finish(player);
            return;
        }
        if (refill > 0) --refill;
        if (V.on[202] && refill == 0 && !player.method_6115()
                && player.field_7512.method_34255().method_7960()) {
            class_1799 off = player.method_6079();
            if (!off.method_31574(class_1802.field_8288) && (off.method_7960() || Prefs.replaceHand)) {
                int slot = find(player, class_1802.field_8288, 36);
                if (slot >= 0) {
                    // swap the totem's slot with the offhand (button 40)
                    client.field_1761.method_2906(player.field_7512.field_7763,
                            slot < 9 ? 36 + slot : slot, 40, class_1713.field_7791, player);
                    refill = 6;
                }
            }
        }
        if (phase == 0) return;
        if (!V.on[crystalPhase() ? 200 : 201] || player.method_31548().method_67532() != activeSlot) {
            finish(player);
            return;
        }
        if (--timeout <= 0) {
            if (crystalPhase() && using) schedule(REPEAT, Prefs.repeatWait);
            else {
                say("Anchor: timed out");
                finish(player);
            }
            return;
        }
        if (--waitTicks > 0) return;

        if (phase == REPEAT) {
            if (!player.method_6047().method_31574(class_1802.field_8301)) {
                say("Crystal: stack empty");
                finish(player);
                return;
            }
            if (!(client.field_1765 instanceof class_3965 result)
                    || result.method_17783() != class_239.class_240.field_1332) return;
            class_2338 block = result.method_17777();
            class_2248 material = client.field_1687.method_8320(block).method_26204();
            if (material != class_2246.field_10540 && material != class_2246.field_9987) return;
            target = block.method_10084();
            if (interact(client, result)) schedule(BREAK, Prefs.crystalWait);
            else schedule(REPEAT, Prefs.repeatWait);
            return;
        }
        if (phase == BREAK) {
            if (client.field_1765 instanceof class_3966 result
                    && result.method_17782() instanceof class_1511 crystal) {
                // only break the crystal standing on the block it was placed on
                if (crystal.method_5805()
                        && player.method_56094(crystal, 0.0D)
                        && player.method_6057(crystal)
                        && Math.abs(crystal.method_23317() - target.method_10263() - 0.5D) < 0.51D
                        && Math.abs(crystal.method_23321() - target.method_10260() - 0.5D) < 0.51D
                        && Math.abs(crystal.method_23318() - target.method_10264()) < 0.51D) {
                    client.field_1761.method_2918(player, crystal);
                    player.method_6104(class_1268.field_5808);
                    schedule(REPEAT, Prefs.repeatWait);
                }
            } else if (client.field_1765 instanceof class_3965 wrong
                    && !wrong.method_17777().method_10084().equals(target)) {
                schedule(REPEAT, Prefs.repeatWait);
            }
            return;
        }
        if (phase == NEXT) {
            if (!player.method_6047().method_31574(class_1802.field_23141)) {
                say("Anchor: stack empty");
                finish(player);
                return;
            }
            if (!(client.field_1765 instanceof class_3965 result)
                    || result.method_17783() != class_239.class_240.field_1332) return;
            if (client.field_1687.method_8320(result.method_17777()).method_26204() == class_2246.field_23152) return;
            finish(player);
            latch = false;
            use();
            return;
        }
        if (phase == CLEAR) {
            if (client.field_1687.method_8320(target).method_26204() != class_2246.field_23152) {
                schedule(NEXT, Prefs.anchorWait);
            }
            return;
        }
        class_2680 state = client.field_1687.method_8320(target);
        if (!player.method_56093(target, 0.0D)
                || player.method_5715()
                || player.method_6079().method_31574(class_1802.field_8801)) {
            say("Anchor: cancelled");
            finish(player);
            return;
        }
        if (state.method_26204() != class_2246.field_23152) return;
        if (!(client.field_1765 instanceof class_3965 result)
                || result.method_17783() != class_239.class_240.field_1332
                || !target.equals(result.method_17777())) {
            if (timeout < 35 || phase != CHARGE) {
                say("Anchor: aim changed");
                finish(player);
            }
            return;
        }
        if (state.method_11654(class_4969.field_23153) == 0) {
            if (phase == ACTIVATE || phase == ARMED) return;
            int fuel = find(player, class_1802.field_8801, 9);
            if (fuel < 0) {
                say("Anchor: no glowstone");
                finish(player);
                return;
            }
            activeSlot = fuel;
            player.method_31548().method_61496(fuel);
            if (!interact(client, result)) {
                say("Anchor: charge failed");
                finish(player);
                return;
            }
            schedule(ACTIVATE, 1);
            return;
        }
        if (phase != ARMED) {
            activeSlot = original;
            player.method_31548().method_61496(original);
            schedule(ARMED, Prefs.chargeWait);
            return;
        }
        if (!player.method_6047().method_31574(class_1802.field_8801) && interact(client, result)) {
            if (using) {
                schedule(CLEAR, 1);
                return;
            }
            say("Anchor: activation sent");
        } else {
            say("Anchor: activation failed");
        }
        finish(player);
    }

    static int[] counts = new int[5];

    static void count(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8301)) counts[0] += stack.method_7947();
        if (stack.method_31574(class_1802.field_23141)) counts[1] += stack.method_7947();
        if (stack.method_31574(class_1802.field_8801)) counts[2] += stack.method_7947();
        if (stack.method_31574(class_1802.field_8287)) counts[3] += stack.method_7947();
        if (stack.method_31574(class_1802.field_8255)) counts[4] += stack.method_7947();
    }

    static void draw(class_310 client, class_332 graphics, List<V.Mark> marks, int width, int height) {
        class_746 player = client.field_1724;
        boolean nearCrystal = false;
        if (Prefs.macroStatus && (phase != 0 || statusTicks > 0)) {
            String label = switch (phase) {
                case BREAK -> "Crystal / break";
                case REPEAT -> "Crystal / place";
                case CHARGE -> "Anchor / charge";
                case ACTIVATE -> "Anchor / checking charge";
                case ARMED -> "Anchor / activate";
                case CLEAR -> "Anchor / confirming";
                case NEXT -> "Anchor / next";
                default -> status;
            };
            int w = client.field_1772.method_1727(label);
            Panel.box(graphics, (width - w) / 2 - 5, height / 2 + 35, w + 10, 16,
                    5, 0xda10111d);
            V.text(graphics, label, (width - w) / 2, height / 2 + 39, Style.light());
        }
        if (V.on[206] || V.on[217]) {
            for (class_1297 entity : V.level.method_18112()) {
                if (entity instanceof class_1511) {
                    if (V.on[206]) marks.add(new V.Mark(entity.method_23317(), entity.method_23318() + 1.0D,
                            entity.method_23321(), "Crystal", Dashboard.accent(206), 206));
                    nearCrystal |= player.method_5739(entity) <= 6.0F;
                }
            }
        }
        if (V.on[209]) {
            int x = width / 2 - 20, y = height / 2 + 12;
            graphics.method_25294(x, y, x + 40, y + 3, 0xbb141520);
            int filled = Math.round(40.0F * player.method_7261(0.0F));
            if (filled > 0) graphics.method_25294(x, y, x + filled, y + 3, Dashboard.accent(209));
        }
        if (V.on[208] && client.field_1765 instanceof class_3966 result
                && result.method_17782() instanceof class_1657 other) {
            String label = other.method_7334().name() + "  "
                    + Math.round(other.method_6032()) + " HP  "
                    + Math.round(player.method_5739(other) * 10.0F) / 10.0F + "m";
            V.text(graphics, label, (width - client.field_1772.method_1727(label)) / 2, height / 2 + 22,
                    Dashboard.accent(208));
        }
        int y = height - 43;
        for (int id = 210; id <= 217; ++id) {
            if (!V.on[id]) continue;
            String message = switch (id) {
                case 215 -> player.method_6079().method_31574(class_1802.field_8288)
                        ? null : "No offhand totem";
                case 216 -> player.method_6047().method_31573(class_3489.field_42611)
                        ? "Sword " + More.percent(player.method_6047()) + "%" : null;
                case 217 -> nearCrystal ? "Crystal nearby" : null;
                default -> Panel.names[id].replace(" Count", "") + " " + counts[id - 210];
            };
            if (message == null) continue;
            V.text(graphics, message, 6, y, id == 215 || id == 217
                            ? 0xffff867e : Dashboard.accent(id));
            y -= 11;
        }
    }
}
