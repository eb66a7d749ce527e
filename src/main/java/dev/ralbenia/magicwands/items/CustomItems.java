/*
 * Builds the ten wand items once, in a static block, as sticks whose custom model data (10 to 100
 * in steps of 10) matches the switch cases in RightClickListener. It also pairs each wand with a
 * crafting recipe in a map. The static block reads MagicWands.plugin for every recipe key, so that
 * field has to be set before this class is first used. getAllItems lists the wands and getRecipe
 * looks up a wand's recipe, and MagicWands.onEnable joins the two to register every recipe.
 */
package dev.ralbenia.magicwands.items;

import dev.ralbenia.magicwands.MagicWands;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomItems {


    /**
     * Keyed by the wand stacks themselves, so a lookup hits only with a stack equal to one of the
     * constants below (same type, amount and meta); any other stack yields null.
     */
    private static Map<ItemStack, Recipe> itemRecipes;

    /**
     * Each stays null until the static block below runs; the number passed for each there is what
     * RightClickListener switches on.
     */
    public static ItemStack STUN_WAND;
    public static ItemStack TNT_WAND;
    public static ItemStack KNOCKBACK_WAND;
    public static ItemStack LEVITATE_WAND;
    public static ItemStack BURN_WAND;
    public static ItemStack ARROW_WAND;
    public static ItemStack KILL_WAND;
    public static ItemStack TELEPORT_WAND;
    public static ItemStack HEAL_WAND;
    public static ItemStack WOOD_WAND;

    static {
        itemRecipes = new HashMap<>();

        {
            // Each name already carries its colour and a bold code; the helper prepends one more
            // bold code before it.
            STUN_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(10, ChatColor.YELLOW.toString() + ChatColor.BOLD + "Stun Wand");

            TNT_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(20, ChatColor.RED.toString() + ChatColor.BOLD + "Explosive Wand");

            LEVITATE_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(30, ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "Levitate Wand");

            KNOCKBACK_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(40, ChatColor.AQUA.toString() + ChatColor.BOLD + "Knockback Wand");

            BURN_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(50, ChatColor.GOLD.toString() + ChatColor.BOLD + "Fire Wand");

            ARROW_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(60, ChatColor.WHITE.toString() + ChatColor.BOLD + "Arrow Wand");

            // The five bars on each side use the MAGIC (scrambling) format; RESET in the middle
            // ends it so the title itself reads in dark red bold.
            KILL_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(70, ChatColor.DARK_PURPLE.toString()
                    + ChatColor.MAGIC.toString() + ChatColor.BOLD + "|||||" + "  " + ChatColor.RESET + ChatColor.DARK_RED + ChatColor.BOLD + "Kill Wand" +
                    ChatColor.DARK_PURPLE + ChatColor.MAGIC + ChatColor.BOLD + "  " + "|||||");

            TELEPORT_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(80, ChatColor.AQUA.toString() + ChatColor.BOLD + "Teleport Wand");

            HEAL_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(90, ChatColor.GOLD.toString() + ChatColor.BOLD + "Healing Wand");

            WOOD_WAND = createStickWithCustomModelDataAndAutomaticallyBoldedName(100, ChatColor.YELLOW.toString() + ChatColor.BOLD + "Wood Wand");
        }

        // The S slot is an ExactChoice on a plain stick, which matches a stick with no item meta,
        // so a wand, carrying model data and a name, cannot stand in for it; shape C over S puts
        // the coal directly above the stick in one column.
        itemRecipes.put(STUN_WAND, new ShapedRecipe(new NamespacedKey(MagicWands.plugin, "stun_wand"), STUN_WAND)
                .shape("C", "S")
                .setIngredient('C', Material.COAL)
                .setIngredient('S', new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        itemRecipes.put(TNT_WAND, new ShapedRecipe(new NamespacedKey(MagicWands.plugin, "tnt_wand"), TNT_WAND)
                .shape("T", "S")
                .setIngredient('T', Material.TNT)
                .setIngredient('S', new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        itemRecipes.put(LEVITATE_WAND, new ShapedRecipe(new NamespacedKey(MagicWands.plugin, "levitate_wand"), LEVITATE_WAND)
                .shape("I", "S")
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('S', new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        // Three rows of three, with the stick in the centre surrounded by eight gold ingots, so
        // this one needs a crafting table.
        itemRecipes.put(KNOCKBACK_WAND, new ShapedRecipe(new NamespacedKey(MagicWands.plugin, "knockback_wand"), KNOCKBACK_WAND)
                .shape("GGG", "GSG", "GGG")
                .setIngredient('G', Material.GOLD_INGOT)
                .setIngredient('S', new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        itemRecipes.put(BURN_WAND, new ShapedRecipe(new NamespacedKey(MagicWands.plugin, "burn_wand"), BURN_WAND)
                .shape("B", "S")
                .setIngredient('B', Material.LAVA_BUCKET)
                .setIngredient('S', new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        // Shapeless: an arrow, a bow and a plain stick in any slots.
        itemRecipes.put(ARROW_WAND, new ShapelessRecipe(new NamespacedKey(MagicWands.plugin, "arrow_wand"), ARROW_WAND)
                .addIngredient(Material.ARROW).addIngredient(Material.BOW).addIngredient(new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        itemRecipes.put(KILL_WAND, new ShapedRecipe(new NamespacedKey(MagicWands.plugin, "kill_wand"), KILL_WAND)
                        .shape("N", "S")
                        .setIngredient('N', Material.NETHER_STAR)
                .setIngredient('S', new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        itemRecipes.put(TELEPORT_WAND, new ShapedRecipe(new NamespacedKey(MagicWands.plugin, "teleport_wand"), TELEPORT_WAND)
                .shape("E", "S")
                .setIngredient('E', Material.ENDER_PEARL)
                .setIngredient('S', new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        itemRecipes.put(HEAL_WAND, new ShapedRecipe(new NamespacedKey(MagicWands.plugin, "heal_wand"), HEAL_WAND)
                        .shape("G", "S")
                        .setIngredient('G', Material.GOLDEN_APPLE)
                        .setIngredient('S', new RecipeChoice.ExactChoice(new ItemStack(Material.STICK))));

        // Nine ingredients, a stick plus one of each of the eight log and stem kinds, fill the
        // whole 3 by 3 grid, so this only crafts in a crafting table.
        itemRecipes.put(WOOD_WAND, new ShapelessRecipe(new NamespacedKey(MagicWands.plugin, "wood_wand"), WOOD_WAND)
                .addIngredient(new RecipeChoice.ExactChoice(new ItemStack(Material.STICK)))
                        .addIngredient(Material.ACACIA_LOG).addIngredient(Material.BIRCH_LOG).addIngredient(Material.DARK_OAK_LOG)
                        .addIngredient(Material.JUNGLE_LOG).addIngredient(Material.OAK_LOG).addIngredient(Material.SPRUCE_LOG)
                        .addIngredient(Material.CRIMSON_STEM).addIngredient(Material.WARPED_STEM));
    }

    /**
     * Fixed-size list in the order the static block builds the wands; onEnable passes each entry
     * to getRecipe.
     */
    public static List<ItemStack> getAllItems() {
        return Arrays.asList(STUN_WAND, TNT_WAND, LEVITATE_WAND, KNOCKBACK_WAND, BURN_WAND, ARROW_WAND, KILL_WAND, TELEPORT_WAND, HEAL_WAND, WOOD_WAND);
    }

    /**
     * Starts from a fresh stick, so each wand is its own stack; the model data is what the
     * listener identifies the wand by, while it ignores the display name.
     */
    private static ItemStack createStickWithCustomModelDataAndAutomaticallyBoldedName(int customModelData, String name) {
        ItemStack stack = new ItemStack(Material.STICK);
        // getItemMeta returns a copy, so the edits take effect only once setItemMeta writes it
        // back below.
        ItemMeta meta = stack.getItemMeta();
        meta.setCustomModelData(customModelData);
        meta.setDisplayName(ChatColor.BOLD + name);
        stack.setItemMeta(meta);
        return stack;
    }

    /**
     * Returns null for any stack that is not equal to one of the wand constants.
     */
    public static Recipe getRecipe(ItemStack i) {
        return itemRecipes.get(i);
    }

}
