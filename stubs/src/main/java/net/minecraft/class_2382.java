/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import java.util.Objects;

/** An integer vector. */
public class class_2382 {
  final int x, y, z;

  public class_2382(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public int method_10263() {
    return x;
  }

  public int method_10264() {
    return y;
  }

  public int method_10260() {
    return z;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
  }

  @Override
  public int hashCode() {
    return Objects.hash(x, y, z);
  }

  @Override
  public String toString() {
    return x + " " + y + " " + z;
  }
}
