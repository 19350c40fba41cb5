/*
 * Holds shared, ready-made equipment kits as constants, each built once when the class loads by
 * chaining EquipmentKitBuilder setters and calling create, so only the slots named are filled.
 */
package com.bellavel.cristalix.equipment;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * DIAMOND_FULL differs from DIAMOND_ARMOR only by the diamond sword in the main hand; neither kit
 * sets the off hand.
 */
public final class EquipmentKits {

    /**
     * Throws so the holder cannot be instantiated at all, not even reflectively; it only exposes
     * constants.
     */
    private EquipmentKits() {
        throw new UnsupportedOperationException();
    }

    /**
     * Алмазная броня.
     */
    public static final EquipmentKit DIAMOND_ARMOR = EquipmentKitBuilder.newBuilder()
            .setHelmet(new ItemStack(Material.DIAMOND_HELMET))
            .setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE))
            .setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS))
            .setBoots(new ItemStack(Material.DIAMOND_BOOTS))
            .create();

    /**
     * Полный алмазный комплект: броня и меч.
     */
    public static final EquipmentKit DIAMOND_FULL = EquipmentKitBuilder.newBuilder()
            .setHelmet(new ItemStack(Material.DIAMOND_HELMET))
            .setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE))
            .setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS))
            .setBoots(new ItemStack(Material.DIAMOND_BOOTS))
            .setMainHand(new ItemStack(Material.DIAMOND_SWORD))
            .create();

}
