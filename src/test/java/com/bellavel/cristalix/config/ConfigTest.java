/*
 * Writes YAML files into TestPlugin's data folder and reads them back through the settings and
 * message config wrappers. Both are keyed by an enum whose paths are the lower-cased constant
 * names. Settings return plain values, lists and sections. Messages translate colour codes, join
 * string lists with newlines, give an EMPTY message for absent keys, and turn a section with text
 * and click into a clickable component.
 */
package com.bellavel.cristalix.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.api.Pathable;
import com.bellavel.cristalix.message.MessageType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.Test;

class ConfigTest extends ServerTest {

    enum Key implements Pathable {
        NAME, SIZE, LINES, AREA, HELLO, RULES, LINK, MISSING;

        @Override
        public @NotNull String getPath() {
            // AREA becomes "area", matching the keys written into the YAML text.
            return name().toLowerCase();
        }
    }

    private void write(String name, String text) throws IOException {
        // A fresh server's data folder may not exist yet, so it is created before writing.
        plugin.getDataFolder().mkdirs();
        Files.writeString(new File(plugin.getDataFolder(), name).toPath(), text);
    }

    @Test
    void settingsFileInDataFolder() throws IOException {
        write("config.yml", "name: Akame\nsize: 3\nlines: [a, b]\narea:\n  x: 1\n");
        final SettingConfigYaml<Key> settings = new SettingConfigYaml<>(ConfigBuilders.yaml().setting().plugin(plugin));
        settings.reload();
        assertEquals("Akame", settings.getString(Key.NAME));
        assertEquals(3, settings.getInt(Key.SIZE));
        assertEquals(List.of("a", "b"), settings.getStringList(Key.LINES));
        // area is a nested section, so its own key x is read from the returned section.
        assertEquals(1, settings.getSection(Key.AREA).getInt("x"));
    }

    // Also the MessageMap.put fault: put threw for every new key, so reload() threw.
    @Test
    void languageFileStringListAndSection() throws IOException {
        write("language.yml", "hello: '&aHi'\nrules: [one, two]\nlink:\n  text: '&eSite'\n"
                + "  click: {action: open_url, value: 'https://a.b'}\n");
        final MessageConfigYaml<Key> language = new MessageConfigYaml<>(ConfigBuilders.yaml()
                .message(Key.class).plugin(plugin).paths(Key.values()));
        language.reload();
        assertEquals("\u00a7aHi", language.getMessage(Key.HELLO).toRawText());
        // A two-element list is joined with a newline.
        assertEquals("one\ntwo", language.getMessage(Key.RULES).toRawText());
        // An absent key yields a message of type EMPTY rather than null or an exception.
        assertEquals(MessageType.EMPTY, language.getMessage(Key.MISSING).getType());
        final CraftPlayer steve = join("Steve");
        language.getMessage(Key.LINK).send(steve);
        final TextComponent link = (TextComponent) steve.getReceivedComponents().get(0)[0];
        assertEquals("\u00a7eSite", link.getText());
        // The click section's open_url action maps to ClickEvent's OPEN_URL action.
        assertEquals(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://a.b"), link.getClickEvent());
    }
}
