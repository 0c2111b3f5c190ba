/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The player inventory: 36 main slots, 4 armour slots and the offhand. */
public class class_1661 {
  final List<class_1799> main = new ArrayList<>(), armor = new ArrayList<>();
  class_1799 offhand = class_1799.field_8037;
  int selected;

  public class_1661() {
    for (int i = 0; i < 36; i++) main.add(class_1799.field_8037);
    for (int i = 0; i < 4; i++) armor.add(class_1799.field_8037);
  }

  public List<class_1799> method_67533() {
    return main;
  }

  public class_1799 method_5438(int slot) {
    return slot < 36 ? main.get(slot) : slot < 40 ? armor.get(slot - 36) : offhand;
  }

  public void method_5447(int slot, class_1799 stack) {
    if (slot < 36) main.set(slot, stack);
    else if (slot < 40) armor.set(slot - 36, stack);
    else offhand = stack;
  }

  public int method_67532() {
    return selected;
  }

  public void method_61496(int slot) {
    selected = slot;
  }
}
