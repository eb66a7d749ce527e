// Stand-in for the Bukkit API: the hand a click is fired for.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
