/*
 * Drives the hologram service against a real world. The stands() helper reads back every armor
 * stand as a height-to-text map, so each check compares what is actually spawned. Holograms are
 * found by position or by key, lines are inserted, removed and re-indexed, updaters run as ticks
 * pass, and click callables are backed by a pig entity. The @BeforeEach method refreshes the
 * service and the base position at (10, 64, 10).
 */
package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.hologram.exception.AkameCristalixHologramException;
import com.bellavel.cristalix.util.key.UniqueKey;
import com.bellavel.cristalix.util.position.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HologramTest extends ServerTest {

    private HologramService service;
    private Position base;

    @BeforeEach
    void service() {
        service = api.getHologramService().getService(plugin);
        base = Position.createPosition(Bukkit.getWorld("world"), 10, 64, 10);
    }

    /** The stands in the world: height to text. */
    static Map<Double, String> stands() {
        // A TreeMap keyed by Y lets the whole column be compared with one Map.of. Two stands at
        // the same height would overwrite each other.
        Map<Double, String> stands = new TreeMap<>();
        Bukkit.getWorld("world").getEntitiesByClass(ArmorStand.class)
                .forEach(stand -> stands.put(stand.getLocation().getY(), stand.getCustomName()));
        return stands;
    }

    @Test
    void hologramIsCreatedFoundUpdatedAndRemoved() {
        // This updater is attached only to line "b", so after the ticks only that line reads
        // "tock".
        HologramUpdater updater = HologramUpdater.newBuilder().period(1).action(line -> line.setText("tock")).create();
        Hologram hologram = service.createHologram(b -> b.position(base).line("a").line("b", null, updater),
                HologramOption.CREATE);
        // Lines stack upward from the base Y of 64 in steps of 0.25.
        assertEquals(Map.of(64.0, "a", 64.25, "b"), stands());
        // The lookup uses a copy of the position, so holograms are found by equal position, not by
        // the same object.
        assertSame(hologram, service.getHologram(base.copy()));

        UniqueKey key = UniqueKey.empty();
        Position other = base.add(5, 0, 0);
        Hologram keyed = service.createHologram(h -> key, b -> b.position(other).line("k"));
        assertSame(keyed, service.getHologram(key));

        tick(45);
        assertEquals(Map.of(64.0, "a", 64.25, "tock"), stands());

        assertSame(hologram, service.removeHologram(base, HologramOption.REMOVE));
        assertNull(service.getHologram(base));
        assertTrue(Bukkit.getWorld("world").getEntities().isEmpty());
    }

    @Test
    void insertedAndRemovedLinesMoveTheOthers() {
        Hologram hologram = service.createHologram(b -> b.position(base).line("a").line("b").line("c"),
                HologramOption.CREATE);
        HologramLines lines = hologram.getLines();
        HologramLine a = lines.get(0);
        // Inserting at index 1, 0.25 above the base, pushes "b" and "c" up by 0.25 each.
        lines.add(new HologramLineImpl(plugin, base.add(0, 0.25, 0), 1, "new", null, null));
        assertEquals(Map.of(64.0, "a", 64.25, "new", 64.5, "b", 64.75, "c"), stands());

        // Removing index 0 moves every later line down a step, and get past the end returns null.
        lines.remove(0);
        assertEquals(Map.of(64.0, "new", 64.25, "b", 64.5, "c"), stands());
        assertEquals("c", lines.get(2).getText());
        assertNull(lines.get(3));
        // A line that has already been removed throws when removed again, with this exact message.
        assertEquals("Hologram line has not been created!",
                assertThrows(AkameCristalixHologramException.class, a::remove).getMessage());
    }

    @Test
    void hologramUpdaterUpdatesEveryLineAlike() {
        HologramUpdater updater = HologramUpdater.newBuilder().period(1)
                .action(line -> line.setText(line.getText() + "*")).create();
        // The updater is set on the whole hologram. After 85 ticks each line has gained exactly
        // two stars, so both lines are updated the same number of times.
        service.createHologram(b -> b.position(base).line("A").line("B").updater(updater), HologramOption.CREATE);
        tick(85);
        assertEquals(Map.of(64.0, "A**", 64.25, "B**"), stands());
    }

    @Test
    void lineMovedBySetIndexStandsUnderItsNewIndex() {
        Hologram hologram = service.createHologram(b -> b.position(base).line("one").line("two").line("three"),
                HologramOption.CREATE);
        HologramLines lines = hologram.getLines();
        HologramLine three = lines.get(2);
        // setIndex leaves a gap: index 2 becomes empty and the line is found only under 4.
        three.setIndex(4);
        assertNull(lines.get(2));
        assertSame(three, lines.get(4));
        // After removing the moved line and re-creating the hologram, only the two remaining lines
        // spawn stands.
        lines.remove(three);
        hologram.remove();
        hologram.create();
        assertEquals(Map.of(64.0, "one", 64.25, "two"), stands());
    }

    @Test
    void clickOnLineRunsItsCallableUntilItIsDropped() {
        List<String> clicks = new ArrayList<>();
        HologramClickCallable callable = (player, line) -> clicks.add(player.getName() + " " + line.getText());
        Hologram hologram = service.createHologram(b -> b.position(base).line("a").line("b", callable, null),
                HologramOption.CREATE);
        CraftPlayer player = join("p");
        HologramLine line = hologram.getLines().get(1);
        // Only the line with a callable gets a click pig, which is why exactly one pig exists.
        Pig pig = line.getClickHandleEntity().get();
        assertEquals(1, Bukkit.getWorld("world").getEntitiesByClass(Pig.class).size());

        player.interact(pig);
        assertEquals(List.of("p b"), clicks);

        // Clearing the callable despawns the pig and empties the handle.
        line.setClickCallable(null);
        assertTrue(Bukkit.getWorld("world").getEntitiesByClass(Pig.class).isEmpty());
        assertFalse(line.getClickHandleEntity().isPresent());
    }
}
