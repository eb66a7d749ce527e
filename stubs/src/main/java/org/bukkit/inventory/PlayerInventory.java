// Stand-in for the Bukkit API: a player's 36 slots, holding slot 0 in the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < contents.length; slot++) {
                if (contents[slot] == null) {
                    contents[slot] = item;
                    break;
                }
            }
        }
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /**
     * The main hand is always slot 0 here; Bukkit uses the selected hotbar slot.
     */
    public ItemStack getItemInMainHand() {
        return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
    }

    public void setItemInMainHand(ItemStack item) {
        contents[0] = item;
    }
}
