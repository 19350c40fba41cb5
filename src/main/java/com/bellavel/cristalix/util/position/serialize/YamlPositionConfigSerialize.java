/*
 * Stores a Position under a path in a Bukkit Configuration as six keys (world, x, y, z, yaw,
 * pitch) and reads it back. The configuration is passed on every call, so the single enum constant
 * can serve any number of configurations.
 */
package com.bellavel.cristalix.util.position.serialize;

import com.bellavel.cristalix.config.ConfigurationUtil;
import com.bellavel.cristalix.util.Validate;
import com.bellavel.cristalix.util.position.Position;
import com.bellavel.cristalix.util.position.builder.PositionBuilder;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.jetbrains.annotations.NotNull;

public enum YamlPositionConfigSerialize implements PositionConfigSerialize<Configuration, ConfigurationSection> {
    INST;

    @Override
    public @NotNull ConfigurationSection serialize(@NotNull Configuration configuration, @NotNull String path, @NotNull Position source) {
        // getSection supplies the section to write into. The six set calls then overwrite those
        // keys, and the same section is returned so callers can add more entries.
        ConfigurationSection section = ConfigurationUtil.getSection(configuration, path);

        section.set("world", source.getWorld().getName());
        section.set("x", source.getX());
        section.set("y", source.getY());
        section.set("z", source.getZ());
        section.set("yaw", source.getYaw());
        section.set("pitch", source.getPitch());
        return section;
    }

    @Override
    public @NotNull Position deserialize(@NotNull Configuration configuration, @NotNull String path) {
        // Reading goes through checkSection rather than getSection, so that utility decides what
        // happens when the section is absent. A missing world becomes "world". Missing x, y and z
        // fall back to any configured default, else 0.0. Yaw and pitch default to 0.0 and are
        // narrowed to float.
        ConfigurationSection section = ConfigurationUtil.checkSection(configuration, path);

        return PositionBuilder.newBuilder()
                .world(Validate.checkNotNull(section.getString("world", "world")))
                .x(section.getDouble("x"))
                .y(section.getDouble("y"))
                .z(section.getDouble("z"))
                .yaw((float) section.getDouble("yaw", 0.0))
                .pitch((float) section.getDouble("pitch", 0.0))
                .create();
    }

}
