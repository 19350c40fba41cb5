/*
 * Two round trips. A text component built with a click handler is sent to a player, and chatting
 * its click value runs the handler. A component with colour, click, hover and a child is written
 * to YAML, saved as text, reloaded and read back equal.
 */
package com.bellavel.cristalix.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.component.builder.TextComponentBuilder;
import com.bellavel.cristalix.message.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ComponentTest extends ServerTest {

    @Test
    void componentClickRunsCode() {
        final CraftPlayer steve = join("Steve");
        final List<Player> clicked = new ArrayList<>();
        Message.create(TextComponentBuilder.newBuilder(api.getChatClickService().getService(plugin))
                .text("Click").onClick(UUID.randomUUID(), clicked::add).create()).send(steve);
        // The first element of the first received component array carries the click event, whose
        // value is the command to chat.
        steve.chat(((TextComponent) steve.getReceivedComponents().get(0)[0]).getClickEvent().getValue());
        assertEquals(List.of(steve), clicked);
    }

    @Test
    void componentThroughYamlAndBack() throws Exception {
        final TextComponent component = TextComponentBuilder.newBuilder().text("\u00a7aHi ")
                .onClick(ClickEvent.Action.RUN_COMMAND, "/spawn")
                .onHover(HoverEvent.Action.SHOW_TEXT, "\u00a7eGo")
                .extra(TextComponentBuilder.newBuilder().text("there").onClick(ClickEvent.Action.SUGGEST_COMMAND, "/msg"))
                .create();
        final YamlConfiguration yaml = new YamlConfiguration();
        TextComponentSerialize.yaml(yaml).serialize("c", component);
        final YamlConfiguration read = new YamlConfiguration();
        // Saving to a string and loading into a fresh config makes the comparison go through real
        // YAML text rather than in-memory objects.
        read.loadFromString(yaml.saveToString());
        assertEquals(component, TextComponentSerialize.yaml().deserialize(read, "c"));
    }
}
