/*
 * Navigation contract over numbered pages. Implementations supply the current page, a presence
 * check and a jump by index, and the defaults build next, previous and first from these. Pages
 * start at 1, so on page 3 switchNext asks for 4 and switchPrevious for 2.
 */
package com.bellavel.cristalix.menu;

import org.jetbrains.annotations.NotNull;

public interface MenuPageSwitcher {

    @NotNull
    <T extends PageMenuSession> T getPage();

    boolean hasPage(int pageIndex);

    default boolean hasNext() {
        return hasPage(getPage().getPageIndex() + 1);
    }

    default boolean hasPrevious() {
        return hasPage(getPage().getPageIndex() - 1);
    }

    @NotNull
    default <T extends PageMenuSession> T switchFirst() {
        return switchTo(1);
    }

    @NotNull
    <T extends PageMenuSession> T switchTo(int index);

    @NotNull
    default <T extends PageMenuSession> T switchNext() {
        return switchTo(getPage().getPageIndex() + 1);
    }

    @NotNull
    default <T extends PageMenuSession> T switchPrevious() {
        return switchTo(getPage().getPageIndex() - 1);
    }
}
