/*
 * Turns values in a Bukkit Configuration into Message objects, choosing how to read each path by
 * the kind of value stored there. The two bulk overloads call the single-path load once per entry
 * and collect the results into a MessageMap keyed by the given strings or keys.
 */
package com.bellavel.cristalix.message.loader;

import com.bellavel.cristalix.api.Pathable;
import com.bellavel.cristalix.component.TextComponentSerialize;
import com.bellavel.cristalix.component.YamlComponentConfigSerialize;
import com.bellavel.cristalix.message.Message;
import com.bellavel.cristalix.message.MessageMap;
import com.bellavel.cristalix.util.StringUtils;
import com.bellavel.cristalix.util.color.ColorUtils;

import org.bukkit.configuration.Configuration;
import org.jetbrains.annotations.NotNull;

public enum MessageYamlLoader implements MessageLoader<Configuration> {
    INST;

    private final YamlComponentConfigSerialize componentSerialize = TextComponentSerialize.yaml();

    @Override
    @NotNull
    public MessageMap<String> load(@NotNull Configuration config, @NotNull String... paths) {
        MessageMap<String> messageMap = new MessageMap<>();

        for (final String key : paths) {
            messageMap.put(key, load(config, key));
        }

        return messageMap;
    }

    @Override
    @NotNull
    public <K extends Pathable> MessageMap<K> load(@NotNull Configuration config, @NotNull K[] keys) {
        MessageMap<K> messageMap = new MessageMap<>();

        for (final K key : keys) {
            messageMap.put(key, load(config, key.getPath()));
        }

        return messageMap;
    }

    @Override
    @NotNull
    public Message load(@NotNull Configuration config, @NotNull String path) {
        // The checks run in order: section, then string, then list. A section is handed whole to
        // the component serializer instead of being colored as plain text.
        if (config.isConfigurationSection(path)) {
            return Message.create(this.componentSerialize.deserialize(config, path));
        }

        if (config.isString(path)) {
            return Message.create(ColorUtils.color(config.getString(path)));
        }

        if (config.isList(path)) {
            // The lines are joined with newlines before coloring, so a two-element list becomes
            // one message of two lines.
            return Message.create(ColorUtils.color(StringUtils.combine(config.getStringList(path), "\n")));
        }

        // A missing path or any other value type gives an empty message instead of failing.
        return Message.empty();
    }
}
