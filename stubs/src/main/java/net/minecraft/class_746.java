/* Stand-in for the game class of this name (Minecraft is not to be had here): only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** The local player: its connection and input. */
public class class_746 extends class_1657 {
  public final class_634 field_3944;
  public class_744 field_3913;

  public class_746(GameProfile profile, class_634 connection, class_744 input) {
    super(profile);
    field_3944 = connection;
    field_3913 = input;
  }
}
