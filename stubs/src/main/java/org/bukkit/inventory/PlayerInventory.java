// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** Slots: 0-8 hotbar, 9-35 storage, 36 boots, 37 leggings, 38 chestplate, 39 helmet, 40 off hand. */
public interface PlayerInventory extends Inventory {
    ItemStack getHelmet();

    ItemStack getItemInMainHand();

    ItemStack getItemInOffHand();

    void setItemInOffHand(ItemStack item);

    @Override
    HumanEntity getHolder();
}
