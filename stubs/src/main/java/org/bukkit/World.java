// Stand-in for the Bukkit API: a world of blocks (AIR where none is set) and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.TNTPrimed;

public class World {
    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = switch (type) {
            case ARMOR_STAND -> new ArmorStand();
            case PRIMED_TNT -> new TNTPrimed();
            case FIREBALL -> new Fireball();
            default -> new Entity(type);
        };
        entity.teleport(location);
        entities.add(entity);
        return entity;
    }

    /**
     * Returns the live list; Bukkit's World.getEntities gives a new list on each call.
     */
    public List<Entity> getEntities() {
        return entities;
    }
}
