/*
 * Tests player lookup and filtered player sets, broadcast, distance checks, item giving with
 * overflow, and permission nodes. Players join a test server, and their received messages and
 * world entities are inspected.
 */
package com.bellavel.cristalix.util.player;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.util.inventory.InventoryFilters;
import com.bellavel.cristalix.util.permission.PermissionNode;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PlayerTest extends ServerTest {

    @Test
    void findFilterBroadcastDistanceGive() {
        CraftPlayer steve = join("Steve"), alex = join("Alex");
        assertSame(steve, PlayerFilters.getPlayer("Steve").get());
        assertSame(alex, PlayerFilters.getPlayer(alex.getUniqueId()).get());
        // An unknown name gives an empty result, not an exception.
        assertFalse(PlayerFilters.getPlayer("Nobody").isPresent());
        assertTrue(PlayerFilters.predicate(p -> p.getName().startsWith("A")).contains(alex));
        PlayerSet others = PlayerFilters.otherThan(List.of(steve));
        assertTrue(others.contains(alex) && !others.contains(steve));
        assertSame(steve, PlayerFilters.online().get("Steve").get());

        PlayerUtils.broadcast("hello");
        assertEquals(List.of("hello"), alex.getReceivedMessages());

        Location far = steve.getLocation().add(3, 4, 0);
        // The offset (3, 4, 0) gives a distance of √(9 + 16) = 5.0.
        assertEquals(5.0, PlayerUtils.getDistance(steve, far));
        // At exactly 5, both isLessDistance and isMoreDistance are true, so each treats the
        // boundary as included.
        assertTrue(PlayerUtils.isLessDistance(steve, far, 5) && PlayerUtils.isMoreDistance(steve, far, 5));

        // Fills all 36 storage slots, so the apple cannot fit.
        for (int i = 0; i < 36; i++) steve.getInventory().setItem(i, new ItemStack(Material.DIRT));
        // true here goes with the apple being dropped as an item entity in the world.
        assertTrue(PlayerUtils.give(steve, List.of(new ItemStack(Material.APPLE))));
        assertEquals(1, steve.getWorld().getEntitiesByClass(Item.class).size());
    }

    @Test
    void givesEveryEqualStack() {
        CraftPlayer steve = join("Steve");
        // Both apples fit, so the result is false, and they stack into one slot of 2.
        assertFalse(PlayerUtils.give(steve, new ItemStack(Material.APPLE), new ItemStack(Material.APPLE)));
        assertEquals(2, InventoryFilters.firstSimilar(steve.getInventory(), new ItemStack(Material.APPLE)).getItemStack().getAmount());
    }

    @Test
    void permissionNodes() {
        CraftPlayer steve = join("Steve");
        steve.addAttachment(plugin, "example", true);
        assertEquals("other.ban", PermissionNode.create("other", "ban").getPermission());
        // Granting "example" also passes "example.ban", so a parent node covers its children.
        assertTrue(PermissionNode.create("example.ban").checkPermission(steve));
        assertTrue(PlayerUtils.hasPermission(steve, "example", "kick"));
        assertFalse(PlayerUtils.hasPermission(steve, PermissionNode.create("other.ban")));
        steve.addAttachment(plugin, "*", true);
        // "*" grants every node.
        assertTrue(PlayerUtils.hasPermission(steve, "other.ban"));
        // Divided permissions are the parts of the node split at the dot.
        assertEquals(Set.of("other", "ban"), Set.of(PermissionNode.create("other.ban").getDividedPermissions()));
    }
}
