// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item stack lying in the world. */
public interface Item extends Entity {
    ItemStack getItemStack();

    void setItemStack(ItemStack stack);
}
