/*
 * Language-file config keyed by an enum whose constants supply paths. Each reload clears the
 * message map and refills it from the message loader using the builder's constant array. Lookups
 * return the stored Message or wrap it in an AdaptiveMessage.
 */
package com.bellavel.cristalix.config;

import com.bellavel.cristalix.api.Pathable;
import com.bellavel.cristalix.message.AdaptiveMessage;
import com.bellavel.cristalix.message.Message;
import com.bellavel.cristalix.message.MessageMap;
import com.bellavel.cristalix.message.loader.MessageLoader;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public class MessageConfigYaml<T extends Enum<T> & Pathable> extends YamlConfig {

    protected final T[] paths;
    protected final MessageLoader<Configuration> messageLoader;
    protected final MessageMap<T> messageMap;

    protected MessageConfigYaml(final @NotNull ConfigBuilders.YamlConfigBuilders.MessageYamlBuilder<T> builder) {
        super(builder.getResourceLoader(), builder.getPlugin(), builder.getName());
        this.messageMap = new MessageMap<>();
        this.messageLoader = builder.getMessageLoader();
        this.paths = builder.getPaths();
    }

    @Override
    protected void load(final @NotNull YamlConfiguration config) {
        // Clearing first means keys the loader no longer returns disappear instead of keeping
        // stale text. super.config is the same object as the parameter, because reload() assigns
        // the field before it calls load.
        this.messageMap.clear();
        this.messageMap.putAll(this.messageLoader.load(super.config, this.paths));
    }

    public @NotNull Message getMessage(final @NotNull T key) {
        return this.messageMap.get(key);
    }

    public @NotNull AdaptiveMessage getAdaptiveMessage(final @NotNull T key) {
        return AdaptiveMessage.create(this.getMessage(key));
    }
}
