/*
 * Read view over page sessions keyed by page index, which MenuPageGeneration builds around its own
 * map without copying it.
 */
package com.bellavel.cristalix.menu;

import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MenuPages implements Iterable<PageMenuSession> {
    private final Map<Integer, PageMenuSession> pageMap;

    MenuPages(@NotNull Map<Integer, PageMenuSession> pageMap) {
        this.pageMap = pageMap;
    }

    @Override
    @NotNull
    public Iterator<PageMenuSession> iterator() {
        return pageMap.values().iterator();
    }

    @NotNull
    public Stream<PageMenuSession> stream() {
        return pageMap.values().stream();
    }

    @Nullable
    public PageMenuSession byIndex(int index) {
        return pageMap.get(index);
    }

    /**
     * Pages start at 1, so this returns null when no page has index 1, even if other pages exist.
     */
    @Nullable
    public PageMenuSession first() {
        return byIndex(1);
    }
}
