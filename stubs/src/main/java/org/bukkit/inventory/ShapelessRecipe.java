// Stand-in for the Bukkit API: a recipe whose ingredients may lie in any slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapelessRecipe extends Recipe {
    private final List<RecipeChoice> choiceList = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        super(key, result);
    }

    public ShapelessRecipe addIngredient(Material material) {
        return addIngredient(new RecipeChoice.MaterialChoice(material));
    }

    /**
     * There is no limit here; Bukkit refuses a tenth ingredient.
     */
    public ShapelessRecipe addIngredient(RecipeChoice choice) {
        choiceList.add(choice);
        return this;
    }

    public List<RecipeChoice> getChoiceList() {
        return choiceList;
    }
}
