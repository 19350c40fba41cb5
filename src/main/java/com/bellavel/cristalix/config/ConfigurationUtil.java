/*
 * Helpers for reaching a configuration section by path: get it or create an empty one, replace it
 * with an empty one, or require that it exists and fail otherwise.
 */
package com.bellavel.cristalix.config;

import com.bellavel.cristalix.AkameCristalixException;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.jetbrains.annotations.NotNull;

public final class ConfigurationUtil {

    private ConfigurationUtil() {
        throw new AkameCristalixException();
    }

    public static @NotNull ConfigurationSection getSection(
            final @NotNull Configuration configuration,
            final @NotNull String path
    ) {
        final ConfigurationSection section = configuration.getConfigurationSection(path);
        return section == null ? configuration.createSection(path) : section;
    }

    public static @NotNull ConfigurationSection clearSection(
            final @NotNull Configuration configuration,
            final @NotNull String path
    ) {
        if (configuration.getConfigurationSection(path) != null) {
            // Only an existing section is overwritten here. A missing path or a non-section value
            // goes straight to createSection, which puts a new empty section at the path.
            configuration.set(path, "");
        }
        return configuration.createSection(path);
    }

    public static @NotNull ConfigurationSection checkSection(
            final @NotNull Configuration configuration,
            final @NotNull String path
    ) {
        final ConfigurationSection section = configuration.getConfigurationSection(path);
        if (section == null) {
            // Unchecked exception, so a missing or non-section path aborts the caller.
            throw new AkameCristalixException("This path of the configuration section is incorrect!");
        }
        return section;
    }
}
