/*
 * Holds the lines of one hologram in a map keyed by line index. add pushes any occupant of the
 * index up by one, recursively, and remove pulls the lines above down by one until the first free
 * index. Each shifted line's setIndex moves and respawns it. Once the linked hologram is created,
 * added lines are spawned too.
 */
package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.hologram.exception.AkameCristalixHologramException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HologramLines implements Iterable<HologramLine> {

    private final Map<Integer, HologramLine> lineMap;
    private Hologram hologram;

    /**
     * Keeps the given map itself, not a copy.
     */
    HologramLines(@NotNull Map<Integer, HologramLine> lineMap) {
        this.lineMap = lineMap;
    }

    HologramLines() {
        this(new HashMap<>());
    }

    void setHologram(@NotNull Hologram hologram) {
        this.hologram = hologram;
    }

    @Override
    @NotNull
    public Iterator<HologramLine> iterator() {
        // Order follows the backing map; with the default HashMap no index order is guaranteed.
        return lineMap.values().iterator();
    }

    @NotNull
    public Stream<HologramLine> stream() {
        return lineMap.values().stream();
    }

    public void add(@NotNull HologramLine line) {
        int index = line.getIndex();

        // Example: with lines at 1 and 2, adding at 1 moves the old 2 to 3, then the old 1 to 2,
        // then puts the new line at 1.
        if (lineMap.get(index) != null) {
            HologramLine got = lineMap.remove(index);
            got.setIndex(index + 1);
            add(got);
        }

        lineMap.put(index, line);

        if (hologram != null && hologram.isCreated() && !line.isCreated()) {
            line.create();
        }
    }

    /**
     * Re-keys a line that setIndex moved while it stood here under its old index. The lines
     * add and remove shift are taken out first, so this leaves them alone.
     */
    void move(@NotNull HologramLine line, int oldIndex) {
        if (lineMap.remove(oldIndex, line)) {
            add(line);
        }
    }

    @Nullable
    public HologramLine get(int index) {
        return lineMap.get(index);
    }

    public void remove(@NotNull HologramLine line) {
        int index = line.getIndex() + 1;

        lineMap.remove(line.getIndex(), line);

        // The lines above it move down by one, up to the first gap.
        while (lineMap.get(index) != null) {
            HologramLine got = lineMap.remove(index);
            got.setIndex(index - 1);
            index++;
            add(got);
        }

        // The removed line is despawned only after the shift.
        if (line.isCreated()) {
            line.remove();
        }
    }

    public void remove(int index) {
        HologramLine line = get(index);

        if (line == null) {
            // Thrown when no line sits at that index.
            throw new AkameCristalixHologramException();
        }

        remove(line);
    }

    @Override
    @NotNull
    public String toString() {
        return "HologramLines{" +
                "lineMap=" + lineMap +
                '}';
    }
}
