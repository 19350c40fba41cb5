// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The server-side item: the Bukkit type, count, damage and the NBT tag of custom entries. The
 * meta's named parts (name, lore, enchantments, flags) travel beside the tag.
 */
public final class ItemStack {
    public final Material type;
    private final int count;
    public final short damage;
    public final ItemMeta meta;
    private NBTTagCompound tag;

    /**
     * Takes a Bukkit Material and ItemMeta, which the server's ItemStack doesn't hold.
     */
    public ItemStack(Material type, int count, short damage, ItemMeta meta, NBTTagCompound tag) {
        this.type = type;
        this.count = count;
        this.damage = damage;
        this.meta = meta;
        this.tag = tag;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }
}
