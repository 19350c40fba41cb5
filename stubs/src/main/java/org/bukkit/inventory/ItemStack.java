// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemMeta;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A stack of items: type, amount, damage and meta. getItemMeta gives a copy (null for AIR) and
 * setItemMeta stores a copy; enchantments live in the meta.
 */
public class ItemStack implements Cloneable, ConfigurationSerializable {
    private Material type = Material.AIR;
    private int amount;
    private short durability;
    private CraftItemMeta meta;

    protected ItemStack() {
    }

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
        // For other types this stub keeps the meta as it is, while Bukkit converts it to the meta
        // kind of the new material.
        if (type == Material.AIR) this.meta = null;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        return meta == null ? new CraftItemMeta() : meta.clone();
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    /** Stores a copy; false (and nothing changes) when the stack is AIR and meta is not null. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) {
            this.meta = null;
            return true;
        }
        if (type == Material.AIR) return false;
        // This stub accepts any meta for any type that is not AIR, while Bukkit returns false when
        // the meta does not apply to the material.
        this.meta = (CraftItemMeta) itemMeta.clone();
        return true;
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return meta == null ? 0 : meta.getEnchantLevel(ench);
    }

    public void addEnchantments(Map<Enchantment, Integer> enchantments) {
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet())
            addEnchantment(entry.getKey(), entry.getValue());
    }

    /** Throws IllegalArgumentException when the level is outside the enchantment's range. */
    public void addEnchantment(Enchantment ench, int level) {
        if (ench == null) throw new IllegalArgumentException("Enchantment cannot be null");
        if (level < ench.getStartLevel() || level > ench.getMaxLevel())
            throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level
                    + ", bounds are " + ench.getStartLevel() + " to " + ench.getMaxLevel() + ")");
        // This stub does not check that the enchantment fits this item, while Bukkit also throws
        // when canEnchantItem is false.
        addUnsafeEnchantment(ench, level);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        // This stub creates meta even on an AIR stack, while Bukkit's item factory gives no meta
        // there and the enchantment is dropped.
        if (meta == null) meta = new CraftItemMeta();
        meta.addEnchant(ench, level, true);
    }

    /** Equal apart from the amount. */
    public boolean isSimilar(ItemStack stack) {
        if (stack == null) return false;
        if (stack == this) return true;
        return type == stack.type && durability == stack.durability && hasItemMeta() == stack.hasItemMeta()
                && (!hasItemMeta() || meta.equals(stack.meta));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemStack && amount == ((ItemStack) obj).amount && isSimilar((ItemStack) obj);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // This stub uses the enum ordinal where Bukkit uses the numeric type id, so its hash
        // values differ from the server's.
        hash = hash * 31 + type.ordinal();
        hash = hash * 31 + amount;
        hash = hash * 31 + (durability & 0xffff);
        return hash * 31 + (hasItemMeta() ? meta.hashCode() : 0);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            if (meta != null) copy.meta = meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", type.name());
        if (durability != 0) result.put("damage", durability);
        if (amount != 1) result.put("amount", amount);
        if (hasItemMeta()) result.put("meta", meta.clone());
        return result;
    }

    public static ItemStack deserialize(Map<String, Object> args) {
        Material type = Material.getMaterial((String) args.get("type"));
        if (type == null) throw new IllegalArgumentException("Unknown item type " + args.get("type"));
        int amount = args.containsKey("amount") ? ((Number) args.get("amount")).intValue() : 1;
        short damage = args.containsKey("damage") ? ((Number) args.get("damage")).shortValue() : 0;
        ItemStack result = new ItemStack(type, amount, damage);
        Object meta = args.get("meta");
        if (meta instanceof ItemMeta) result.setItemMeta((ItemMeta) meta);
        return result;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type.name() + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}";
    }
}
