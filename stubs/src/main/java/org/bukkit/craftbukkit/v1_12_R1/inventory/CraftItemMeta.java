// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/** The meta of any item: names, lore, enchantments, flags, unbreakable and custom NBT entries. */
public class CraftItemMeta implements ItemMeta {
    private String displayName;
    private String locName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private NBTTagCompound unhandled;

    public CraftItemMeta() {
    }

    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public boolean hasLocalizedName() {
        return locName != null && !locName.isEmpty();
    }

    @Override
    public String getLocalizedName() {
        return locName;
    }

    @Override
    public void setLocalizedName(String name) {
        this.locName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    public int getEnchantLevel(Enchantment ench) {
        return enchants.getOrDefault(ench, 0);
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(enchants));
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) return false;
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    @Override
    public void addItemFlags(ItemFlag... flags) {
        Collections.addAll(this.flags, flags);
    }

    @Override
    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    /** A copy of the custom NBT entries, null when there are none. */
    public NBTTagCompound getUnhandledTag() {
        return unhandled == null ? null : unhandled.clone();
    }

    public void setUnhandledTag(NBTTagCompound tag) {
        this.unhandled = tag == null || tag.isEmpty() ? null : tag.clone();
    }

    public boolean isEmpty() {
        return !hasDisplayName() && !hasLocalizedName() && !hasLore() && enchants.isEmpty() && flags.isEmpty()
                && !unbreakable && unhandled == null;
    }

    @Override
    public CraftItemMeta clone() {
        try {
            CraftItemMeta copy = (CraftItemMeta) super.clone();
            copy.lore = getLore();
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.flags = EnumSet.noneOf(ItemFlag.class);
            copy.flags.addAll(flags);
            copy.unhandled = getUnhandledTag();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("meta-type", "UNSPECIFIC");
        if (hasDisplayName()) map.put("display-name", displayName);
        if (hasLocalizedName()) map.put("loc-name", locName);
        if (hasLore()) map.put("lore", getLore());
        if (hasEnchants()) {
            Map<String, Object> ench = new LinkedHashMap<>();
            enchants.forEach((e, level) -> ench.put(e.getName(), level));
            map.put("enchants", ench);
        }
        if (!flags.isEmpty()) {
            List<String> names = new ArrayList<>();
            flags.forEach(flag -> names.add(flag.name()));
            map.put("ItemFlags", names);
        }
        if (unbreakable) map.put("Unbreakable", true);
        // The custom entries go out as a map, which deserialize reads back; CraftBukkit writes
        // them as a Base64 string of compressed NBT instead.
        if (unhandled != null) map.put("internal", unhandled.asMap());
        return map;
    }

    @SuppressWarnings("unchecked")
    public static CraftItemMeta deserialize(Map<String, Object> map) {
        CraftItemMeta meta = new CraftItemMeta();
        meta.displayName = (String) map.get("display-name");
        meta.locName = (String) map.get("loc-name");
        if (map.get("lore") instanceof List) {
            meta.lore = new ArrayList<>();
            for (Object line : (List<Object>) map.get("lore")) meta.lore.add(String.valueOf(line));
        }
        if (map.get("enchants") instanceof Map) ((Map<String, Object>) map.get("enchants")).forEach((name, level) -> {
            Enchantment ench = Enchantment.getByName(name);
            if (ench != null) meta.enchants.put(ench, ((Number) level).intValue());
        });
        // An unknown flag name makes ItemFlag.valueOf throw an IllegalArgumentException in this
        // stub, whereas CraftBukkit skips names that match no ItemFlag.
        if (map.get("ItemFlags") instanceof Iterable)
            for (Object flag : (Iterable<Object>) map.get("ItemFlags")) meta.flags.add(ItemFlag.valueOf(flag.toString()));
        meta.unbreakable = Boolean.TRUE.equals(map.get("Unbreakable"));
        if (map.get("internal") instanceof Map) meta.setUnhandledTag(NBTTagCompound.fromMap((Map<String, Object>) map.get("internal")));
        return meta;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftItemMeta)) return false;
        CraftItemMeta that = (CraftItemMeta) o;
        return Objects.equals(hasDisplayName() ? displayName : null, that.hasDisplayName() ? that.displayName : null)
                && Objects.equals(hasLocalizedName() ? locName : null, that.hasLocalizedName() ? that.locName : null)
                && (hasLore() ? that.hasLore() && lore.equals(that.lore) : !that.hasLore())
                && enchants.equals(that.enchants) && flags.equals(that.flags) && unbreakable == that.unbreakable
                && Objects.equals(unhandled, that.unhandled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hasDisplayName() ? displayName : null, hasLocalizedName() ? locName : null,
                hasLore() ? lore : null, enchants, flags, unbreakable, unhandled);
    }

    @Override
    public String toString() {
        return "UNSPECIFIC_META:" + serialize();
    }
}
