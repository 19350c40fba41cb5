/*
 * Result of a chest fill: the target block, an integer-keyed item map, and whether filling
 * happened. The constructor that is called decides the flag. Passing a map marks the response
 * filled, while passing only the block marks it unfilled with an empty map.
 */
package com.bellavel.cristalix.chest;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class ChestFillResponse {

    private final Block block;
    private final Map<Integer, ItemStack> filledMap;
    private final boolean filled;

    /**
     * Marks the response filled and keeps the caller's map by reference, without copying it.
     */
    ChestFillResponse(@NotNull Block block, @NotNull Map<Integer, ItemStack> filledMap) {
        this.block = block;
        this.filledMap = filledMap;
        this.filled = true;
    }

    ChestFillResponse(@NotNull Block block) {
        this.block = block;
        // The fresh empty map means getFilled never yields null, even when nothing was filled.
        this.filledMap = new HashMap<>();
        this.filled = false;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public @NotNull Block getBlock() {
        return this.block;
    }

    /**
     * Returns the stored map itself, so a caller's changes to it show in this response.
     */
    public @NotNull Map<Integer, ItemStack> getFilled() {
        return this.filledMap;
    }

    @Override
    public @NotNull String toString() {
        return "ChestFillResponse{" +
                "block=" + this.block +
                ", filledMap=" + this.filledMap +
                ", filled=" + this.filled +
                '}';
    }
}
