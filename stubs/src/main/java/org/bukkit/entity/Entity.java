// Stand-in for the Bukkit API: something placed in a world, with a location and a velocity.
package org.bukkit.entity;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    /**
     * Compares positions only, bounds included, while Bukkit grows this entity's bounding box by
     * these half-sizes.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().getEntities().stream()
                .filter(other -> other != this && Math.abs(other.location.getX() - location.getX()) <= x
                        && Math.abs(other.location.getY() - location.getY()) <= y
                        && Math.abs(other.location.getZ() - location.getZ()) <= z)
                .collect(Collectors.toList());
    }
}
