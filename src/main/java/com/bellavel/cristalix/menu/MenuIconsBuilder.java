/*
 * Collects icons into a map keyed by slot index for one MenuGeneration. Icons can come from a
 * ready icon, an icon builder, or an item with an optional handler placed at one or many slots. A
 * later icon at the same index replaces the earlier one.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.icon.MenuIcon;
import com.bellavel.cristalix.menu.icon.MenuIconClickable;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MenuIconsBuilder {
    private final MenuGeneration generation;
    private final Map<Integer, MenuIcon> iconMap = new HashMap<>();

    MenuIconsBuilder(@NotNull MenuGeneration generation) {
        this.generation = generation;
    }

    @NotNull
    public MenuIconsBuilder icon(@NotNull MenuIcon icon) {
        // compute with a function that ignores the old value acts like put: the new icon always
        // wins.
        iconMap.compute(icon.getIndex(), (index, ic) -> icon);
        return this;
    }

    @NotNull
    public MenuIconsBuilder icon(@NotNull MenuIconBuilder builder) {
        return icon(builder.create());
    }

    @NotNull
    public MenuIconsBuilder icon(int index, @Nullable ItemStack stack) {
        return icon(index, stack, null);
    }

    @NotNull
    public MenuIconsBuilder icon(int index, @Nullable ItemStack stack, @Nullable MenuIconClickable clickable) {
        return icon(MenuIconBuilder.newBuilder().index(index).item(stack).clickable(clickable));
    }

    @NotNull
    public MenuIconsBuilder icon(@Nullable ItemStack stack, int... indexes) {
        return icon(stack, null, indexes);
    }

    @NotNull
    public MenuIconsBuilder icon(@Nullable ItemStack stack, @Nullable MenuIconClickable clickable, int... indexes) {
        // Each index gets its own icon with the same handler and given stack. Indexes 0, 8 and 9
        // make three icons, and an empty index list adds nothing.
        for (int index : indexes) {
            icon(MenuIconBuilder.newBuilder().index(index).item(stack).clickable(clickable));
        }
        return this;
    }

    @NotNull
    public MenuGeneration back() {
        return generation;
    }

    @NotNull
    MenuIcons create() {
        // The MenuIcons uses this builder's own map, so icons added after create also appear in
        // it.
        return new MenuIcons(iconMap);
    }
}
