/*
 * Tests item building from fluent builders and from a YAML section, applying a read description
 * onto another stack, and a base64 round trip. Display names use '&' codes and come back as
 * ChatColor codes. NBT is checked through the NMS copy of the stack.
 */
package com.bellavel.cristalix.util.itemstack;

import com.bellavel.cristalix.util.itemstack.builder.ItemStackBuilders;
import com.bellavel.cristalix.util.itemstack.reader.ItemStackReaders;
import com.bellavel.cristalix.util.itemstack.reader.ReadItemStack;
import com.bellavel.cristalix.util.itemstack.serialize.ItemStackSerialize;

import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ItemStackTest {

    @Test
    void builderSetsEverythingAndKeepsLoreLines() {
        // Lore keeps the repeated "b", and the nbt entry ends up in the item's NMS tag.
        ItemStack stack = ItemStackBuilders.newBuilder()
                .type(Material.DIAMOND_SWORD).amount(2).enchantment(Enchantment.DAMAGE_ALL, 3)
                .display("&aBlade").localized("blade").lore("b", "a", "b").flags(ItemFlag.HIDE_ENCHANTS)
                .unbreakable(true).nbt("key", "value").create();

        assertEquals(Material.DIAMOND_SWORD, stack.getType());
        assertEquals(2, stack.getAmount());
        assertEquals(3, stack.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        ItemMeta meta = stack.getItemMeta();
        assertEquals(ChatColor.GREEN + "Blade", meta.getDisplayName());
        assertEquals("blade", meta.getLocalizedName());
        assertEquals(List.of("b", "a", "b"), meta.getLore());
        assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        assertTrue(meta.isUnbreakable());
        // The NMS copy exposes the custom tag, which the Bukkit ItemMeta does not show.
        assertEquals("value", CraftItemStack.asNMSCopy(stack).getTag().getString("key"));
    }

    @Test
    void enchantmentsAfterAMetaChangeAreKept() {
        // Display, lore and flags change the meta after the first enchantment is added, and
        // enchantments(Map) is called later still.
        ItemStack stack = ItemStackBuilders.newBuilder(new ItemStack(Material.BOW)).display("&6Longbow").lore("quick")
                .enchantment(Enchantment.DURABILITY, 3).flags(ItemFlag.HIDE_ENCHANTS)
                .enchantments(Map.of(Enchantment.DAMAGE_ALL, 2)).create();
        // Both enchantments are present, so the later meta changes did not drop the first one and
        // enchantments(Map) added to it.
        assertEquals(Map.of(Enchantment.DURABILITY, 3, Enchantment.DAMAGE_ALL, 2), stack.getItemMeta().getEnchants());
        assertEquals(ChatColor.GOLD + "Longbow", stack.getItemMeta().getDisplayName());
        assertTrue(stack.getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
    }

    @Test
    void yamlDescriptionBuildsAndAppliesItem() throws InvalidConfigurationException {
        YamlConfiguration config = new YamlConfiguration();
        // YAML names such as golden_apple, durability and hide_attributes are lower case and still
        // map to their enums.
        config.loadFromString("item:\n  type: golden_apple\n  amount: 3\n  enchantments:\n    durability: 2\n"
                + "  display: '&6Apple'\n  lore: [one, two]\n  flags: [hide_attributes]\n  unbreakable: true\n");
        ReadItemStack read = ItemStackReaders.yaml().read(config.getConfigurationSection("item"));

        ItemStack stack = read.get();
        ReadItemStack same = ItemStackReaders.yaml().read(config.getConfigurationSection("item"));
        // Two reads of the same section are equal and share a hash code.
        assertEquals(same, read);
        assertEquals(same.hashCode(), read.hashCode());
        assertEquals(Material.GOLDEN_APPLE, stack.getType());
        assertEquals(3, stack.getAmount());
        assertEquals(Map.of(Enchantment.DURABILITY, 2), stack.getItemMeta().getEnchants());
        assertEquals(ChatColor.GOLD + "Apple", stack.getItemMeta().getDisplayName());
        assertEquals(List.of("one", "two"), stack.getItemMeta().getLore());
        assertTrue(stack.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
        assertTrue(stack.getItemMeta().isUnbreakable());
        // The YAML gives no localized name, so none is read.
        assertFalse(read.getLocalized().isPresent());

        // Applying the description keeps the target stack's own type but copies the display name
        // onto it.
        ItemStack other = read.apply(new ItemStack(Material.STONE));
        assertEquals(Material.STONE, other.getType());
        assertEquals(ChatColor.GOLD + "Apple", other.getItemMeta().getDisplayName());
    }

    @Test
    void base64RoundTrip() {
        ItemStack stack = ItemStackBuilders.newBuilder(new ItemStack(Material.BOW, 1)).display("Bow").lore("x").create();
        String encoded = ItemStackSerialize.base64().serialize(stack);
        // The decoded stack equals the original, meta included.
        assertEquals(stack, ItemStackSerialize.base64().deserialize(encoded));
    }
}
