/*
 * Tracks which page of a paginated session is current and moves between pages. The constructor
 * starts on the first page without opening it. switchTo closes the current page if it is still
 * open, looks up the target by index, and opens it for the paginated session's owner.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.exception.AkameCristalixMenuException;

import org.jetbrains.annotations.NotNull;

class PaginatedMenuSwitcher implements MenuPageSwitcher {
    private final PaginatedMenuSession paginated;

    private PageMenuSession session;

    PaginatedMenuSwitcher(@NotNull PaginatedMenuSession paginated) {
        this.paginated = paginated;

        // Throws when there is no first page, so session is never null once construction succeeds.
        this.session = paginated.getPages().first();
        if (this.session == null) {
            throw new AkameCristalixMenuException("The paginated session has no first page!");
        }
    }

    @Override
    public @NotNull <T extends PageMenuSession> T getPage() {
        return (T) session;
    }

    @Override
    public boolean hasPage(int index) {
        return paginated.getPages().byIndex(index) != null;
    }

    @Override
    public @NotNull <T extends PageMenuSession> T switchTo(int index) {
        if (!this.hasPage(index)) {
            throw new AkameCristalixMenuException("The menu session with index " + index + " has no created!");
        }
        // The old page is closed before the new one opens, so at most one page inventory belongs
        // to the owner at a time.
        if (!this.session.isClosed()) {
            this.session.close();
        }

        this.session = paginated.getPages().byIndex(index);

        if (this.session == null) {
            throw new AkameCristalixMenuException("Not found session with index " + index);
        }

        // Returns the newly opened page, cast to the caller's type.
        session.openFor(paginated.getOwner());
        return (T) session;
    }
}
