/*
 * Holds the state shared by every sidebar line: the owning sidebar, a position index, the score,
 * the text, an optional updater observer and a scoreboard team name built from the objective name.
 * Subclasses supply the mutators and the display logic, while this class gives read access and
 * value equality over all six fields.
 */
package com.bellavel.cristalix.sidebar;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractSidebarLine implements SidebarLine {

    protected final Sidebar sidebar;
    protected final int index;
    protected int score;
    protected String text;
    /**
     * Not final because BukkitSidebarLine replaces it after super construction, once an observer
     * can be bound to the finished line.
     */
    protected SidebarUpdaterObserver updaterObserver;
    /**
     * Stays null whenever sidebar is null, and is set only in the constructor.
     */
    protected String teamName;

    protected AbstractSidebarLine(@Nullable Sidebar sidebar,
                                  int index,
                                  int score,
                                  @NotNull String text,
                                  @Nullable SidebarUpdaterObserver updaterObserver) {
        this.sidebar = sidebar;
        this.index = index;
        this.score = score;
        this.text = text;
        this.updaterObserver = updaterObserver;
        // Lines built without a sidebar (generating lines) get no team name, so teamName stays
        // null. Objective "abc" with index 3 gives team "abc&3", which is unique per line within
        // one objective; the objective part is cut so the name fits the 16 characters of 1.12.
        if (sidebar != null) {
            final String suffix = "&" + index;
            this.teamName = StringUtils.left(sidebar.getObjectiveName(), 16 - suffix.length()) + suffix;
        }
    }

    @Override
    @NotNull
    public Sidebar getSidebar() {
        // Generating lines are built with a null sidebar, so calling this on them always lands
        // here.
        if (sidebar == null)
            throw new UnsupportedOperationException("Sidebar is null, so this operation is unsupported!");
        return sidebar;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    @NotNull
    public String getText() {
        return text;
    }

    @Nullable
    SidebarUpdaterObserver getUpdaterObserver() {
        return updaterObserver;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractSidebarLine that = (AbstractSidebarLine) o;

        // Compares the exact runtime class and every field, so two lines at the same index of one
        // sidebar stop being equal once their score or text diverge; hashCode uses the same fields
        // to stay consistent.
        return new EqualsBuilder()
                .append(score, that.score)
                .append(sidebar, that.sidebar)
                .append(text, that.text)
                .append(updaterObserver, that.updaterObserver)
                .append(teamName, that.teamName)
                .append(index, that.index)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(sidebar)
                .append(score)
                .append(text)
                .append(updaterObserver)
                .append(teamName)
                .append(index)
                .toHashCode();
    }
}
