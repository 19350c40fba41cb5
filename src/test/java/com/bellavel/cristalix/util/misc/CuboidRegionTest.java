/*
 * Tests CuboidRegion built from two corners in any order. Coordinates are floored to block
 * positions, and the tests check corners, block lists, containment, volume and equality.
 */
package com.bellavel.cristalix.util.misc;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.util.position.Position;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CuboidRegionTest extends ServerTest {

    @Test
    void regionCornersBlocksAndContains() {
        World world = Bukkit.getWorld("world");
        // Corners are given highest first. The z of 5.7 floors to block 5.
        CuboidRegion region = CuboidRegion.createPosition(new Location(world, 3, 12, 5.7), new Location(world, 0, 10, 2));
        assertEquals(new Position(world, 0, 10, 2), region.getMin());
        assertEquals(new Position(world, 3, 12, 5), region.getMax());
        assertEquals(8, region.getExtremePoints().size());
        assertTrue(region.getBlocks().contains(world.getBlockAt(3, 12, 5)));
        // 3.9 lies inside block 3, while 4 is the next block and so falls outside.
        assertTrue(region.contains(new Location(world, 3.9, 12, 5)));
        assertFalse(region.contains(new Location(world, 4, 12, 5)));
    }

    @Test
    void volumeCountsEveryBlockAndCachesDoNotChangeEquality() {
        World world = Bukkit.getWorld("world");
        CuboidRegion region = CuboidRegion.createPosition(world.getBlockAt(0, 10, 2), world.getBlockAt(3, 12, 5));
        // 4 × 3 × 4 = 48 blocks, counting both corners.
        assertEquals(region.getBlocks().size(), region.getVolume());
        assertEquals(1, CuboidRegion.createPosition(world.getBlockAt(1, 1, 1), world.getBlockAt(1, 1, 1)).getVolume());
        region.getExtremePoints();
        // Calling getExtremePoints first and giving the corners reversed does not change equality.
        assertEquals(region, CuboidRegion.createPosition(world.getBlockAt(3, 12, 5), world.getBlockAt(0, 10, 2)));
    }
}
