/*
 * Mutable builder a sidebar's generate method fills in during its first show. The package reads
 * the objective name, display name, lines and sidebar updater back from it exactly once, then
 * discards it. Each setter returns the builder for chaining.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.updater.SidebarLineUpdater;
import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SidebarGeneration {

    private String objectiveName;
    private String displayName;
    /**
     * A HashSet, so the stream gives lines in no guaranteed order. Whether equal lines merge
     * depends on GeneratingSidebarLine's equality.
     */
    private final Set<GeneratingSidebarLine> lines = new HashSet<>();
    private SidebarUpdater updater;

    SidebarGeneration(@NotNull String objectiveName) {
        // Default objective name, which PacketSidebar sets to the showing player's name. generate
        // can override it.
        this.objectiveName = objectiveName;
    }

    @NotNull
    public SidebarGeneration objectiveName(@NotNull String objectiveName) {
        this.objectiveName = objectiveName;
        return this;
    }

    @NotNull
    public SidebarGeneration displayName(@NotNull String displayName) {
        this.displayName = displayName;
        return this;
    }

    @NotNull
    public SidebarGeneration line(int index, @NotNull String text, @Nullable SidebarLineUpdater updater) {
        // The first argument is the count of lines added so far: 0 for the first line, 1 for the
        // next. The caller's index is passed separately.
        lines.add(new GeneratingSidebarLine(lines.size(), index, text, updater));
        return this;
    }

    @NotNull
    public SidebarGeneration line(int index, @NotNull String text) {
        lines.add(new GeneratingSidebarLine(lines.size(), index, text, null));
        return this;
    }

    @NotNull
    public SidebarGeneration updater(@NotNull SidebarUpdater updater) {
        this.updater = updater;
        return this;
    }

    @NotNull
    String getObjectiveName() {
        return objectiveName;
    }

    @NotNull
    String getDisplayName() {
        // Stays null if generate never calls displayName.
        return displayName;
    }

    @NotNull
    Stream<GeneratingSidebarLine> getLines() {
        return lines.stream();
    }

    @Nullable
    SidebarUpdater getUpdater() {
        return updater;
    }
}
