// Stand-in for the Bukkit API: an item's display name and custom model data.
package org.bukkit.inventory.meta;

import java.util.Objects;

/**
 * A concrete class made with new here; in Bukkit ItemMeta is an interface obtained from an item.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private Integer customModelData;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasCustomModelData() {
        return customModelData != null;
    }

    public int getCustomModelData() {
        return customModelData;
    }

    public void setCustomModelData(Integer customModelData) {
        this.customModelData = customModelData;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName)
                && Objects.equals(customModelData, ((ItemMeta) other).customModelData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, customModelData);
    }
}
