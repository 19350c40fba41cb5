/*
 * Static entry point for the position codecs: shared singletons for Base64, key=value text and
 * YAML, plus a new YAML codec bound to a given configuration.
 */
package com.bellavel.cristalix.util.position.serialize;

import org.bukkit.configuration.Configuration;
import org.jetbrains.annotations.NotNull;

public final class PositionSerialize {

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private PositionSerialize() {
        throw new UnsupportedOperationException();
    }

    public static @NotNull PositionStringSerialize base64() {
        return Base64PositionSerialize.INST;
    }

    public static @NotNull PositionStringSerialize string() {
        return SimpleStringPositionSerialize.INST;
    }

    public static @NotNull YamlPositionConfigSerialize yaml() {
        return YamlPositionConfigSerialize.INST;
    }

    /**
     * Each call builds a new instance tied to this configuration, and nothing is cached between
     * calls.
     */
    public static @NotNull YamlPositionCurrentConfigSerialize yaml(@NotNull Configuration configuration) {
        return new YamlPositionCurrentConfigSerialize(configuration);
    }

}
