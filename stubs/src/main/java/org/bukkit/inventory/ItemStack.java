// Stand-in for the Bukkit API: a single item, equal to another of the same type and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        if (type.isAir()) {
            return null;
        }
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        // Null meta throws here, whereas Bukkit accepts null to clear it.
        this.meta = meta.clone();
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && type == ((ItemStack) other).type
                && Objects.equals(meta, ((ItemStack) other).meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, meta);
    }
}
