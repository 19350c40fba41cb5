package com.bellavel.cristalix.menu;

import org.jetbrains.annotations.NotNull;

/**
 * One page of a {@link PaginatedMenuSession}, numbered from 1.
 */
public abstract class PageMenuSession extends SingleMenuSession {
    protected final int pageIndex;
    protected PaginatedMenuSession paginated;

    protected PageMenuSession(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * The paginated menu this page belongs to, e.g. to reach its switcher from a click handler.
     */
    public @NotNull PaginatedMenuSession getPaginated() {
        return paginated;
    }

    void setPaginated(@NotNull PaginatedMenuSession paginated) {
        this.paginated = paginated;
    }

    /**
     * The player closing a page closes its paginated menu too.
     */
    @Override
    void closedByPlayer() {
        super.closedByPlayer();
        paginated.closed = true;
        paginated.player = null;
    }
}
