/*
 * Fixed line description made during sidebar generation, with an index, score, text and optional
 * line updater but no sidebar or observer. BukkitSidebar.showFor turns each one into a line that
 * can be shown, and every mutating or display method here throws.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.updater.SidebarLineUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class GeneratingSidebarLine extends AbstractSidebarLine {

    private final SidebarLineUpdater updater;

    GeneratingSidebarLine(int index,
                          int score,
                          @NotNull String text,
                          @Nullable SidebarLineUpdater updater) {
        // A null sidebar leaves teamName unset and makes getSidebar throw.
        super(null, index, score, text, null);
        this.updater = updater;
    }

    @Nullable
    public SidebarLineUpdater getUpdater() {
        return updater;
    }

    @Override
    public void setScore(int score) {
        throw new UnsupportedOperationException("Cannot change index in generating sidebar line");
    }

    @Override
    public void setText(@NotNull String text) {
        throw new UnsupportedOperationException("Cannot change text in generating sidebar line");
    }

    @Override
    public void update() {
        throw new UnsupportedOperationException("Cannot do update for generating sidebar line");
    }

    @Override
    public void hide() {
        throw new UnsupportedOperationException("Cannot hide generating sidebar line");
    }
}
