/*
 * Checks that equipment kits overwrite an entity's gear and can be built from an entity's current
 * gear, then applied to a mob with a drop chance.
 */
package com.bellavel.cristalix.equipment;

import com.bellavel.cristalix.ServerTest;

import org.bukkit.Material;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EquipmentKitTest extends ServerTest {

    @Test
    void kitsDressEntities() {
        Player player = join("Steve");
        // The apple in the off hand is replaced by AIR after applying, so a kit also clears slots
        // it leaves empty.
        player.getInventory().setItemInOffHand(new ItemStack(Material.APPLE));
        assertTrue(EquipmentKits.DIAMOND_FULL.applyTo(player));
        assertEquals(Material.DIAMOND_HELMET, player.getInventory().getHelmet().getType());
        assertEquals(Material.DIAMOND_SWORD, player.getInventory().getItemInMainHand().getType());
        assertEquals(Material.AIR, player.getInventory().getItemInOffHand().getType());

        EquipmentKit copy = EquipmentKitBuilder.newBuilder(player).setBoots(null).setOffHand(new ItemStack(Material.SHIELD)).create();
        assertEquals(Material.DIAMOND_CHESTPLATE, copy.getChestplate().getType());
        assertEquals(Material.AIR, copy.getBoots().getType());

        Pig pig = player.getWorld().spawn(player.getLocation(), Pig.class);
        assertTrue(copy.applyTo(pig, 0.5f));
        EntityEquipment equipment = pig.getEquipment();
        assertEquals(Material.SHIELD, equipment.getItemInOffHand().getType());
        assertEquals(0.5f, equipment.getHelmetDropChance());
        assertEquals(Material.DIAMOND_BOOTS, EquipmentKits.DIAMOND_ARMOR.getBoots().getType());
    }
}
