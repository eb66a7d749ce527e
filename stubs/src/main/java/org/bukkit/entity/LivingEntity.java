// Stand-in for the Bukkit API: an entity with health and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private final List<PotionEffect> activePotionEffects = new ArrayList<>();
    private double health = 20;

    public LivingEntity(EntityType type) {
        super(type);
    }

    public double getHealth() {
        return health;
    }

    /**
     * No range check, while Bukkit throws below zero or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return activePotionEffects.add(effect);
    }

    public List<PotionEffect> getActivePotionEffects() {
        return activePotionEffects;
    }
}
