// Stand-in for the Bukkit API: an armor stand, which can be hidden and made a marker.
package org.bukkit.entity;

public class ArmorStand extends LivingEntity {
    private boolean visible = true;
    private boolean marker;

    public ArmorStand() {
        super(EntityType.ARMOR_STAND);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }
}
