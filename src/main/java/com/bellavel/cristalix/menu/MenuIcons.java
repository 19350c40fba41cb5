/*
 * Read view over icons keyed by slot index, which the click listener queries through byIndex. It
 * keeps the map it is given without copying it, so later changes to that map show up here.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.icon.MenuIcon;

import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MenuIcons implements Iterable<MenuIcon> {
    private final Map<Integer, MenuIcon> iconMap;

    MenuIcons(@NotNull Map<Integer, MenuIcon> iconMap) {
        this.iconMap = iconMap;
    }

    @Override
    @NotNull
    public Iterator<MenuIcon> iterator() {
        return iconMap.values().iterator();
    }

    @NotNull
    public Stream<MenuIcon> stream() {
        return iconMap.values().stream();
    }

    @Nullable
    public MenuIcon byIndex(int index) {
        return iconMap.get(index);
    }

    /**
     * Replaces any icon already stored at that index.
     */
    void put(MenuIcon icon) {
        iconMap.put(icon.getIndex(), icon);
    }
}
