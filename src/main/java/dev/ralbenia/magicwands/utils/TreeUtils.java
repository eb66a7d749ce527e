/*
 * Picks a random sapling or fungus material suited to a world, and breaks every connected block of
 * one block's material with drops.
 */
package dev.ralbenia.magicwands.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class TreeUtils {
  public static final List<Material> OVERWORLD_SAPLINGS = Arrays.asList(
      Material.OAK_SAPLING,
      Material.BIRCH_SAPLING,
      Material.SPRUCE_SAPLING,
      Material.ACACIA_SAPLING,
      Material.DARK_OAK_SAPLING,
      Material.JUNGLE_SAPLING
  );

  public static final List<Material> NETHER_SAPLINGS = Arrays.asList(
      Material.WARPED_FUNGUS,
      Material.CRIMSON_FUNGUS
  );

  /**
   * Only a world named exactly "world_nether" gets fungi; any other world, including the End, gets
   * an overworld sapling.
   */
  public static Material getRandomSaplingForWorld(World world) {
    if (world.getName().equals("world_nether")) {
      return getRandomSaplingForNether();
    } else {
      return getRandomSaplingForOverworld();
    }
  }

  public static Material getRandomSaplingForOverworld() {
    return OVERWORLD_SAPLINGS.get(new Random().nextInt(OVERWORLD_SAPLINGS.size()));
  }

  public static Material getRandomSaplingForNether() {
    return NETHER_SAPLINGS.get(new Random().nextInt(NETHER_SAPLINGS.size()));
  }

  public static void breakTreeRecursively(Block block) {
    // The type is read before breaking because breakNaturally turns the block to air, so each
    // broken block stops matching and is never visited twice.
    Material type = block.getType();
    block.breakNaturally();
    // BlockFace.values() also includes the horizontal diagonal faces and SELF, so diagonally
    // touching blocks are followed too.
    for (BlockFace face : BlockFace.values()) {
      if (!type.isAir() && block.getRelative(face).getType().equals(type)) {
        breakTreeRecursively(block.getRelative(face));
      }
    }
  }
}
