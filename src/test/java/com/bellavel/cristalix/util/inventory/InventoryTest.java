/*
 * Tests inventory scans over an 18-slot chest: first, last and next similar items, empty slots,
 * and collecting scans. It also covers placing an InventoryItem and looking up InventorySize. A
 * scan that finds nothing returns an item whose index is -1.
 */
package com.bellavel.cristalix.util.inventory;

import com.bellavel.cristalix.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class InventoryTest extends ServerTest {

    private Inventory chest() {
        // Two rows give slots 0–17. Stone sits in slots 2 (5 items) and 11 (9 items), dirt in slot
        // 7, and every other slot is empty.
        Inventory inventory = Bukkit.createInventory(null, InventorySize.fromRows(2).getSize());
        inventory.setItem(2, new ItemStack(Material.STONE, 5));
        inventory.setItem(7, new ItemStack(Material.DIRT));
        inventory.setItem(11, new ItemStack(Material.STONE, 9));
        return inventory;
    }

    @Test
    void scansAndSlotItems() {
        Inventory inventory = chest();
        ItemStack stone = new ItemStack(Material.STONE);
        // A single stone matches stacks of 5 and 9, so amount is ignored when testing similarity.
        assertEquals(2, InventoryFilters.firstSimilar(inventory, stone).getIndex());
        assertEquals(11, InventoryFilters.lastSimilar(inventory, stone).getIndex());
        // The search starts after slot 3, so the first stone found is in slot 11.
        assertEquals(11, InventoryFilters.nextSimilarAfter(inventory, stone, 3).getIndex());
        assertEquals(17, InventoryFilters.lastEmpty(inventory).getIndex());
        // Slot 3 is the first empty slot after slot 2.
        assertEquals(3, InventoryFilters.nextEmptyAfter(inventory, 2).getIndex());
        assertEquals(-1, InventoryFilters.firstSimilar(inventory, new ItemStack(Material.APPLE)).getIndex());

        new InventoryItem(0, new ItemStack(Material.APPLE)).toInventory(inventory);
        assertEquals(Material.APPLE, inventory.getItem(0).getType());
        assertEquals(InventorySize.SIX_ROWS, InventorySize.fromSize(54));
        assertEquals(InventorySize.THREE_ROWS, InventorySize.fromString("three_rows"));
    }

    @Test
    void collectingScansKeepTheStacksFound() {
        Inventory inventory = chest();
        ItemStack stone = new ItemStack(Material.STONE);
        InventoryItems notEmpty = InventoryFilters.notEmpty(inventory);
        assertEquals(Material.DIRT, notEmpty.get(7).getItemStack().getType());
        // Looking up a slot outside the collected set gives an item with index -1, not null.
        assertEquals(-1, notEmpty.get(0).getIndex());
        assertEquals(9, InventoryFilters.slots(inventory, stone).get(11).getItemStack().getAmount());
        InventoryItems similar = InventoryFilters.similar(inventory, stone);
        assertEquals(5, similar.get(2).getItemStack().getAmount());
        assertEquals(9, similar.get(11).getItemStack().getAmount());
        // Dirt in slot 7 is not collected by the stone scan.
        assertEquals(-1, similar.get(7).getIndex());
    }
}
