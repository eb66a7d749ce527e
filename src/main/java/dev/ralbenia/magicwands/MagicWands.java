/*
 * Wires the giveallwands command and both listeners on enable, sends the wand resource pack to
 * players already online and registers one crafting recipe per wand from CustomItems.
 */
package dev.ralbenia.magicwands;

import dev.ralbenia.magicwands.commands.GiveAllWandsCommand;
import dev.ralbenia.magicwands.items.CustomItems;
import dev.ralbenia.magicwands.listeners.PlayerJoinListener;
import dev.ralbenia.magicwands.listeners.RightClickListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class MagicWands extends JavaPlugin {

    /**
     * Also read by RightClickListener to schedule its arrow tasks.
     */
    public static JavaPlugin plugin;

    @Override
    public void onEnable() {
        getCommand("giveallwands").setExecutor(new GiveAllWandsCommand());
        Bukkit.getPluginManager().registerEvents(new RightClickListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
        // Set before the recipe loop, because CustomItems builds its recipe keys from this field
        // when its static block runs.
        plugin = this;
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.setResourcePack("https://files.resources.example/Custom%20Wands.zip");
        }
        for (ItemStack stack : CustomItems.getAllItems()) {
            Bukkit.addRecipe(CustomItems.getRecipe(stack));
        }
    }
}
