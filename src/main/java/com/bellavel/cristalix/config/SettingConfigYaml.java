/*
 * Typed accessors over a YAML settings file, keyed by enum constants whose getPath() gives the
 * YAML path. Each getter reads straight from the loaded YamlConfiguration, so values reflect the
 * latest reload() and require it to have run once.
 */
package com.bellavel.cristalix.config;

import com.bellavel.cristalix.api.Pathable;

import java.util.List;
import java.util.Objects;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public class SettingConfigYaml<T extends Enum<T> & Pathable> extends YamlConfig {

    protected SettingConfigYaml(final @NotNull ConfigBuilders.YamlConfigBuilders.SettingYamlBuilder builder) {
        super(builder.getResourceLoader(), builder.getPlugin(), builder.getName());
    }

    /**
     * Values are not cached, so nothing needs rebuilding on reload.
     */
    @Override
    protected void load(final @NotNull YamlConfiguration config) {
    }

    protected @Nullable <E> E getOption(final @NotNull T key) {
        // Unchecked cast: a wrong target type surfaces as ClassCastException where the caller
        // assigns the result, not here.
        return (E) super.config.get(key.getPath());
    }

    @SuppressWarnings("unused")
    protected @Nullable <E> E getOption(final @NotNull T key, final @NotNull Class<E> clazz) {
        return (E) super.config.get(key.getPath());
    }

    protected @NotNull <E> E getOption(final @NotNull T key, final @NotNull E def) {
        // Bukkit returns def when the path is unset, so missing keys yield def. requireNonNull
        // throws only if both the stored value and the default are null.
        return (E) Objects.requireNonNull(super.config.get(key.getPath(), def));
    }

    protected @Nullable String getString(final @NotNull T key) {
        return super.config.getString(key.getPath());
    }

    protected @Nullable String getString(final @NotNull T key, final @NotNull String def) {
        return super.config.getString(key.getPath(), def);
    }

    protected int getInt(final @NotNull T key) {
        // A missing or non-numeric value yields 0, Bukkit's default for getInt.
        return super.config.getInt(key.getPath());
    }

    protected int getInt(final @NotNull T key, final int def) {
        return super.config.getInt(key.getPath(), def);
    }

    protected double getDouble(final @NotNull T key) {
        // A missing or non-numeric value yields 0.0.
        return super.config.getDouble(key.getPath());
    }

    protected double getDouble(final @NotNull T key, final double def) {
        return super.config.getDouble(key.getPath(), def);
    }

    protected boolean getBoolean(final @NotNull T key) {
        // A missing value reads as false.
        return super.config.getBoolean(key.getPath());
    }

    protected boolean getBoolean(final @NotNull T key, final boolean def) {
        return super.config.getBoolean(key.getPath(), def);
    }

    protected @Nullable List<?> getList(final @NotNull T key) {
        return super.config.getList(key.getPath());
    }

    protected @NotNull List<String> getStringList(final @NotNull T key) {
        // Bukkit returns an empty list, not null, when the path is missing.
        return super.config.getStringList(key.getPath());
    }

    protected @Nullable ConfigurationSection getSection(final @NotNull T key) {
        // Null when the path is missing or holds a plain value instead of a section.
        return super.config.getConfigurationSection(key.getPath());
    }

}
