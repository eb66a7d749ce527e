// Stand-in for the Bukkit API: a plug-in, loaded from the plugin.yml on the classpath as a server loads it.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name;

    /**
     * No Bukkit counterpart; the server itself loads plug-ins.
     */
    public static JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
        for (String command : commands.keySet()) {
            plugin.commands.put(command, new PluginCommand());
        }
        Bukkit.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    public String getName() {
        return name;
    }

    /**
     * Exact match here; Bukkit lowercases the name and tries the plug-in-prefixed form.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }
}
