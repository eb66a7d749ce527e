package dev.ralbenia.magicwands.commands;

import dev.ralbenia.magicwands.items.CustomItems;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Gives the player who runs /giveallwands one of each wand. Any other sender, such as the console,
 * has no inventory, so it is only told why it gets nothing.
 */
public class GiveAllWandsCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;
        for (ItemStack stack : CustomItems.getAllItems()) {
            player.getInventory().addItem(stack);
        }
        return true;
    }
}
