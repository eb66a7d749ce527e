// Stand-in for the Bukkit API: lit TNT with its fuse.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
    private int fuseTicks = 80;

    public TNTPrimed() {
        super(EntityType.PRIMED_TNT);
    }

    public int getFuseTicks() {
        return fuseTicks;
    }

    public void setFuseTicks(int fuseTicks) {
        this.fuseTicks = fuseTicks;
    }
}
