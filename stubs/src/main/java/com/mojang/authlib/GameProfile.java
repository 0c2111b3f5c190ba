/* Stand-in for Mojang authlib (not to be had here): only what the mod calls. */
package com.mojang.authlib;

import java.util.UUID;

/** A player name and id. */
public record GameProfile(UUID id, String name) {
}
