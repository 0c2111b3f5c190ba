/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A stack of items with its count and damage. */
public class class_1799 {
  public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
  private final class_1792 item;
  private int count, damage;

  public class_1799(class_1792 item, int count) {
    this.item = item;
    this.count = count;
  }

  public class_1799 damaged(int damage) {
    this.damage = damage;
    return this;
  }

  public boolean method_7960() {
    return item == class_1802.field_8162 || count <= 0;
  }

  public class_1792 method_7909() {
    return method_7960() ? class_1802.field_8162 : item;
  }

  public int method_7947() {
    return method_7960() ? 0 : count;
  }

  public void method_7934(int amount) {
    count -= amount;
  }

  public boolean method_7963() {
    return item.durability > 0;
  }

  public int method_7936() {
    return item.durability;
  }

  public int method_7919() {
    return damage;
  }

  public boolean method_31574(class_1792 kind) {
    return method_7909() == kind;
  }

  public boolean method_31573(class_6862<class_1792> tag) {
    return tag.values().contains(method_7909());
  }
}
