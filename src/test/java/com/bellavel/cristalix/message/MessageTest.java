/*
 * Checks that messages built from plain text or chat components can be sent, broadcast, and copied
 * into an adaptive form whose placeholders change only that copy.
 */
package com.bellavel.cristalix.message;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellavel.cristalix.ServerTest;

import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class MessageTest extends ServerTest {

    @Test
    void messagesSentBroadcastAndAdapted() {
        final CraftPlayer steve = join("Steve");
        final CraftPlayer alex = join("Alex");
        final Message text = Message.create("Hi name");
        // The broadcast reaches both players, which is the first entry in each list.
        text.broadcast();
        text.toAdaptive().placeholder("name", "&e" + steve.getName()).send(steve);

        final TextComponent component = new TextComponent("Hi ");
        component.addExtra(new TextComponent("name!"));
        final Message message = Message.create(component);
        message.toAdaptive().placeholder("name", "&a" + alex.getName()).send(alex);
        // The original message still reads "Hi name!", so the adaptive copy did not change it.
        message.send(alex);

        assertEquals(List.of("Hi name", "Hi \u00a7eSteve"), steve.getReceivedMessages());
        assertEquals(List.of("Hi name", "Hi \u00a7aAlex!", "Hi name!"), alex.getReceivedMessages());
    }
}
