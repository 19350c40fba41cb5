/*
 * Uses the same six-key YAML layout as the enum codec, but captures the Configuration once at
 * construction, so each instance reads and writes only that configuration. The constructor is
 * package-private, so callers obtain an instance through PositionSerialize.yaml(Configuration).
 */
package com.bellavel.cristalix.util.position.serialize;

import com.bellavel.cristalix.config.ConfigurationUtil;
import com.bellavel.cristalix.util.Validate;
import com.bellavel.cristalix.util.position.Position;
import com.bellavel.cristalix.util.position.builder.PositionBuilder;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.jetbrains.annotations.NotNull;

public class YamlPositionCurrentConfigSerialize implements PositionCurrentConfigSerialize<ConfigurationSection> {

    /**
     * Shared by both methods and held by reference, so writes land in the caller's configuration
     * object.
     */
    private final Configuration configuration;

    YamlPositionCurrentConfigSerialize(@NotNull Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public @NotNull ConfigurationSection serialize(@NotNull String path, @NotNull Position source) {
        // The keys written here are the same keys deserialize reads, so a serialize followed by a
        // deserialize at the same path restores every field.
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
    public @NotNull Position deserialize(@NotNull String path) {
        // A missing world falls back to "world" and missing yaw or pitch to 0. Missing x, y and z
        // take Bukkit's getDouble fallback: any configured default, else 0. The float casts narrow
        // the stored doubles, so some precision can be lost.
        ConfigurationSection section = ConfigurationUtil.checkSection(configuration, path);

        return PositionBuilder.newBuilder()
                .world(Validate.checkNotNull(section.getString("world", "world")))
                .x(section.getDouble("x"))
                .y(section.getDouble("y"))
                .z(section.getDouble("z"))
                .yaw((float)section.getDouble("yaw", 0))
                .pitch((float)section.getDouble("pitch", 0))
                .create();
    }

}
