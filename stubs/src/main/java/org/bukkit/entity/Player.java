// Stand-in for the Bukkit API: an online player, who can also send commands.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {
    private static final double RAY_STEP = 0.05;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private String resourcePack;

    public Player(String name) {
        super(EntityType.PLAYER);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setResourcePack(String url) {
        resourcePack = url;
    }

    public String getResourcePack() {
        return resourcePack;
    }

    public RayTraceResult rayTraceBlocks(double maxDistance) {
        // Starts at the feet, not at the eyes as Bukkit does, and samples points every RAY_STEP
        // instead of tracing exactly.
        Location point = getLocation();
        Vector step = point.getDirection().multiply(RAY_STEP);
        for (double travelled = 0; travelled <= maxDistance; travelled += RAY_STEP) {
            Block block = point.getBlock();
            if (!block.getType().isAir()) {
                return new RayTraceResult(block);
            }
            point.add(step.getX(), step.getY(), step.getZ());
        }
        return null;
    }

    public <T extends Entity> T launchProjectile(Class<T> projectile) {
        EntityType type = EntityType.valueOf(projectile.getSimpleName().toUpperCase(Locale.ROOT));
        // Spawns at the feet with the bare facing as its velocity, while Bukkit launches from near
        // the eyes.
        T launched = projectile.cast(getWorld().spawnEntity(getLocation(), type));
        launched.setVelocity(getLocation().getDirection());
        return launched;
    }
}
