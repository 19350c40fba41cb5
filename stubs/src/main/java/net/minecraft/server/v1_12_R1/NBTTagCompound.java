// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named tag values; getString of an absent key gives "". */
public class NBTTagCompound implements Cloneable {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void setString(String key, String value) {
        map.put(key, value);
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /** Stand-in helper: the entries as plain values (for item serialization). */
    public Map<String, Object> asMap() {
        return new LinkedHashMap<>(map);
    }

    /** Stand-in helper: the reverse of asMap. */
    public static NBTTagCompound fromMap(Map<String, Object> values) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.map.putAll(values);
        return tag;
    }

    @Override
    public NBTTagCompound clone() {
        return fromMap(map);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        map.forEach((key, value) -> b.append(b.length() > 1 ? "," : "").append(key).append(':')
                .append(value instanceof String ? "\"" + value + "\"" : value));
        return b.append('}').toString();
    }
}
