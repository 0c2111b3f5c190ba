/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A loaded chunk column: its sections and block entities. */
public class class_2818 {
  final class_2826[] sections;
  final Map<class_2338, class_2586> blockEntities = new HashMap<>();

  public class_2818(int count) {
    sections = new class_2826[count];
    for (int i = 0; i < count; i++) sections[i] = new class_2826();
  }

  public class_2826[] method_12006() {
    return sections;
  }

  public Map<class_2338, class_2586> method_12214() {
    return blockEntities;
  }
}
