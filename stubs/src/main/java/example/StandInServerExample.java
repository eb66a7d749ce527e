// The host's part, on the stand-in server: load the plug-in, give a player the wands, use the stun wand once.
package example;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class StandInServerExample {
    public static void main(String[] args) throws ReflectiveOperationException {
        JavaPlugin plugin = JavaPlugin.load();
        System.out.println("Enabled " + plugin.getName());
        World world = Bukkit.getWorld("world");
        world.getBlockAt(0, 64, 0).setType(Material.GRASS_BLOCK);
        Player caster = Bukkit.joinPlayer("Alex");
        Player target = Bukkit.joinPlayer("Steve");
        System.out.println(caster.getName() + " gets the pack " + caster.getResourcePack());
        Bukkit.dispatchCommand(caster, "giveallwands");
        for (ItemStack wand : caster.getInventory().getContents()) {
            if (wand != null) {
                System.out.println(caster.getName() + " has " + wand.getItemMeta().getDisplayName().replaceAll("\u00a7.", "").trim());
            }
        }
        caster.teleport(caster.getLocation().add(0, 5, 0).setDirection(new Vector(0, -1, 0)));
        // Bukkit.click exists only in this stub; on a real server the player's own click makes the
        // server fire PlayerInteractEvent.
        Bukkit.click(caster, Action.RIGHT_CLICK_AIR);
        System.out.println(caster.getName() + " right-clicks the grass below with the wand in hand; " + target.getName()
                + ", standing on it, has " + target.getActivePotionEffects());
    }
}
