/*
 * Sends the wand resource pack to each joining player, the same pack onEnable sends to those
 * already online.
 */
package dev.ralbenia.magicwands.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        e.getPlayer().setResourcePack("https://files.resources.example/Custom%20Wands.zip");
    }
}
