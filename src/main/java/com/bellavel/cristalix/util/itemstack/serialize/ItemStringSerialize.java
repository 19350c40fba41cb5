/*
 * Binds the generic string serializer to Bukkit ItemStack values.
 */
package com.bellavel.cristalix.util.itemstack.serialize;

import com.bellavel.cristalix.serialize.StringSerialize;

import org.bukkit.inventory.ItemStack;

public interface ItemStringSerialize extends StringSerialize<ItemStack> {
}
