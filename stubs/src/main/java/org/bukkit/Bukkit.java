// Stand-in for the Bukkit API: the server, with its worlds, players, recipes, commands and ticks.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static final Map<String, World> worlds = new HashMap<>();
    private static final List<Player> onlinePlayers = new ArrayList<>();
    private static final Map<NamespacedKey, Recipe> recipes = new HashMap<>();
    private static final Map<Long, List<Runnable>> tasksByTick = new HashMap<>();
    private static PluginManager pluginManager;
    private static long currentTick;

    static {
        reset();
    }

    public static void reset() {
        worlds.clear();
        worlds.put("world", new World("world"));
        worlds.put("world_nether", new World("world_nether"));
        onlinePlayers.clear();
        recipes.clear();
        tasksByTick.clear();
        pluginManager = new PluginManager();
        currentTick = 0;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    /**
     * Ignores save and removes any world, unlike Bukkit, which refuses to unload the main world or
     * one with players and returns false.
     */
    public static boolean unloadWorld(String name, boolean save) {
        return worlds.remove(name) != null;
    }

    /**
     * Returns the live, changeable list, where Bukkit gives a view that cannot be changed.
     */
    public static List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static boolean addRecipe(Recipe recipe) {
        return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    public static Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    /**
     * Finds only plug-in commands, by their first word; Bukkit also runs its built-in commands.
     */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return false;
    }

    public static Player joinPlayer(String name) {
        Player player = new Player(name);
        World world = getWorld("world");
        world.getEntities().add(player);
        player.teleport(new Location(world, 0.5, 65, 0.5));
        onlinePlayers.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public static void click(Player player, Action action) {
        // The server fires a click once for each hand.
        for (EquipmentSlot hand : EquipmentSlot.values()) {
            pluginManager.callEvent(new PlayerInteractEvent(player, action, hand));
        }
    }

    public static void runTaskLater(Runnable task, long delay) {
        tasksByTick.computeIfAbsent(currentTick + delay, tick -> new ArrayList<>()).add(task);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tasksByTick.getOrDefault(currentTick++, List.of()).forEach(Runnable::run);
        }
    }
}
