// Stand-in for the Bukkit API: a recipe laid out in rows of ingredient letters.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe extends Recipe {
    private final Map<Character, RecipeChoice> choiceMap = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        super(key, result);
    }

    /**
     * Rows go unchecked here, while Bukkit requires one to three equal-length rows.
     */
    public ShapedRecipe shape(String... shape) {
        this.shape = shape;
        return this;
    }

    public String[] getShape() {
        return shape;
    }

    public ShapedRecipe setIngredient(char letter, Material material) {
        return setIngredient(letter, new RecipeChoice.MaterialChoice(material));
    }

    public ShapedRecipe setIngredient(char letter, RecipeChoice choice) {
        choiceMap.put(letter, choice);
        return this;
    }

    public Map<Character, RecipeChoice> getChoiceMap() {
        return choiceMap;
    }
}
