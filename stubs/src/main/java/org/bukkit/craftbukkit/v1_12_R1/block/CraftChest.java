// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.inventory.Inventory;

public class CraftChest extends CraftBlockState implements Chest {
    public CraftChest(CraftBlock block) {
        super(block);
    }

    @Override
    public Inventory getInventory() {
        return ((CraftWorld) block.getWorld()).getChestInventory(block);
    }

    @Override
    public Inventory getBlockInventory() {
        // This is the same as getInventory here; in CraftBukkit getInventory can span a double
        // chest while getBlockInventory covers only this block.
        return getInventory();
    }
}
