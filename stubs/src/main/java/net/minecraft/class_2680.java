/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** A block with its property values. */
public class class_2680 {
  private final class_2248 block;
  private final Map<class_2769<?>, Object> values;

  public class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
    this.block = block;
    this.values = values;
  }

  public class_2248 method_26204() {
    return block;
  }

  public <T> T method_11654(class_2769<T> property) {
    return property.type().cast(Optional.ofNullable(values.get(property)).orElseThrow());
  }

  public <T> T method_61767(class_2769<T> property, T fallback) {
    return values.containsKey(property) ? property.type().cast(values.get(property)) : fallback;
  }

  public <T> class_2680 method_11657(class_2769<T> property, T value) {
    var copy = new HashMap<>(values);
    copy.put(property, value);
    return new class_2680(block, copy);
  }

  /** Air can be replaced by a placed block. */
  public boolean method_45474() {
    return block == class_2246.field_10124;
  }
}
