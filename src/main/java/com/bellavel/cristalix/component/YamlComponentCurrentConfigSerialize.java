package com.bellavel.cristalix.component;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.jetbrains.annotations.NotNull;

/**
 * Same layout as YamlComponentConfigSerialize, but every call uses the configuration given at
 * construction.
 */
public class YamlComponentCurrentConfigSerialize implements ComponentCurrentConfigSerialize<ConfigurationSection> {

    private final Configuration configuration;

    YamlComponentCurrentConfigSerialize(@NotNull Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public @NotNull ConfigurationSection serialize(@NotNull String path, @NotNull TextComponent source) {
        return YamlComponentConfigSerialize.INST.serialize(configuration, path, source);
    }

    @Override
    public @NotNull TextComponent deserialize(@NotNull String path) {
        return YamlComponentConfigSerialize.INST.deserialize(configuration, path);
    }

}
