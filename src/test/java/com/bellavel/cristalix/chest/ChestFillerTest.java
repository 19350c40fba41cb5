/*
 * Runs one block through chest filling. A plain fill on air places nothing, a type option creates
 * a trapped chest filled from slot 0, a later fill continues after the occupied slots,
 * CLEAR_EXISTING empties the chest first, and RANDOMLY_FILL puts each item into some empty slot.
 */
package com.bellavel.cristalix.chest;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.util.itemstack.ItemStackList;
import com.bellavel.cristalix.util.position.Position;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ChestFillerTest extends ServerTest {

    @Test
    void fillsChests() {
        World world = Bukkit.getWorld("world");
        ItemStack apple = new ItemStack(Material.APPLE), bread = new ItemStack(Material.BREAD);
        ItemStackList list = new ItemStackList(List.of(apple, bread));
        Block block = world.getBlockAt(5, 60, 5);

        // The block is air, and a plain fill neither reports success nor places a chest.
        assertFalse(ChestFillers.filler().fill(block, list).isFilled());
        assertEquals(Material.AIR, block.getType());

        // Filling through a Position with a type option first places a chest of that type.
        ChestFillResponse response = ChestFillers.filler().fill(new Position(world, 5, 60, 5), list,
                TypeChestFillOption.wrap(Material.TRAPPED_CHEST));
        assertEquals(Material.TRAPPED_CHEST, block.getType());
        assertEquals(Map.of(0, apple, 1, bread), response.getFilled());
        Inventory inventory = ((Chest) block.getState()).getBlockInventory();
        assertEquals(bread, inventory.getItem(1));

        // Slots 0 and 1 are already taken, so the next fill continues at 2 and 3.
        assertEquals(Map.of(2, apple, 3, bread), ChestFillers.filler().fill(block, list).getFilled());
        // CLEAR_EXISTING removes all four earlier items, so filling restarts at slot 0 and slot 2
        // is left empty.
        assertEquals(Map.of(0, apple, 1, bread), ChestFillers.filler().fill(block, list, ChestFillOptions.CLEAR_EXISTING).getFilled());
        assertNull(inventory.getItem(2));

        Map<Integer, ItemStack> random = ChestFillers.filler().fill(block, list, ChestFillOptions.RANDOMLY_FILL).getFilled();
        assertEquals(2, random.size());
        random.forEach((slot, item) -> assertEquals(item, inventory.getItem(slot)));
        // Slots 0 and 1 hold items from the previous step, so the random fill puts its two items
        // into two other slots, each matching the inventory.
        assertFalse(random.containsKey(0) || random.containsKey(1));
    }
}
