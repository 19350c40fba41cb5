package com.bellavel.cristalix.chest;

import com.bellavel.cristalix.util.inventory.InventoryFilters;
import com.bellavel.cristalix.util.itemstack.ItemStackList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

/**
 * Puts the list's items into the free slots of the block's container, in slot order or randomly.
 * Items beyond the free slots are left out.
 */
enum ChestFillerImpl implements ChestFiller {
    INST;

    @Override
    public @NotNull ChestFillResponse fill(@NotNull Block block, @NotNull ItemStackList list, @NotNull ChestFillOption... options) {
        Set<ChestFillOptions> set = EnumSet.noneOf(ChestFillOptions.class);
        Material type = Material.CHEST;
        for (ChestFillOption option : options) {
            set.add(option.getOption());
            if (option instanceof TypeChestFillOption) type = ((TypeChestFillOption) option).getType();
        }

        if (!(block.getState() instanceof InventoryHolder)) {
            if (!set.contains(ChestFillOptions.CREATE_IF_ABSENT)) return new ChestFillResponse(block);
            block.setType(type);
        }

        Inventory inventory = ((InventoryHolder) block.getState()).getInventory();
        if (set.contains(ChestFillOptions.CLEAR_EXISTING)) inventory.clear();

        List<Integer> free = new ArrayList<>();
        for (int slot = InventoryFilters.nextEmptyAfter(inventory, 0).getIndex(); slot != -1;
             slot = InventoryFilters.nextEmptyAfter(inventory, slot + 1).getIndex()) free.add(slot);
        if (set.contains(ChestFillOptions.RANDOMLY_FILL)) Collections.shuffle(free);

        Map<Integer, ItemStack> filled = new HashMap<>();
        for (int i = 0; i < list.size() && i < free.size(); i++) {
            inventory.setItem(free.get(i), list.get(i));
            filled.put(free.get(i), list.get(i));
        }
        return new ChestFillResponse(block, filled);
    }
}
