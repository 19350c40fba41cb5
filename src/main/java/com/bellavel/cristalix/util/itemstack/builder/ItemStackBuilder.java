/*
 * Declares the chainable steps for building an ItemStack, each returning the self type B so a
 * subclass keeps its own type through a chain, while the finished stack comes from the Creatable
 * side. Default methods bridge the collection and array forms of lore and flags, leaving one form
 * of each for implementations to supply.
 */
package com.bellavel.cristalix.util.itemstack.builder;

import com.bellavel.cristalix.api.Creatable;
import com.bellavel.cristalix.util.Lists;

import java.util.Collection;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public interface ItemStackBuilder<B extends ItemStackBuilder<B>> extends Creatable<ItemStack> {

    @NotNull B type(@NotNull final Material type);

    @NotNull B amount(final int amount);

    @NotNull B durability(final short durability);

    @NotNull B enchantments(@NotNull final Map<Enchantment, Integer> enchantments);

    @NotNull B enchantment(@NotNull final Enchantment enchantment, final int level);

    @NotNull B display(@NotNull final String display);

    @NotNull B localized(@NotNull final String localized);

    @NotNull B lore(@NotNull final Collection<String> lore);

    /**
     * Varargs form. It passes the lines, in order, to the collection overload.
     */
    default @NotNull B lore(@NotNull final String... lore) {
        return lore(Lists.of(lore));
    }

    /**
     * Copies the collection into an array in its iteration order and forwards to the varargs
     * overload.
     */
    default @NotNull B flags(@NotNull final Collection<ItemFlag> flags) {
        return flags(flags.toArray(new ItemFlag[0]));
    }

    @NotNull B flags(@NotNull final ItemFlag... flags);

    @NotNull B unbreakable(final boolean unbreakable);

    @NotNull B nbt(@NotNull final String index, @NotNull final String string);

}
