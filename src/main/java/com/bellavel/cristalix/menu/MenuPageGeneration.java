/*
 * Collects page sessions keyed by their page index. A page with an index already present replaces
 * the earlier one, and create wraps this same map in MenuPages.
 */
package com.bellavel.cristalix.menu;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MenuPageGeneration {
    private final Map<Integer, PageMenuSession> pageMap = new HashMap<>();

    MenuPageGeneration() {
    }

    @NotNull
    public MenuPageGeneration page(@NotNull PageMenuSession session) {
        pageMap.compute(session.getPageIndex(), (index, got) -> session);
        return this;
    }

    @NotNull
    MenuPages create() {
        return new MenuPages(pageMap);
    }
}
