// Stand-in for the Bukkit API: a point in a world, with a facing kept as a direction vector.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private double x;
    private double y;
    private double z;
    /**
     * Kept as given and not normalised, unlike Bukkit, which stores yaw and pitch and returns a
     * unit vector.
     */
    private Vector direction = new Vector(0, 0, 1);

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Block getBlock() {
        return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Vector getDirection() {
        return direction.clone();
    }

    public Location setDirection(Vector direction) {
        this.direction = direction.clone();
        return this;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z).setDirection(direction);
    }
}
