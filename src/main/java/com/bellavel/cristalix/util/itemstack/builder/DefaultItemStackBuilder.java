/*
 * Fixes the builder's meta type to plain ItemMeta and its return type to itself, so chains keep
 * returning DefaultItemStackBuilder. Its constructor is package-private, so code outside this
 * package gets instances from ItemStackBuilders.
 */
package com.bellavel.cristalix.util.itemstack.builder;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

public class DefaultItemStackBuilder extends AbstractItemStackBuilder<DefaultItemStackBuilder, ItemMeta> {

    DefaultItemStackBuilder(@NotNull final ItemStack pattern) {
        super(pattern);
    }

    @NotNull
    @Override
    public String toString() {
        return "DefaultItemStackBuilder{} " + super.toString();
    }
}
