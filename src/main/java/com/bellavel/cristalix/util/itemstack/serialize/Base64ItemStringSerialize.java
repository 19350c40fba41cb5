/*
 * Singleton ItemStringSerialize that passes ItemStacks to Base64Util, encoding them to a string
 * and decoding them back. It keeps no state of its own.
 */
package com.bellavel.cristalix.util.itemstack.serialize;

import com.bellavel.cristalix.serialize.Base64Util;

import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

enum Base64ItemStringSerialize implements ItemStringSerialize {

    INST;

    @Override
    @NotNull
    public String serialize(@NotNull ItemStack stack) {
        return Base64Util.encode(stack);
    }

    @Override
    @NotNull
    public ItemStack deserialize(@NotNull String string) {
        return Base64Util.decode(string);
    }
}
