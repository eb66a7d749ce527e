// Stand-in for the Bukkit API: what a recipe slot accepts.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface RecipeChoice {
    record ExactChoice(ItemStack item) implements RecipeChoice {
    }

    record MaterialChoice(Material material) implements RecipeChoice {
    }
}
