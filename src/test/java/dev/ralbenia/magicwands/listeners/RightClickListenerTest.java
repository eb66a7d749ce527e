/*
 * Drives each wand through the server: a click sets the caster's main-hand item and fires
 * PlayerInteractEvent once per hand, and the tests check the blocks, entities, health, potion
 * effects and velocities that result. Each test resets the server and loads the plug-in. It makes
 * 0 64 0 grass, puts the target on it and the caster half a block above, looking straight down, so
 * the caster's ray meets that block. Several tests cast more than once, and each cast sees the
 * world the previous one left, so blocks are set and the caster is re-aimed between casts.
 */
package dev.ralbenia.magicwands.listeners;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ralbenia.magicwands.items.CustomItems;
import dev.ralbenia.magicwands.utils.TreeUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The caster stands on the target, looking down at the grass block at 0 64 0, so both are inside the
 * area wands' reach.
 */
class RightClickListenerTest {
    private World world;
    private Player caster;
    private Player target;

    @BeforeEach
    void startServerWithCasterAndTargetOnAGrassBlock() throws ReflectiveOperationException {
        // The server's worlds, players and scheduled tasks are static and would carry over from
        // the last test.
        Bukkit.reset();
        JavaPlugin.load();
        world = Bukkit.getWorld("world");
        // Unset blocks read as AIR, which a ray passes through, so the ground must be set for the
        // wands to hit anything.
        world.getBlockAt(0, 64, 0).setType(Material.GRASS_BLOCK);
        target = Bukkit.joinPlayer("Target");
        caster = Bukkit.joinPlayer("Caster");
        // From feet height 65.5 the ray steps down 0.05 at a time, leaves block 65 and meets the
        // grass at 64 after about half a block.
        caster.teleport(new Location(world, 0.5, 65.5, 0.5).setDirection(new Vector(0, -1, 0)));
    }

    /**
     * Bukkit.click fires the event once per hand, so the single TNT and the three health points
     * below show the plug-in acts on only one of those events.
     */
    private void click(Action action, ItemStack item) {
        caster.getInventory().setItemInMainHand(item);
        Bukkit.click(caster, action);
    }

    private void rightClickWith(ItemStack wand) {
        click(Action.RIGHT_CLICK_BLOCK, wand);
    }

    private void lookEastAtTheBlockFromTheWest() {
        // The blocks at x -3 to -1 are air, so a ray going east at y 64.5 first meets 0 64 0, on
        // its west face, after about three and a half blocks.
        caster.teleport(new Location(world, -3.5, 64.5, 0.5).setDirection(new Vector(1, 0, 0)));
    }

    private static void assertAt(double x, double y, double z, Location location) {
        // Compares the three coordinates exactly, as one list, so a failure shows all three.
        assertEquals(List.of(x, y, z), List.of(location.getX(), location.getY(), location.getZ()));
    }

    private List<Entity> entitiesOfType(EntityType type) {
        // World.getEntities also holds the players, so filtering by type leaves only what the
        // wands spawned.
        return world.getEntities().stream().filter(entity -> entity.getType() == type).collect(Collectors.toList());
    }

    @Test
    void stunWandSlowsEveryoneInTheAreaButTheCasterAndRemovesItsMarker() {
        rightClickWith(CustomItems.STUN_WAND);
        // Compared by equals, so the 200-tick duration, amplifier 255 and the three false flags
        // must all match. The caster, though inside the area, gets nothing.
        assertEquals(List.of(new PotionEffect(PotionEffectType.SLOW, 200, 255, false, false, false)), target.getActivePotionEffects());
        assertEquals(List.of(), caster.getActivePotionEffects());
        // Any armor stand the wand spawns must be gone once the cast ends.
        assertEquals(List.of(), entitiesOfType(EntityType.ARMOR_STAND));
    }

    @Test
    void explosiveWandSetsOffTntAtTheHitBlock() {
        rightClickWith(CustomItems.TNT_WAND);
        TNTPrimed tnt = (TNTPrimed) entitiesOfType(EntityType.PRIMED_TNT).get(0);
        // A zero fuse means the TNT goes off at once. It sits on the block's corner, the integer
        // location of the hit block.
        assertEquals(0, tnt.getFuseTicks());
        assertAt(0, 64, 0, tnt.getLocation());
    }

    @Test
    void levitateWandLiftsEveryoneInTheAreaButTheCaster() {
        rightClickWith(CustomItems.LEVITATE_WAND);
        // The same shape as the stun effect, but levitation with amplifier 1.
        assertEquals(List.of(new PotionEffect(PotionEffectType.LEVITATION, 200, 1, false, false, false)), target.getActivePotionEffects());
        assertEquals(List.of(), caster.getActivePotionEffects());
    }

    @Test
    void knockbackWandPushesTargetsAlongTheCastersFacing() {
        // The ray from 2.5 66.5 moves 0.6 west for each 0.8 down and enters block 0 64 0 at about
        // x 1.0, y 64.5, near the target.
        caster.teleport(new Location(world, 2.5, 66.5, 0.5).setDirection(new Vector(-0.6, -0.8, 0)));
        rightClickWith(CustomItems.KNOCKBACK_WAND);
        // The expected push is x -3 for a facing of x -0.6, and y +1 even though the caster looks
        // downward.
        assertEquals(-3, target.getVelocity().getX(), 1e-9);
        assertEquals(1, target.getVelocity().getY(), 1e-9);
        // The caster is not pushed.
        assertEquals(0, caster.getVelocity().getY());
    }

    @Test
    void fireWandLaunchesAFireballEvenAtTheSky() {
        // Looking straight up, the ray meets only air, yet a fireball must still appear.
        caster.teleport(caster.getLocation().setDirection(new Vector(0, 1, 0)));
        click(Action.RIGHT_CLICK_AIR, CustomItems.BURN_WAND);
        Fireball fireball = (Fireball) entitiesOfType(EntityType.FIREBALL).get(0);
        // It starts where the caster stands.
        assertAt(0.5, 65.5, 0.5, fireball.getLocation());
    }

    @Test
    void arrowWandRainsAHundredArrowsOnTheHitBlockWithinFiftyTicks() {
        rightClickWith(CustomItems.ARROW_WAND);
        // No arrow exists before ticking, because scheduled tasks run only inside Bukkit.tick,
        // even with a delay of zero.
        assertEquals(List.of(), entitiesOfType(EntityType.ARROW));
        // Ticks 0 to 49 run, so every arrow must be scheduled with a delay below 50.
        Bukkit.tick(50);
        List<Entity> arrows = entitiesOfType(EntityType.ARROW);
        assertEquals(100, arrows.size());
        for (Entity arrow : arrows) {
            Location at = arrow.getLocation();
            // Each arrow must be within one block of the hit block's corner on x and z, and 15 to
            // 29 blocks above its y of 64, that is from 79 to 93.
            assertTrue(Math.abs(at.getX()) <= 1 && Math.abs(at.getZ()) <= 1 && at.getY() >= 64 + 15 && at.getY() <= 64 + 29, at::toString);
        }
    }

    @Test
    void killWandKillsEveryoneInTheAreaButTheCaster() {
        rightClickWith(CustomItems.KILL_WAND);
        // Health 0 means the target is dead, while the caster keeps the default 20.
        assertEquals(0, target.getHealth());
        assertEquals(20, caster.getHealth());
    }

    @Test
    void teleportWandLandsAboveTheBlockElseEastElseWest() {
        rightClickWith(CustomItems.TELEPORT_WAND);
        // With block 65 free, the caster lands on the hit block's top, at the corner 0 65 0.
        assertAt(0, 65, 0, caster.getLocation());

        world.getBlockAt(0, 65, 0).setType(Material.DIRT);
        lookEastAtTheBlockFromTheWest();
        rightClickWith(CustomItems.TELEPORT_WAND);
        // With the top blocked, the east neighbour 1 64 0 is free and taken.
        assertAt(1, 64, 0, caster.getLocation());

        world.getBlockAt(1, 64, 0).setType(Material.DIRT);
        world.getBlockAt(0, 64, 1).setType(Material.DIRT);
        world.getBlockAt(0, 64, -1).setType(Material.DIRT);
        lookEastAtTheBlockFromTheWest();
        rightClickWith(CustomItems.TELEPORT_WAND);
        // Above, east, south and north are now all filled, so only the west side, -1 64 0, is
        // left.
        assertAt(-1, 64, 0, caster.getLocation());
    }

    @Test
    void healWandAddsThreeHealthUpToTwenty() {
        // 10 + 3 gives 13.
        caster.setHealth(10);
        rightClickWith(CustomItems.HEAL_WAND);
        assertEquals(13, caster.getHealth());
        caster.setHealth(17.5);
        rightClickWith(CustomItems.HEAL_WAND);
        // 17.5 + 3 would be 20.5, so the result is capped at 20.
        assertEquals(20, caster.getHealth());
    }

    @Test
    void woodWandPlantsASaplingOnSoilAndAFungusOnNetherBlocksOnlyUnderAirWhateverTheWorldsAreNamed() {
        // A server with another level name and the nether turned off has neither of these worlds.
        Bukkit.unloadWorld("world", false);
        // The test keeps its own World reference, which still holds the blocks, while
        // Bukkit.getWorld now gives null for both names; the plug-in must therefore choose by the
        // ground's material.
        Bukkit.unloadWorld("world_nether", false);
        rightClickWith(CustomItems.WOOD_WAND);
        assertTrue(TreeUtils.OVERWORLD_SAPLINGS.contains(world.getBlockAt(0, 65, 0).getType()));

        // The sapling from the first cast still fills block 65, so it is cleared, as planting
        // needs air above.
        world.getBlockAt(0, 64, 0).setType(Material.CRIMSON_NYLIUM);
        world.getBlockAt(0, 65, 0).setType(Material.AIR);
        rightClickWith(CustomItems.WOOD_WAND);
        assertTrue(TreeUtils.NETHER_SAPLINGS.contains(world.getBlockAt(0, 65, 0).getType()));

        world.getBlockAt(0, 64, 0).setType(Material.PODZOL);
        // Podzol with dirt above it: the ground type would allow a sapling, but the block above is
        // not air.
        world.getBlockAt(0, 65, 0).setType(Material.DIRT);
        // Aimed from the west so the ray hits the podzol's side; from above it would hit the dirt.
        lookEastAtTheBlockFromTheWest();
        rightClickWith(CustomItems.WOOD_WAND);
        assertEquals(Material.DIRT, world.getBlockAt(0, 65, 0).getType());
    }

    @Test
    void woodWandFellsTheConnectedBlocksOfTheHitTypeButNotAStrippedLog() {
        world.getBlockAt(0, 64, 0).setType(Material.OAK_LOG);
        world.getBlockAt(0, 63, 0).setType(Material.OAK_LOG);
        world.getBlockAt(1, 63, 0).setType(Material.OAK_LOG);
        world.getBlockAt(3, 63, 0).setType(Material.OAK_LOG);
        world.getBlockAt(0, 62, 0).setType(Material.DIRT);
        rightClickWith(CustomItems.WOOD_WAND);
        // Logs at 0 64 0, 0 63 0 and 1 63 0 touch face to face and all go, 3 63 0 is cut off by
        // the air at x 2, and the dirt below is another type.
        assertEquals(List.of(Material.AIR, Material.AIR, Material.AIR, Material.OAK_LOG, Material.DIRT),
                List.of(world.getBlockAt(0, 64, 0).getType(), world.getBlockAt(0, 63, 0).getType(), world.getBlockAt(1, 63, 0).getType(),
                        world.getBlockAt(3, 63, 0).getType(), world.getBlockAt(0, 62, 0).getType()));

        world.getBlockAt(0, 64, 0).setType(Material.OAK_LEAVES);
        world.getBlockAt(0, 64, 1).setType(Material.OAK_LEAVES);
        rightClickWith(CustomItems.WOOD_WAND);
        // Leaves are felled the same way, including the touching leaf block south of the hit one.
        assertEquals(Material.AIR, world.getBlockAt(0, 64, 1).getType());

        world.getBlockAt(0, 64, 0).setType(Material.STRIPPED_OAK_LOG);
        rightClickWith(CustomItems.WOOD_WAND);
        // A stripped log is left standing.
        assertEquals(Material.STRIPPED_OAK_LOG, world.getBlockAt(0, 64, 0).getType());

        // Every neighbour of an air block is also air in this world, so this call returning shows
        // the fill does not spread through air without limit.
        assertDoesNotThrow(() -> TreeUtils.breakTreeRecursively(world.getBlockAt(0, 80, 0)));
        assertEquals(Material.AIR, world.getBlockAt(0, 80, 0).getType());
    }

    @Test
    void aLeftClickAPlainStickAndARightClickAtTheSkyDoNothing() {
        // A left click, even with the kill wand, does nothing.
        click(Action.LEFT_CLICK_BLOCK, CustomItems.KILL_WAND);
        rightClickWith(new ItemStack(Material.STICK));
        caster.teleport(caster.getLocation().setDirection(new Vector(0, 1, 0)));
        // This sends RIGHT_CLICK_BLOCK while looking at the sky, so the wand's own ray, which
        // finds no block, must be what stops it.
        rightClickWith(CustomItems.TNT_WAND);
        assertEquals(20, target.getHealth());
        // Only the two players remain, so no cast spawned anything.
        assertEquals(2, world.getEntities().size());
    }
}
