/*
 * Turns one configuration section into a ReadItemStack. Optional strings stay null when their keys
 * are absent, the enchantment sub-section is walked key by key, and the lore and flag lists are
 * colour-translated or mapped to enum constants before everything goes to ReadItemStack.create.
 * The reader is a single stateless enum constant.
 */
package com.bellavel.cristalix.util.itemstack.reader;

import com.bellavel.cristalix.util.Enums;
import com.bellavel.cristalix.util.color.ColorUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.jetbrains.annotations.NotNull;

/**
 * Reads the keys type, amount (1 when absent), enchantments (a section of name: level),
 * display, localized, lore, flags and unbreakable. Names are matched without regard to case and
 * texts take {@code &} colour codes.
 */
public enum YamlItemStackReader implements ItemStackReader<ConfigurationSection> {
    INST;

    @Override
    @NotNull
    public ReadItemStack read(@NotNull ConfigurationSection section) {
        // getString returns null for an absent key, which is why type, display and localized are
        // each null-checked before they are converted.
        String type = section.getString("type");
        String display = section.getString("display");
        String localized = section.getString("localized");

        Map<Enchantment, Integer> enchantments = new HashMap<>();
        ConfigurationSection enchantSection = section.getConfigurationSection("enchantments");
        if (enchantSection != null) {
            // getKeys(false) yields only direct children, so each key is one enchantment name,
            // upper-cased before lookup: "sharpness" becomes "SHARPNESS". Its level comes from
            // getInt, which gives 0 when the value is not a number.
            for (String name : enchantSection.getKeys(false)) {
                enchantments.put(Enchantment.getByName(name.toUpperCase()), enchantSection.getInt(name));
            }
        }

        // Absent keys fall back to defaults: amount to 1, lore and flags to empty lists
        // (getStringList never returns null), and unbreakable to false.
        return ReadItemStack.create(
                type == null ? null : Enums.of(Material.values(), type),
                section.getInt("amount", 1),
                enchantments,
                display == null ? null : ColorUtils.color(display),
                localized == null ? null : ColorUtils.color(localized),
                section.getStringList("lore").stream().map(ColorUtils::color).collect(Collectors.toList()),
                section.getStringList("flags").stream().map(flag -> Enums.of(ItemFlag.values(), flag))
                        .toArray(ItemFlag[]::new),
                section.getBoolean("unbreakable")
        );
    }
}
