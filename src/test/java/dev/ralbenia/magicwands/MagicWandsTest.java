/*
 * Checks what the plug-in sets up on enable and what its command gives out. A player who joined
 * before loading and one who joins later must both hold the pack URL, so the pack reaches players
 * already online and also goes out on join. /giveallwands must give a player ten wands in a fixed
 * order and give the console one message instead. Each wand's recipe must sit under its own key
 * with that wand as the result.
 */
package dev.ralbenia.magicwands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.ralbenia.magicwands.commands.GiveAllWandsCommand;
import dev.ralbenia.magicwands.items.CustomItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MagicWandsTest {
    private static final String PACK = "https://files.resources.example/Custom%20Wands.zip";
    /**
     * Compared by equals with the recipes' stick ingredients, so those recipes must ask for
     * exactly this plain item rather than the whole stick material.
     */
    private static final RecipeChoice PLAIN_STICK = new RecipeChoice.ExactChoice(new ItemStack(Material.STICK));

    private Player onlineBeforeEnable;
    private JavaPlugin plugin;

    @BeforeEach
    void startServerWithAPlayerOnlineThenLoadThePlugin() throws ReflectiveOperationException {
        // Bukkit keeps worlds, players, recipes and pending tasks in static fields, and addRecipe
        // keeps the first recipe under a key; without this reset a second load would find every
        // recipe key already taken.
        Bukkit.reset();
        // Joined before the plug-in loads, so only the enable step can have given this player the
        // pack.
        onlineBeforeEnable = Bukkit.joinPlayer("Early");
        plugin = JavaPlugin.load();
    }

    @Test
    void enableRegistersTheCommandAndSendsThePackToPlayersAlreadyOnline() {
        assertInstanceOf(GiveAllWandsCommand.class, plugin.getCommand("giveallwands").getExecutor());
        // No command named givewand may exist, only giveallwands.
        assertNull(plugin.getCommand("givewand"));
        assertEquals(PACK, onlineBeforeEnable.getResourcePack());
    }

    @Test
    void aPlayerWhoJoinsLaterGetsThePack() {
        assertEquals(PACK, Bukkit.joinPlayer("Late").getResourcePack());
    }

    @Test
    void giveAllWandsGivesAPlayerTheTenWandsAndTheConsoleNothing() {
        Bukkit.dispatchCommand(onlineBeforeEnable, "giveallwands");
        // Empty slots come back as null and are skipped. Model data 10 to 100 in steps of 10, in
        // slot order, fixes the order of getAllItems as well as the count.
        List<Integer> customModelData = Arrays.stream(onlineBeforeEnable.getInventory().getContents())
                .filter(Objects::nonNull).map(stack -> stack.getItemMeta().getCustomModelData()).collect(Collectors.toList());
        assertEquals(List.of(10, 20, 30, 40, 50, 60, 70, 80, 90, 100), customModelData);

        List<String> consoleMessages = new ArrayList<>();
        // A method reference makes a CommandSender that is not a Player, as the console is; the
        // single message it collects is the refusal, and no items are given.
        Bukkit.dispatchCommand(consoleMessages::add, "giveallwands");
        assertEquals(1, consoleMessages.size());
    }

    @Test
    void eachWandHasItsRecipeRegisteredUnderItsKey() {
        // Listed in the order of getAllItems, so index i pairs each key with its wand.
        List<String> ids = List.of("stun_wand", "tnt_wand", "levitate_wand", "knockback_wand", "burn_wand", "arrow_wand",
                "kill_wand", "teleport_wand", "heal_wand", "wood_wand");
        List<ItemStack> wands = CustomItems.getAllItems();
        for (int i = 0; i < ids.size(); i++) {
            Recipe recipe = Bukkit.getRecipe(new NamespacedKey(plugin, ids.get(i)));
            // The namespace is the plug-in name in lower case, which NamespacedKey's plug-in
            // constructor derives.
            assertEquals("magicwands:" + ids.get(i), recipe.getKey().toString());
            assertEquals(wands.get(i), recipe.getResult());
        }

        ShapedRecipe knockback = (ShapedRecipe) CustomItems.getRecipe(CustomItems.KNOCKBACK_WAND);
        // Eight gold ingots around one plain stick in the centre.
        assertArrayEquals(new String[] {"GGG", "GSG", "GGG"}, knockback.getShape());
        assertEquals(new RecipeChoice.MaterialChoice(Material.GOLD_INGOT), knockback.getChoiceMap().get('G'));
        assertEquals(PLAIN_STICK, knockback.getChoiceMap().get('S'));
        assertEquals(List.of(new RecipeChoice.MaterialChoice(Material.ARROW), new RecipeChoice.MaterialChoice(Material.BOW), PLAIN_STICK),
                ((ShapelessRecipe) CustomItems.getRecipe(CustomItems.ARROW_WAND)).getChoiceList());
        List<RecipeChoice> wood = ((ShapelessRecipe) CustomItems.getRecipe(CustomItems.WOOD_WAND)).getChoiceList();
        // Nine ingredients, with a plain stick first and a warped stem last.
        assertEquals(9, wood.size());
        assertEquals(PLAIN_STICK, wood.get(0));
        assertEquals(new RecipeChoice.MaterialChoice(Material.WARPED_STEM), wood.get(8));
        // An item that is not a wand has no recipe, so this gives null.
        assertNull(CustomItems.getRecipe(new ItemStack(Material.STICK)));
    }
}
