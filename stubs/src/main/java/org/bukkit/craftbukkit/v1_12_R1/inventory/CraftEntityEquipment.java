// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/** The six equipment slots of a mob: setters store copies, empty slots read as AIR x 0; drop chances start at 0.085. */
public class CraftEntityEquipment implements EntityEquipment {
    private final ItemStack[] items = new ItemStack[EquipmentSlot.values().length];
    private final float[] chances = new float[EquipmentSlot.values().length];

    public CraftEntityEquipment() {
        java.util.Arrays.fill(chances, 0.085F);
    }

    public ItemStack get(EquipmentSlot slot) {
        ItemStack item = items[slot.ordinal()];
        // The stored stack itself is returned, so changing it changes the equipment; CraftBukkit
        // returns a copy.
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    public void set(EquipmentSlot slot, ItemStack item) {
        items[slot.ordinal()] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    @Override
    public ItemStack getItemInMainHand() {
        return get(EquipmentSlot.HAND);
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        set(EquipmentSlot.HAND, item);
    }

    @Override
    public ItemStack getItemInOffHand() {
        return get(EquipmentSlot.OFF_HAND);
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        set(EquipmentSlot.OFF_HAND, item);
    }

    @Override
    public ItemStack getHelmet() {
        return get(EquipmentSlot.HEAD);
    }

    @Override
    public void setHelmet(ItemStack item) {
        set(EquipmentSlot.HEAD, item);
    }

    @Override
    public ItemStack getChestplate() {
        return get(EquipmentSlot.CHEST);
    }

    @Override
    public void setChestplate(ItemStack item) {
        set(EquipmentSlot.CHEST, item);
    }

    @Override
    public ItemStack getLeggings() {
        return get(EquipmentSlot.LEGS);
    }

    @Override
    public void setLeggings(ItemStack item) {
        set(EquipmentSlot.LEGS, item);
    }

    @Override
    public ItemStack getBoots() {
        return get(EquipmentSlot.FEET);
    }

    @Override
    public void setBoots(ItemStack item) {
        set(EquipmentSlot.FEET, item);
    }

    @Override
    public void setItemInMainHandDropChance(float chance) {
        chances[EquipmentSlot.HAND.ordinal()] = chance;
    }

    @Override
    public void setItemInOffHandDropChance(float chance) {
        chances[EquipmentSlot.OFF_HAND.ordinal()] = chance;
    }

    @Override
    public float getHelmetDropChance() {
        return chances[EquipmentSlot.HEAD.ordinal()];
    }

    @Override
    public void setHelmetDropChance(float chance) {
        chances[EquipmentSlot.HEAD.ordinal()] = chance;
    }

    @Override
    public void setChestplateDropChance(float chance) {
        chances[EquipmentSlot.CHEST.ordinal()] = chance;
    }

    @Override
    public void setLeggingsDropChance(float chance) {
        chances[EquipmentSlot.LEGS.ordinal()] = chance;
    }

    @Override
    public void setBootsDropChance(float chance) {
        chances[EquipmentSlot.FEET.ordinal()] = chance;
    }
}
