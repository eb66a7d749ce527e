// Stand-in for the Bukkit API: the kinds of entity the plug-in and the server spawn.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, PRIMED_TNT, ARROW, FIREBALL, PLAYER
}
