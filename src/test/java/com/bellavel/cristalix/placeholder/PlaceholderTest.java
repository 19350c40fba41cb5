/*
 * Checks that placeholders replace their key literally, can be undone, work on both strings and
 * messages, and compare equal only when built from the same placeholder and value.
 */
package com.bellavel.cristalix.placeholder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.message.Message;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlaceholderTest extends ServerTest {

    @Test
    void placeholdersApplyUndoAndBindValues() {
        final CraftPlayer steve = join("Steve");
        final Placeholder<Player> name = Placeholders.name();
        assertEquals("Hi Steve", name.apply("Hi name", steve));
        // undo turns the value back into the key.
        assertEquals("Hi name", name.undo("Hi Steve", steve));
        assertEquals("Hi Steve", name.apply(Message.create("Hi name"), steve).toRawText());

        final ValuedPlaceholder<Player> valued = ValuedPlaceholder.create(name, steve);
        assertEquals("Hi Steve", valued.apply("Hi name"));
        assertEquals("Hi name", valued.undo(valued.apply(Message.create("Hi name"))).toRawText());
        // Placeholders.name() gives equal valued placeholders across calls. A separately created
        // placeholder with the same key and function does not.
        assertEquals(valued, ValuedPlaceholder.create(Placeholders.name(), steve));
        assertNotEquals(valued, ValuedPlaceholder.create(Placeholder.create("name", Player::getName), steve));
    }

    @Test
    void textIsReplacedLiterally() {
        final Placeholder<String> price = Placeholder.create("%price%", value -> value);
        // "$5" appears as written and "%price%" is matched as-is, so neither is treated as a regex
        // pattern or group reference.
        assertEquals("Cost $5", price.apply("Cost %price%", "$5"));
        assertEquals("Cost %price%", price.undo("Cost $5", "$5"));
        final ValuedPlaceholder<String> valued = ValuedPlaceholder.create(price, "$5");
        assertEquals("Cost %price%", valued.undo(valued.apply("Cost %price%")));
        assertEquals("Hi Kim", Placeholder.create("{player}", Player::getName).apply("Hi {player}", join("Kim")));
    }
}
