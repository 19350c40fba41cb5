// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

/** Enchantment kinds by their 1.12 names, with the levels an enchanting table allows. */
public class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4);
    public static final Enchantment PROTECTION_FIRE = new Enchantment("PROTECTION_FIRE", 4);
    public static final Enchantment PROTECTION_FALL = new Enchantment("PROTECTION_FALL", 4);
    public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment("PROTECTION_EXPLOSIONS", 4);
    public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE", 4);
    public static final Enchantment OXYGEN = new Enchantment("OXYGEN", 3);
    public static final Enchantment WATER_WORKER = new Enchantment("WATER_WORKER", 1);
    public static final Enchantment THORNS = new Enchantment("THORNS", 3);
    public static final Enchantment DEPTH_STRIDER = new Enchantment("DEPTH_STRIDER", 3);
    public static final Enchantment FROST_WALKER = new Enchantment("FROST_WALKER", 2);
    public static final Enchantment BINDING_CURSE = new Enchantment("BINDING_CURSE", 1);
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5);
    public static final Enchantment DAMAGE_UNDEAD = new Enchantment("DAMAGE_UNDEAD", 5);
    public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment("DAMAGE_ARTHROPODS", 5);
    public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK", 2);
    public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", 2);
    public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS", 3);
    public static final Enchantment SWEEPING_EDGE = new Enchantment("SWEEPING_EDGE", 3);
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED", 5);
    public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH", 1);
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3);
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS", 3);
    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE", 5);
    public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK", 2);
    public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE", 1);
    public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1);
    public static final Enchantment LUCK = new Enchantment("LUCK", 3);
    public static final Enchantment LURE = new Enchantment("LURE", 3);
    public static final Enchantment MENDING = new Enchantment("MENDING", 1);
    public static final Enchantment VANISHING_CURSE = new Enchantment("VANISHING_CURSE", 1);

    private final String name;
    private final int maxLevel;

    protected Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
        BY_NAME.put(name, this);
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getStartLevel() {
        return 1;
    }

    public static Enchantment getByName(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return "Enchantment[" + name + "]";
    }
}
