/*
 * Exercises small utilities: dispatching console commands, an optional type, enum and collection
 * helpers, null guards, JSON round trips, and text wrapping. Most failures are expected to raise
 * AkameCristalixException.
 */
package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;
import com.bellavel.cristalix.ServerTest;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class UtilTest extends ServerTest {

    @Override
    protected String pluginYmlExtra() {
        // Declares the "note" command in the test plugin.yml, so getCommand("note") below finds
        // it.
        return "commands:\n  note: {}\n";
    }

    @Test
    void smallHelpers() {
        List<String> ran = new ArrayList<>();
        plugin.getCommand("note").setExecutor((sender, command, label, args) -> ran.add(sender.getName() + " " + args[0]));
        ServerUtil.perform("note a", "note b");
        ServerUtil.perform(List.of("note c"));
        // Commands run as the console, and the varargs and list forms both keep their order.
        assertEquals(List.of("CONSOLE a", "CONSOLE b", "CONSOLE c"), ran);

        assertEquals("x", AkameOptional.<String>ofNullable((String) null).orElse("x"));
        assertEquals(3, AkameOptional.of("abc").map(String::length).get());
        assertThrows(AkameCristalixException.class, () -> AkameOptional.empty().get());
        // Enum lookup ignores case, and an unknown name throws rather than returning null.
        assertEquals(Material.STONE, Enums.of(Material.values(), "stone"));
        assertThrows(AkameCristalixException.class, () -> Enums.of(Material.values(), "nothing"));
        // Lists keep order and duplicates, while Sets drop the repeated "a".
        assertEquals(List.of("b", "a", "b"), Lists.of("b", "a", "b"));
        assertEquals(Set.of("a", "b"), Sets.of("a", "b", "a"));
        assertEquals(Map.of(), Maps.notNull(null));
        assertThrows(AkameCristalixException.class, () -> Validate.checkNotNull(null));
        assertEquals("a, b", StringUtils.combine(", ", "a", "b"));
        assertEquals("", StringUtils.notNull(null));
        // The integer 1 is read back from JSON as the double 1.0, because the target type is only
        // a raw Map.
        assertEquals(Map.of("k", 1.0), JsonParser.read(JsonParser.write(Map.of("k", 1)), Map.class));
    }

    @Test
    void wrappedTextKeepsOrderAndStartsWithWord() {
        // Lines are filled with whole words up to the width. A word longer than the width, like
        // "aaaaaaa", gets a line of its own and is not cut.
        assertEquals(List.of("aaaaaaa", "bb cc", "dd"), StringUtils.split("aaaaaaa bb cc dd", 5));
        assertEquals(List.of("ab", "ab", "ab"), StringUtils.split("ab ab ab", 2));
        // With a separator the wrapped lines come back joined into one string: "one two" fills the
        // width of 7, and the other words each start a new line.
        assertEquals("one two|three|four", StringUtils.split("one two three four", "|", 7));
    }

    @Test
    void jsonDateKeepsAfternoon() {
        Date date = new GregorianCalendar(2024, 0, 2, 15, 30, 0).getTime();
        // A 15:30 time must come back with the same hour after the JSON round trip.
        assertEquals(date, JsonParser.read(JsonParser.write(date), Date.class));
    }
}
