/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A registry: ids to values and back. */
public class class_2378<T> {
  private final Map<class_2960, T> values = new LinkedHashMap<>();
  private final Map<T, class_2960> ids = new LinkedHashMap<>();

  public T register(String id, T value) {
    values.put(class_2960.method_60654(id), value);
    ids.put(value, class_2960.method_60654(id));
    return value;
  }

  public Set<class_2960> method_10235() {
    return values.keySet();
  }

  public T method_63535(class_2960 id) {
    return values.get(id);
  }

  public class_2960 method_10221(T value) {
    return ids.get(value);
  }
}
