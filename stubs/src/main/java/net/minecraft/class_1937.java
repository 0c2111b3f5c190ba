/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A world of blocks and entities, from y -64 to 319. */
public class class_1937 {
  public static final class_5321 field_25179 = new class_5321("overworld"), field_25180 = new class_5321("the_nether"), field_25181 = new class_5321("the_end");
  public final class_631 chunks = new class_631();
  public final List<class_1297> entities = new ArrayList<>();
  public class_5321 dimension = field_25179;
  public long time;
  public boolean raining, thundering;

  public class_2818 chunk(int cx, int cz, boolean create) {
    long key = ((long) cx << 32) ^ (cz & 0xFFFFFFFFL);
    return create ? chunks.chunks.computeIfAbsent(key, k -> new class_2818(24)) : chunks.chunks.get(key);
  }

  public class_631 method_2935() {
    return chunks;
  }

  public int method_31607() {
    // Fixed at -64 in every dimension, where the game's Nether and End start at 0.
    return -64;
  }

  public class_2680 method_8320(class_2338 pos) {
    var chunk = chunk(pos.x >> 4, pos.z >> 4, false);
    int index = (pos.y - method_31607()) >> 4;
    // Out-of-range heights give plain air here, where the game gives void air.
    if (chunk == null || index < 0 || index >= chunk.sections.length) return class_2246.field_10124.method_9564();
    return chunk.sections[index].method_12254(pos.x & 15, pos.y & 15, pos.z & 15);
  }

  public void method_8501(class_2338 pos, class_2680 state) {
    int index = (pos.y - method_31607()) >> 4;
    if (index < 0 || index >= 24) return;
    var chunk = chunk(pos.x >> 4, pos.z >> 4, true);
    chunk.sections[index].states[((pos.y & 15) * 16 + (pos.z & 15)) * 16 + (pos.x & 15)] = state;
    var entity = chunk.blockEntities.get(pos);
    if (state.method_26204() == class_2246.field_10124) chunk.blockEntities.remove(pos);
    else if (entity != null) entity.method_31664(state);
  }

  public void addBlockEntity(class_2586 entity) {
    chunk(entity.method_11016().x >> 4, entity.method_11016().z >> 4, true).blockEntities.put(entity.method_11016(), entity);
  }

  public class_5321 method_27983() {
    return dimension;
  }

  public long method_8532() {
    return time;
  }

  public boolean method_8546() {
    return thundering;
  }

  public boolean method_8419() {
    return raining;
  }

  /** Walks the blocks along the segment and returns the first non-air block hit, or a miss. */
  public class_3965 method_17742(class_3959 context) {
    var from = context.from();
    var to = context.to();
    double length = from.method_1022(to);
    int steps = (int) Math.ceil(length * 20);
    class_2338 last = null;
    for (int i = 0; i <= steps; i++) {
      var at = from.method_1019(to.method_1019(from.method_1021(-1)).method_1021(steps == 0 ? 0 : (double) i / steps));
      var pos = class_2338.method_49638(at);
      if (pos.equals(last)) continue;
      // Any non-air block, water and lava too, counts as a full-cube hit; the game tests each
      // block's shape and the context's fluid setting.
      if (method_8320(pos).method_26204() != class_2246.field_10124) {
        var side = class_2350.field_11036;
        if (last != null) for (var d : class_2350.values()) if (pos.method_10093(d).equals(last)) side = d;
        return new class_3965(at, side, pos, false);
      }
      last = pos;
    }
    return class_3965.method_17778(to, class_2350.field_11036, class_2338.method_49638(to));
  }
}
