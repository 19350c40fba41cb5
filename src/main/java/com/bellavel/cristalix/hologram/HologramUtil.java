/*
 * Static helpers for stacking line positions and for the metadata that marks click pigs. The key
 * is "hologram&" followed by the plugin name, and the value is a FixedMetadataValue holding the
 * line index.
 */
package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.util.KeyValue;
import com.bellavel.cristalix.util.position.Position;

import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HologramUtil {

    /**
     * Throws so the class cannot be instantiated, even by reflection.
     */
    private HologramUtil() { throw new UnsupportedOperationException(); }

    @NotNull
    public static Position getPosition(@NotNull Position position,
                                        int index, double difference) {
        // Works on a copy and adds difference to Y index times: index 3 with difference 0.25 gives
        // y + 0.75, and index 0 or less returns the unchanged copy.
        position = position.copy();
        for (int i = 0; i < index; ++i) {
            position = position.add(0, difference, 0);
        }

        return position;
    }

    @NotNull
    public static HologramMetadataKeyValue getMetadataKeyValue(@NotNull Plugin plugin, int index) {

        return new HologramMetadataKeyValue(
                getMetadataKey(plugin),
                new FixedMetadataValue(plugin, index)
        );
    }

    @NotNull
    public static String getMetadataKey(@NotNull Plugin plugin) {
        return "hologram&" + plugin.getName();
    }

    @NotNull
    public static FixedMetadataValue getMetadataValue(@NotNull Plugin plugin, int index) {
        return new FixedMetadataValue(plugin, index);
    }

    public static class HologramMetadataKeyValue extends KeyValue<String, FixedMetadataValue> {

        /**
         * Private, so only getMetadataKeyValue builds these pairs.
         */
        private HologramMetadataKeyValue(@Nullable String key, @Nullable FixedMetadataValue value) {
            super(key, value);
        }
    }
}
