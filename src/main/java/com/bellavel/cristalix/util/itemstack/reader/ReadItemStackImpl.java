/*
 * Value holder behind ReadItemStack. The constructor replaces null enchantments, lore and flags so
 * that apply can use them without checks. apply copies the values into an item's meta. get builds
 * a stack once through apply, caches it in built and hands out clones. Equality and hashing cover
 * the read values but not the cached stack.
 */
package com.bellavel.cristalix.util.itemstack.reader;

import com.bellavel.cristalix.AkameCristalixException;
import com.bellavel.cristalix.util.AkameOptional;
import com.bellavel.cristalix.util.Lists;
import com.bellavel.cristalix.util.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ReadItemStackImpl implements ReadItemStack {

    private final Material type;
    private final int amount;
    private final Map<Enchantment, Integer> enchantments;
    private final String display;
    private final String localized;
    private final List<String> lore;
    private final ItemFlag[] flags;
    private final boolean unbreakable;

    /**
     * Filled by the first successful get. It stays null while type is null, because get throws
     * before assigning it.
     */
    private ItemStack built;

    ReadItemStackImpl(
            @Nullable Material type,
            int amount,
            @Nullable Map<Enchantment, Integer> enchantments,
            @Nullable String display,
            @Nullable String localized,
            @Nullable List<String> lore,
            @Nullable ItemFlag[] flags, boolean unbreakable
    ) {
        this.type = type;
        this.amount = amount;
        this.enchantments = Maps.notNull(enchantments);
        this.display = display;
        this.localized = localized;
        this.lore = Lists.notNull(lore);
        // Null becomes an empty array, so apply and toString can use flags without a null check.
        this.flags = flags == null? new ItemFlag[0] : flags;
        this.unbreakable = unbreakable;
    }

    @Override
    @NotNull
    public AkameOptional<Material> getType() {
        return AkameOptional.ofNullable(type);
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    @NotNull
    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    @Override
    @NotNull
    public AkameOptional<String> getDisplay() {
        return AkameOptional.ofNullable(display);
    }

    @Override
    @NotNull
    public AkameOptional<String> getLocalized() {
        return AkameOptional.ofNullable(localized);
    }

    @Override
    @NotNull
    public List<String> getLore() {
        return lore;
    }

    @Override
    @NotNull
    public ItemFlag[] getFlags() {
        // Returns the stored array itself, not a copy. Writing into it changes this object's flags
        // and equality, but a stack already cached in built keeps the old flags.
        return flags;
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    @NotNull
    public ItemStack apply(@NotNull ItemStack stack) {
        // Mutates and returns the same stack that was passed in. Display and localized names are
        // set only when present, so an absent one leaves the stack's existing name. Lore,
        // unbreakable, flags and enchantments are written on every call.
        ItemMeta meta = stack.getItemMeta();
        if (display != null) {
            meta.setDisplayName(display);
        }
        if (localized != null) {
            meta.setLocalizedName(localized);
        }
        // setLore replaces any lore the stack already had.
        meta.setLore(lore);
        meta.setUnbreakable(unbreakable);
        meta.addItemFlags(flags);
        // Passing false keeps Bukkit's level limits, so a level outside an enchantment's allowed
        // range is not added.
        enchantments.forEach((enchantment, level) -> meta.addEnchant(enchantment, level, false));
        // getItemMeta hands back a copy, so the changes reach the stack only through setItemMeta.
        stack.setItemMeta(meta);

        return stack;
    }

    @Override
    @NotNull
    public ItemStack get() {
        // The first call builds and caches the stack, and later calls skip building.
        if (built == null) {
            // Without a type there is nothing to construct, so get fails here. apply onto an
            // existing stack still works.
            if (type == null) {
                throw new AkameCristalixException();
            }

            built = apply(new ItemStack(type, amount));
        }
        // Cloning keeps callers from altering the cached stack, so each call returns an equal but
        // separate item.
        return built.clone();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReadItemStackImpl that = (ReadItemStackImpl) o;

        // EqualsBuilder compares the flags arrays element by element. built is left out because it
        // follows from the other fields.
        return new EqualsBuilder().append(amount, that.amount).append(unbreakable, that.unbreakable).append(type,
                that.type).append(enchantments, that.enchantments).append(display, that.display).append(localized,
                that.localized).append(lore, that.lore).append(flags, that.flags).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(type).append(amount).append(enchantments).append(display).append(
                localized).append(lore).append(flags).append(unbreakable).toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // built prints as null until get has succeeded.
        return "ReadItemStackImpl{" +
                "type=" + type +
                ", amount=" + amount +
                ", enchantments=" + enchantments +
                ", display='" + display + '\'' +
                ", localized='" + localized + '\'' +
                ", lore=" + lore +
                ", flags=" + Arrays.toString(flags) +
                ", unbreakable=" + unbreakable +
                ", built=" + built +
                '}';
    }
}
