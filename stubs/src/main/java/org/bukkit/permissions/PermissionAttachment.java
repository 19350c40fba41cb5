// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Map;

/** Permissions a plugin sets on a permissible; names are kept in lower case. */
public class PermissionAttachment {
    private final Map<String, Boolean> permissions = new LinkedHashMap<>();

    public Map<String, Boolean> getPermissions() {
        return new LinkedHashMap<>(permissions);
    }

    public void setPermission(String name, boolean value) {
        permissions.put(name.toLowerCase(), value);
    }
}
