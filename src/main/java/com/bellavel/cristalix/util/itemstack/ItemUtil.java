/*
 * Supplies an AIR stack of amount 0 and a null-to-air conversion, which lets holders such as
 * InventoryItem never carry a null stack.
 */
package com.bellavel.cristalix.util.itemstack;

import com.bellavel.cristalix.AkameCristalixException;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemUtil {

    private ItemUtil() {
        throw new AkameCristalixException();
    }

    /**
     * A new stack is built on each call, so changing one returned stack leaves the others
     * untouched.
     */
    @NotNull
    public static ItemStack air() {
        return new ItemStack(Material.AIR, 0);
    }

    @NotNull
    public static ItemStack notNull(@Nullable final ItemStack stack) {
        return stack == null ? air() : stack;
    }
}
