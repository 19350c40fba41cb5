/*
 * Read-only view over a sidebar's lines, fixed when the view is built. It offers iteration,
 * streaming and lookup by score.
 */
package com.bellavel.cristalix.sidebar;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

public class SidebarLines implements Iterable<SidebarLine> {

    private final List<SidebarLine> lines;

    SidebarLines(@NotNull Stream<SidebarLine> lines) {
        // The source stream is consumed once here. Later changes happen only through the line
        // objects themselves.
        this.lines = lines.collect(Collectors.toList());
    }

    @Override
    @NotNull
    public Iterator<SidebarLine> iterator() {
        return lines.iterator();
    }

    @NotNull
    public Stream<SidebarLine> stream() {
        return lines.stream();
    }

    @NotNull
    public Stream<SidebarLine> byIndex(int index) {
        // Matches on score, not index, so the result may hold several lines or none.
        return stream().filter(line -> line.getScore() == index);
    }
}
