/*
 * Edits a private clone of a pattern ItemStack through chained calls, each returning the builder
 * as its concrete type B. Meta edits go to an ItemMeta fetched lazily and cached in meta, and
 * create() writes that cached meta back into the stack before returning it. The enchantment steps
 * and nbt first call create() to apply pending meta, then drop the cache so the next meta() reads
 * the updated stack. create() hands out the builder's own stack object, so later builder calls
 * still change it, except nbt, which swaps in a new stack object.
 */
package com.bellavel.cristalix.util.itemstack.builder;

import com.bellavel.cristalix.util.color.ColorUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.apache.commons.lang.Validate;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

public abstract class AbstractItemStackBuilder<B extends AbstractItemStackBuilder<B, M>, M extends ItemMeta> implements ItemStackBuilder<B> {

    protected ItemStack stack;
    protected M meta;

    /**
     * Cloning keeps builder edits away from the caller's pattern stack.
     */
    protected AbstractItemStackBuilder(@NotNull final ItemStack pattern) {
        this.stack = pattern.clone();
    }

    /**
     * Fetched once and reused until a step clears it, so several meta edits share one object that
     * create() writes back with a single setItemMeta call.
     */
    @NotNull
    protected M meta() {
        if (this.meta == null) {
            //noinspection unchecked
            this.meta = (M) stack.getItemMeta();
        }
        return this.meta;
    }

    @NotNull
    @Override
    public B type(@NotNull final Material type) {
        stack.setType(type);
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B amount(final int amount) {
        // Amounts above 64 throw IllegalArgumentException from Validate.isTrue; only this upper
        // bound is checked here.
        Validate.isTrue(amount <= 64, "Amount cannot be more than 64!");
        stack.setAmount(amount);
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B durability(final short durability) {
        stack.setDurability(durability);
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B enchantments(@NotNull final Map<Enchantment, Integer> enchantments) {
        // Enchantments live in the stack's meta, so pending meta edits are applied first and the
        // meta is fetched anew afterwards, as in nbt.
        create().addEnchantments(enchantments);
        this.meta = null;
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B enchantment(@NotNull final Enchantment enchantment, final int level) {
        // Clearing the cache matters: the cached meta predates the enchantment, so writing it back
        // in a later create() would replace the stack's meta with one lacking it.
        create().addEnchantment(enchantment, level);
        this.meta = null;
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B display(@NotNull final String display) {
        meta().setDisplayName(ColorUtils.color(display));
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B localized(@NotNull final String localized) {
        meta().setLocalizedName(ColorUtils.color(localized));
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B lore(@NotNull final Collection<String> lore) {
        // Appends to the lore already present instead of replacing it: existing ["a"] plus ["b",
        // "c"] gives ["a", "b", "c"], and a stack with no lore starts from an empty list.
        List<String> current = meta().getLore();
        if (current == null) current = new ArrayList<>();
        current.addAll(lore);
        // meta() above has already filled the field, so this is the same cached object.
        meta.setLore(current);
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B flags(@NotNull final ItemFlag... flags) {
        meta().addItemFlags(flags);
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B unbreakable(final boolean unbreakable) {
        meta().setUnbreakable(unbreakable);
        //noinspection unchecked
        return (B) this;
    }

    @NotNull
    @Override
    public B nbt(@NotNull final String index, @NotNull final String string) {
        // Round-trips through an NMS copy of the stack with its pending meta to set a string tag.
        // this.stack is replaced by a new object rather than modified, and its meta is fetched anew.
        net.minecraft.server.v1_12_R1.ItemStack itemStack = CraftItemStack.asNMSCopy(create());
        NBTTagCompound compound = itemStack.getTag();
        // A stack with no tag yet gets a fresh compound so the string can still be stored.
        if (compound == null) compound = new NBTTagCompound();
        compound.setString(index, string);
        itemStack.setTag(compound);
        this.stack = CraftItemStack.asBukkitCopy(itemStack);
        this.meta = null;
        //noinspection unchecked
        return (B) this;
    }

    /**
     * Only a cached meta is written back; if no meta step ran since the last reset, the stack is
     * returned as is.
     */
    @NotNull
    @Override
    public ItemStack create() {
        if (this.meta != null)
            stack.setItemMeta(this.meta);
        return this.stack;
    }

    @NotNull
    @Override
    public String toString() {
        return "AbstractItemStackBuilder{" +
                ", stack=" + stack +
                ", meta=" + meta +
                '}';
    }
}
