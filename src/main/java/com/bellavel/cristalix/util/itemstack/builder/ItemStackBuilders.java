/*
 * Static entry point for DefaultItemStackBuilder: a builder starts from a given stack, which the
 * builder clones, or from a plain STONE stack when none is given.
 */
package com.bellavel.cristalix.util.itemstack.builder;

import com.bellavel.cristalix.AkameCristalixException;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public final class ItemStackBuilders {

    /**
     * Throws on any instantiation, so only the static factories are used.
     */
    private ItemStackBuilders() {
        throw new AkameCristalixException();
    }

    @NotNull
    public static DefaultItemStackBuilder newBuilder(@NotNull final ItemStack stack) {
        return new DefaultItemStackBuilder(stack);
    }

    @NotNull
    public static DefaultItemStackBuilder newBuilder() {
        return newBuilder(new ItemStack(Material.STONE));
    }
}
