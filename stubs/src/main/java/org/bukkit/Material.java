// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit;

/** Item and block types, each with its max stack size. */
public enum Material {
    /**
     * Only a few types; Bukkit's enum lists every item and block.
     */
    AIR(0), STONE(64), DIRT(64), CHEST(64), TRAPPED_CHEST(64), APPLE(64), BREAD(64), GOLDEN_APPLE(64), ARROW(64),
    GOLD_INGOT(64), BOW(1), SHIELD(1), DIAMOND_SWORD(1),
    DIAMOND_HELMET(1), DIAMOND_CHESTPLATE(1), DIAMOND_LEGGINGS(1), DIAMOND_BOOTS(1);

    private final int maxStack;

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public static Material getMaterial(String name) {
        for (Material m : values()) if (m.name().equals(name)) return m;
        return null;
    }
}
