// Stand-in for the Bukkit API: the materials the plug-in names, blocks solid and the rest not.
package org.bukkit;

public enum Material {
    AIR(false), STICK(false), COAL(false), IRON_INGOT(false), GOLD_INGOT(false), LAVA_BUCKET(false), ARROW(false),
    BOW(false), NETHER_STAR(false), ENDER_PEARL(false), GOLDEN_APPLE(false),
    OAK_SAPLING(false), BIRCH_SAPLING(false), SPRUCE_SAPLING(false), ACACIA_SAPLING(false), DARK_OAK_SAPLING(false),
    JUNGLE_SAPLING(false), WARPED_FUNGUS(false), CRIMSON_FUNGUS(false),
    TNT(true), ACACIA_LOG(true), BIRCH_LOG(true), DARK_OAK_LOG(true), JUNGLE_LOG(true), OAK_LOG(true), SPRUCE_LOG(true),
    CRIMSON_STEM(true), WARPED_STEM(true), STRIPPED_OAK_LOG(true), OAK_LEAVES(true), DIRT(true), GRASS_BLOCK(true),
    DIRT_PATH(true), PODZOL(true), COARSE_DIRT(true), NETHERRACK(true), WARPED_NYLIUM(true), CRIMSON_NYLIUM(true);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    /**
     * Only AIR counts as air in this stub, while Bukkit's isAir also counts cave air and void air.
     */
    public boolean isAir() {
        return this == AIR;
    }
}
