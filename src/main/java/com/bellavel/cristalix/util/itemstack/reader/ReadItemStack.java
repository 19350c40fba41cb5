/*
 * Holds an item read as plain values and turns it into Bukkit ItemStacks in two ways. get builds a
 * fresh stack from the type and amount, while apply writes the same meta onto a stack the caller
 * supplies. Values that may be absent are exposed through AkameOptional, and collections and flags
 * are exposed as non-null. create is the factory for the package-private implementation.
 */
package com.bellavel.cristalix.util.itemstack.reader;

import com.bellavel.cristalix.util.AkameOptional;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReadItemStack extends Supplier<ItemStack>, UnaryOperator<ItemStack> {

    @NotNull
    static ReadItemStack create(
            @Nullable Material type,
            int amount,
            @Nullable Map<Enchantment, Integer> enchantments,
            @Nullable String display,
            @Nullable String localized,
            @Nullable List<String> lore,
            @Nullable ItemFlag[] flags,
            boolean unbreakable
    ) {
        return new ReadItemStackImpl(type, amount, enchantments, display, localized, lore, flags, unbreakable);
    }


    @NotNull AkameOptional<Material> getType();

    int getAmount();

    @NotNull Map<Enchantment, Integer> getEnchantments();

    @NotNull AkameOptional<String> getDisplay();

    @NotNull AkameOptional<String> getLocalized();

    @NotNull List<String> getLore();

    @NotNull ItemFlag[] getFlags();

    boolean isUnbreakable();

}
