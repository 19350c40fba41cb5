package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.exception.AkameCristalixMenuException;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * An abstract class for creating multi-page menu built on Cristalix'es API.
 * This is a very convenient class-implementation of single menu sessions.
 * This menu session never open an inventory to a one user mapped with this session,
 * but opens a page with an index.
 */
public abstract class PaginatedMenuSession implements MenuSession {
    /**
     * Set on every openFor call, even one that then throws; cleared by close.
     */
    protected Player player;

    protected MenuPages pages;
    protected MenuPageSwitcher switcher;
    /**
     * Starts true so the first openFor can go ahead; only a successful openFor sets it false.
     */
    protected boolean closed = true;

    protected PaginatedMenuSession() {

    }

    /**
     * An abstract method for generating pages of current {@link PaginatedMenuSession}.
     *
     * @param generation a public generator instance to generate pages within,
     *                   implemented by {@link MenuPageGeneration}
     */
    protected abstract void generatePages(@NotNull MenuPageGeneration generation);

    /**
     * Return an instance to get pages from.
     *
     * @return a public instance of {@link MenuPages}
     */
    public @NotNull MenuPages getPages() {
        return pages;
    }

    /**
     * T is picked by the caller and cast without a check, so the wrong type fails at the call
     * site. Before the first openFor the switcher is null.
     */
    public @NotNull <T extends PageMenuSession> T getPage() {
        return switcher.getPage();
    }

    /**
     * Return an object to switch pages between.
     *
     * @return a public object, implemented by {@link MenuPageSwitcher}
     */
    public @NotNull MenuPageSwitcher getSwitcher() {
        return switcher;
    }

    @Override
    public @NotNull Player getOwner() {
        return player;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void updateFrom() {
        // Each page keeps its own closed flag, so both this session and the current page must be
        // open.
        if (this.isClosed()) {
            throw new AkameCristalixMenuException("The menu session has closed!");
        }
        final PageMenuSession session = this.getPage();
        if (session.isClosed()) {
            throw new AkameCristalixMenuException("The current menu session has closed");
        }
        session.updateFrom();
    }

    @Override
    public void openFor(@NotNull Player player) {
        if (!this.isClosed()) {
            throw new AkameCristalixMenuException("The menu session has already opened!");
        }
        this.player = player;

        // Order matters: pages must exist and point back to this session before the switcher is
        // built, because its constructor reads the first page.
        final MenuPageGeneration generation = new MenuPageGeneration();
        this.generatePages(generation);

        this.pages = generation.create();
        this.pages.forEach(page -> page.setPaginated(this));

        this.switcher = new PaginatedMenuSwitcher(this);
        this.switcher.switchFirst();
        // Marked open only after the first page has opened; if anything above throws, the session
        // stays closed and can be opened again.
        this.closed = false;
    }

    @Override
    public void refresh() {
        if (this.isClosed()) {
            throw new AkameCristalixMenuException("The menu session has closed!");
        }
        final PageMenuSession session = this.getPage();
        if (session.isClosed()) {
            throw new AkameCristalixMenuException("The current menu session has closed");
        }
        session.refresh();
    }

    @Override
    public void close() {
        if (this.isClosed()) {
            throw new AkameCristalixMenuException("The menu session has closed!");
        }
        final PageMenuSession session = this.getPage();
        // Only the current page is closed, unless it already is (e.g. closed by its own close);
        // other pages have not been opened by this session.
        if (!session.isClosed()) {
            session.close();
        }
        this.closed = true;
        this.player = null;
    }
}
