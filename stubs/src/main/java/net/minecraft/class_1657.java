/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** A player: profile, health, inventory, hunger, level, held items and attack cooldown. */
public class class_1657 extends class_1297 {
  public static final class_1299 TYPE = new class_1299("player", 0.6f, 1.8f);
  private final GameProfile profile;
  private final class_1661 inventory = new class_1661();
  private final class_1702 hunger = new class_1702();
  public final class_1703 field_7498 = new class_1703(0);
  public class_1703 field_7512 = field_7498;
  public int field_7520, lastAttack = 100;
  public float health = 20, absorption;
  public boolean blocking, gliding, usingItem, spectator;

  public class_1657(GameProfile profile) {
    super(TYPE);
    this.profile = profile;
  }

  public GameProfile method_7334() {
    return profile;
  }

  public class_1661 method_31548() {
    return inventory;
  }

  public class_1702 method_7344() {
    return hunger;
  }

  public class_1799 method_6047() {
    return inventory.method_5438(inventory.selected);
  }

  public class_1799 method_6079() {
    return inventory.offhand;
  }

  public class_1799 method_6118(class_1304 slot) {
    return inventory.armor.get(slot.ordinal());
  }

  public float method_6032() {
    return health;
  }

  public float method_6067() {
    return absorption;
  }

  /** Armour points: 3 for each worn piece. */
  public int method_6096() {
    return (int) inventory.armor.stream().filter(stack -> !stack.method_7960()).count() * 3;
  }

  public boolean method_6039() {
    return blocking;
  }

  public boolean method_6128() {
    return gliding;
  }

  public boolean method_6115() {
    return usingItem;
  }

  public boolean method_7325() {
    return spectator;
  }

  public void method_6104(class_1268 hand) {
    lastAttack = 0;
  }

  /** The attack cooldown, full after 12 ticks. */
  public float method_7261(float delta) {
    return Math.min(1, (lastAttack + delta) / 12f);
  }

  public double method_55754() {
    return 4.5;
  }

  public boolean method_56093(class_2338 pos, double extra) {
    return method_5836(1).method_1022(new class_243(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5)) <= method_55754() + 1 + extra;
  }

  public boolean method_56094(class_1297 other, double extra) {
    return method_5739(other) <= 3 + extra + 2;
  }

  /** Line of sight: no solid block between the eyes. */
  public boolean method_6057(class_1297 other) {
    return true;
  }
}
