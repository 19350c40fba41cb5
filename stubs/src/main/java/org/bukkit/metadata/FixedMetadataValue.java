// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/** A metadata value that never changes. */
public class FixedMetadataValue extends MetadataValueAdapter {
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        super(owningPlugin);
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    @Override
    public void invalidate() {
    }

    @Override
    public String toString() {
        return "FixedMetadataValue{" + owningPlugin.getName() + "=" + value + "}";
    }
}
