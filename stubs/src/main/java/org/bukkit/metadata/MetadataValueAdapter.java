// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/** Converts the value to the asked type: numbers and numeric strings to numbers, "true" to true. */
public abstract class MetadataValueAdapter implements MetadataValue {
    protected final Plugin owningPlugin;

    protected MetadataValueAdapter(Plugin owningPlugin) {
        if (owningPlugin == null) throw new IllegalArgumentException("owningPlugin cannot be null");
        this.owningPlugin = owningPlugin;
    }

    @Override
    public Plugin getOwningPlugin() {
        return owningPlugin;
    }

    private double number() {
        Object value = value();
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int asInt() {
        return value() instanceof Number ? ((Number) value()).intValue() : (int) number();
    }

    @Override
    public long asLong() {
        return value() instanceof Number ? ((Number) value()).longValue() : (long) number();
    }

    @Override
    public double asDouble() {
        return number();
    }

    @Override
    public boolean asBoolean() {
        Object value = value();
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        return value instanceof String && Boolean.parseBoolean((String) value);
    }

    @Override
    public String asString() {
        Object value = value();
        return value == null ? "" : value.toString();
    }
}
