/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

/** A namespaced id. */
public record class_2960(String namespace, String path) {
  public static class_2960 method_60654(String id) {
    int colon = id.indexOf(':');
    return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
