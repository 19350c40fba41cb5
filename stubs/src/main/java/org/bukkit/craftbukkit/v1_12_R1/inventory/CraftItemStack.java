// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

/** Copies between Bukkit and server items; the custom NBT entries go both ways. */
public final class CraftItemStack {
    /**
     * Unlike CraftBukkit, whose CraftItemStack extends ItemStack and has instances, this stub has
     * no instances and only copies through its static methods.
     */
    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        CraftItemMeta meta = (CraftItemMeta) original.getItemMeta();
        NBTTagCompound tag = null;
        if (meta != null) {
            tag = meta.getUnhandledTag();
            meta.setUnhandledTag(null);
        }
        return new net.minecraft.server.v1_12_R1.ItemStack(original.getType(), original.getAmount(),
                original.getDurability(), meta, tag);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
        ItemStack stack = new ItemStack(original.type, original.getCount(), original.damage);
        CraftItemMeta meta = original.meta == null ? new CraftItemMeta() : (CraftItemMeta) original.meta.clone();
        meta.setUnhandledTag(original.getTag() == null ? null : original.getTag().clone());
        stack.setItemMeta(meta);
        return stack;
    }
}
