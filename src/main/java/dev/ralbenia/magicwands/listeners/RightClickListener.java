/*
 * Turns a right click with a wand into its effect: the main-hand item must be a stick with custom
 * model data, and that number picks a case in one switch, with unknown values doing nothing. Most
 * cases ray trace up to 250 blocks for the looked-at block, and the area wands spawn an invisible
 * marker armor stand there only to find living entities around it, affect each but the caster, and
 * remove the stand. The arrow wand schedules tasks on MagicWands.plugin, and the wood wand hands
 * sapling and tree work to TreeUtils.
 */
package dev.ralbenia.magicwands.listeners;

import dev.ralbenia.magicwands.MagicWands;
import dev.ralbenia.magicwands.utils.TreeUtils;

import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.RayTraceResult;

public class RightClickListener implements Listener {

    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        // Left clicks and physical triggers are ignored, and this listener never cancels the
        // event, so the clicked block's own right-click use still goes ahead alongside the wand.
        if ((e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_AIR)) && e.getHand() == EquipmentSlot.HAND && e.getPlayer().getInventory().getItemInMainHand() != null) {
            Player player = e.getPlayer();
            // Only the main hand is checked. The server fires a right-click once for each hand, so
            // the off hand's event is skipped, or the wand would act twice.
            ItemStack item = player.getInventory().getItemInMainHand();
            RayTraceResult result = null;
            // A plain stick has no model data and falls through; any stick with one of the case
            // values acts as that wand whatever its name.
            if (item.getType().equals(Material.STICK) && item.getItemMeta().hasCustomModelData()) {
                switch (item.getItemMeta().getCustomModelData()) {
                    case 10:
                        //stun wand
                        result = player.rayTraceBlocks(250);
                        // rayTraceBlocks gives null, or a result with no block, when nothing lies
                        // within 250 blocks along the look, e.g. aiming at the sky, and then the
                        // case does nothing.
                        if (result != null && result.getHitBlock() != null) {
                            Block b = result.getHitBlock();
                            // The stand sits at the block's minimum corner and
                            // getNearbyEntities(2,2,2) reaches 2 blocks each way from it: for a
                            // block at (10, 64, 10) that is x 8 to 12, y 62 to 66, z 8 to 12; the
                            // levitate, knockback and kill cases repeat this.
                            ArmorStand stand = (ArmorStand) b.getWorld().spawnEntity(b.getLocation(), EntityType.ARMOR_STAND);
                            stand.setVisible(false);
                            stand.setMarker(true);
                            List<Entity> entityList = stand.getNearbyEntities(2,2,2);
                            if (!entityList.isEmpty()) {
                                for (Entity entity : entityList) {
                                    // ArmorStand is itself a LivingEntity, so other armor stands
                                    // in range are hit too.
                                    if (entity instanceof LivingEntity) {
                                        // Skips the caster, so aiming at one's own feet leaves
                                        // them unaffected.
                                        if (entity.equals(e.getPlayer())) continue;
                                        LivingEntity livingEntity = (LivingEntity) entity;
                                        // 200 ticks is ten seconds at the game's twenty ticks per
                                        // second; the three false flags turn off the ambient look,
                                        // the particles and the effect icon.
                                        livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 255, false, false, false));
                                    }
                                }
                            }
                            stand.remove();
                        }
                        break;
                    case 20:
                        //explosive wand
                        result = player.rayTraceBlocks(250);
                        if (result != null && result.getHitBlock() != null) {
                            // With a fuse of zero the TNT goes off on its next tick, at the
                            // block's corner.
                            Block b = result.getHitBlock();
                            ((TNTPrimed)b.getWorld().spawnEntity(b.getLocation(), EntityType.PRIMED_TNT)).setFuseTicks(0);
                        }
                        break;
                    case 30:
                        //levitate wand
                        result = player.rayTraceBlocks(250);
                        if (result != null && result.getHitBlock() != null) {
                            Block b = result.getHitBlock();
                            ArmorStand stand = (ArmorStand) b.getWorld().spawnEntity(b.getLocation(), EntityType.ARMOR_STAND);
                            stand.setVisible(false);
                            stand.setMarker(true);
                            List<Entity> entityList = stand.getNearbyEntities(2,2,2);
                            if (!entityList.isEmpty()) {
                                for (Entity entity : entityList) {
                                    if (entity instanceof LivingEntity) {
                                        if (entity.equals(e.getPlayer())) continue;
                                        LivingEntity livingEntity = (LivingEntity) entity;
                                        // Amplifier 1 is level II levitation, for the same ten
                                        // seconds.
                                        livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 200, 1, false, false, false));
                                    }
                                }
                            }
                            stand.remove();
                        }
                        break;
                    case 40:
                        //knockback wand
                        result = player.rayTraceBlocks(250);
                        if (result != null && result.getHitBlock() != null) {
                            Block b = result.getHitBlock();
                            ArmorStand stand = (ArmorStand) b.getWorld().spawnEntity(b.getLocation(), EntityType.ARMOR_STAND);
                            stand.setVisible(false);
                            stand.setMarker(true);
                            List<Entity> entityList = stand.getNearbyEntities(2,2,2);
                            if (!entityList.isEmpty()) {
                                for (Entity entity : entityList) {
                                    if (entity instanceof LivingEntity) {
                                        if (entity.equals(e.getPlayer())) continue;
                                        // The push follows the caster's look, not the line from
                                        // block to target: looking due east, (1, 0, 0) becomes (5,
                                        // 1, 0) since y is forced to 1 after multiplying by 5, and
                                        // looking straight down (0, -1, 0) leaves just (0, 1, 0).
                                        entity.setVelocity(e.getPlayer().getLocation().getDirection().multiply(5).setY(1));
                                    }
                                }
                            }
                            stand.remove();
                        }
                        break;
                    // No ray trace here: the fireball leaves the caster along their look, whatever
                    // is aimed at.
                    case 50:
                        //burn wand
                        player.launchProjectile(Fireball.class);
                        break;
                    case 60:
                        //arrow wand
                        result = player.rayTraceBlocks(250);
                        if (result != null && result.getHitBlock() != null) {
                            Block b = result.getHitBlock();
                            Location location = b.getLocation();
                            World w = location.getWorld();
                            Random random = new Random();
                            // 100 arrows, each from its own one-shot task after a random delay of
                            // 0 to 49 ticks, so they arrive over about two and a half seconds
                            // rather than all at once.
                            for (int i = 0; i < 100; i++) {
                                // A fresh Location per arrow, because add changes the Location in
                                // place; one shared copy would pile up every arrow's offset.
                                Location l = b.getLocation();
                                BukkitRunnable br = new BukkitRunnable() {

                                    @Override
                                    public void run() {
                                        // x and z each shift by 1 minus 0..2, i.e. -1, 0 or 1, and
                                        // y by 15 to 29: with draws 0, 5 and 2 a block at (10, 64,
                                        // 10) gives (11, 84, 9).
                                        w.spawnEntity(l.add(1 - random.nextInt(3), 15 + random.nextInt(15), 1 - random.nextInt(3)), EntityType.ARROW);
                                    }
                                };
                                // The delay is drawn now and the offsets when the task runs, all
                                // from the one Random made for this click.
                                br.runTaskLater(MagicWands.plugin, random.nextInt(50));
                            }
                        }
                        break;
                    case 70:
                        //kill wand
                        result = player.rayTraceBlocks(250);
                        if (result != null && result.getHitBlock() != null) {
                            Block b = result.getHitBlock();
                            ArmorStand stand = (ArmorStand) b.getWorld().spawnEntity(b.getLocation(), EntityType.ARMOR_STAND);
                            stand.setVisible(false);
                            stand.setMarker(true);
                            List<Entity> entityList = stand.getNearbyEntities(2,2,2);
                            if (!entityList.isEmpty()) {
                                for (Entity entity : entityList) {
                                    if (entity instanceof LivingEntity) {
                                        if (entity.equals(e.getPlayer())) continue;
                                        LivingEntity livingEntity = (LivingEntity) entity;
                                        // Health 0 kills at once, and this reaches players near
                                        // the block too, other than the caster.
                                        livingEntity.setHealth(0);
                                    }
                                }
                            }
                            stand.remove();
                        }
                        break;
                    case 80:
                        //teleport wand
                        result = player.rayTraceBlocks(250);
                        if (result != null && result.getHitBlock() != null) {
                            Block b = result.getHitBlock();
                            // Faces are tried up, east, south, north in that order; if all four
                            // are solid the player goes west without that side being checked.
                            if (!b.getRelative(BlockFace.UP).getType().isSolid()) {
                                // This branch keeps the block location's zero yaw and pitch,
                                // whereas the side branches copy the caster's current facing.
                                player.teleport(b.getRelative(BlockFace.UP).getLocation());
                            }  else if (!b.getRelative(BlockFace.EAST).getType().isSolid()) {
                                player.teleport(b.getRelative(BlockFace.EAST).getLocation().setDirection(player.getLocation().getDirection()));
                            }  else if (!b.getRelative(BlockFace.SOUTH).getType().isSolid()) {
                                player.teleport(b.getRelative(BlockFace.SOUTH).getLocation().setDirection(player.getLocation().getDirection()));
                            }  else if (!b.getRelative(BlockFace.NORTH).getType().isSolid()) {
                                player.teleport(b.getRelative(BlockFace.NORTH).getLocation().setDirection(player.getLocation().getDirection()));
                            }  else {
                                player.teleport(b.getRelative(BlockFace.WEST).getLocation().setDirection(player.getLocation().getDirection()));
                            }
                        }
                        break;
                    case 90:
                        //heal wand
                        double health = player.getHealth();
                        // Adds 3 and caps at a fixed 20: health 10 becomes 13, and 18.5 becomes
                        // 20.
                        double newHealth = 3 + health > 20 ? 20 : 3 + health;
                        player.setHealth(newHealth);
                        break;
                    case 100:
                        //wood wand
                        result = player.rayTraceBlocks(250);
                        if (result != null && result.getHitBlock() != null) {
                            Block b = result.getHitBlock();
                            // A sapling is placed only when the block above is air, so a second
                            // click on the same soil does nothing.
                            if (b.getType().equals(Material.DIRT) || b.getType().equals(Material.GRASS_BLOCK) || b.getType().equals(Material.DIRT_PATH) || b.getType().equals(Material.PODZOL) || b.getType().equals(Material.COARSE_DIRT)) {
                                if (b.getRelative(BlockFace.UP).getType().isAir()) {
                                    b.getRelative(BlockFace.UP).setType(TreeUtils.getRandomSaplingForOverworld());
                                }
                            } else if (b.getType().equals(Material.NETHERRACK) || b.getType().equals(Material.WARPED_NYLIUM) || b.getType().equals(Material.CRIMSON_NYLIUM)) {
                                if (b.getRelative(BlockFace.UP).getType().isAir()) {
                                    b.getRelative(BlockFace.UP).setType(TreeUtils.getRandomSaplingForNether());
                                }
                            } else if ((b.getType().toString().contains("_LOG") || b.getType().toString().contains("STEM")) && !b.getType().toString().contains("STRIPPED") || b.getType().toString().contains("LEAVES")) {
                                TreeUtils.breakTreeRecursively(b);
                            }
                        }
                        break;
                }
            }
        }
    }
}
