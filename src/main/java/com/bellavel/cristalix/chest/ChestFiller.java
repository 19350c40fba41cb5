/*
 * Fills a chest block from an ItemStackList, guided by any number of options. The Location and
 * Position overloads only resolve a Block and delegate to the Block overload, so an implementation
 * has to supply just that one method.
 */
package com.bellavel.cristalix.chest;

import com.bellavel.cristalix.util.itemstack.ItemStackList;
import com.bellavel.cristalix.util.position.Position;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.jetbrains.annotations.NotNull;

public interface ChestFiller {

    @NotNull ChestFillResponse fill(@NotNull Block block, @NotNull ItemStackList list, @NotNull ChestFillOption... options);

    default  @NotNull ChestFillResponse fill(@NotNull Location location, @NotNull ItemStackList list, @NotNull ChestFillOption... options) {
        return fill(location.getBlock(), list, options);
    }

    default @NotNull ChestFillResponse fill(@NotNull Position position, @NotNull ItemStackList list, @NotNull ChestFillOption... options) {
        return fill(position.toBlock(), list, options);
    }

}
