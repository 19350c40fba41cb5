// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player's 41 slots: 0-8 hotbar, 9-35 storage (addItem fills 0-35 only), 36-39 boots, leggings,
 * chestplate, helmet, 40 off hand; the main hand is slot 0. It is the player's EntityEquipment too, whose drop
 * chances cannot be set.
 */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory, EntityEquipment {
    private final HumanEntity owner;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(null, 41, "container.inventory", 36);
        this.owner = owner;
    }

    /** The hand's stack, AIR x 0 when the slot is empty. */
    private ItemStack hand(int slot) {
        ItemStack item = getItem(slot);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    @Override
    public ItemStack getHelmet() {
        return getItem(39);
    }

    @Override
    public void setHelmet(ItemStack item) {
        setItem(39, item);
    }

    @Override
    public ItemStack getChestplate() {
        return getItem(38);
    }

    @Override
    public void setChestplate(ItemStack item) {
        setItem(38, item);
    }

    @Override
    public ItemStack getLeggings() {
        return getItem(37);
    }

    @Override
    public void setLeggings(ItemStack item) {
        setItem(37, item);
    }

    @Override
    public ItemStack getBoots() {
        return getItem(36);
    }

    @Override
    public void setBoots(ItemStack item) {
        setItem(36, item);
    }

    @Override
    public ItemStack getItemInMainHand() {
        // Slot 0 always serves as the main hand in this stub, and setItemInMainHand writes to the
        // same fixed slot; in CraftBukkit the main hand is whichever hotbar slot the player has
        // selected.
        return hand(0);
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }

    @Override
    public ItemStack getItemInOffHand() {
        return hand(40);
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        setItem(40, item);
    }

    @Override
    public HumanEntity getHolder() {
        return owner;
    }

    private static UnsupportedOperationException noDropChance() {
        return new UnsupportedOperationException("Cannot set drop chance for PlayerInventory");
    }

    @Override
    public void setItemInMainHandDropChance(float chance) {
        throw noDropChance();
    }

    @Override
    public void setItemInOffHandDropChance(float chance) {
        throw noDropChance();
    }

    @Override
    public float getHelmetDropChance() {
        return 1;
    }

    @Override
    public void setHelmetDropChance(float chance) {
        throw noDropChance();
    }

    @Override
    public void setChestplateDropChance(float chance) {
        throw noDropChance();
    }

    @Override
    public void setLeggingsDropChance(float chance) {
        throw noDropChance();
    }

    @Override
    public void setBootsDropChance(float chance) {
        throw noDropChance();
    }
}
