/*
 * Entry point for YAML text component serializers. The no-argument form returns the shared static
 * instance, while the Configuration form creates a new serializer bound to that configuration on
 * every call.
 */
package com.bellavel.cristalix.component;

import com.bellavel.cristalix.component.exception.AkameCristalixComponentException;

import org.bukkit.configuration.Configuration;
import org.jetbrains.annotations.NotNull;

public final class TextComponentSerialize {

    private TextComponentSerialize() {
        throw new AkameCristalixComponentException();
    }

    public static @NotNull YamlComponentConfigSerialize yaml() {
        return YamlComponentConfigSerialize.INST;
    }

    public static @NotNull YamlComponentCurrentConfigSerialize yaml(final @NotNull Configuration config) {
        return new YamlComponentCurrentConfigSerialize(config);
    }
}
