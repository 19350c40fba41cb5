// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.permissions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;

/**
 * Permissions from attachments (a later attachment wins); a permission no attachment sets is
 * granted to operators only, as an undeclared permission defaults to op.
 */
public abstract class PermissibleBase implements Permissible {
    private final List<PermissionAttachment> attachments = new CopyOnWriteArrayList<>();

    @Override
    public boolean hasPermission(String name) {
        if (name == null) throw new IllegalArgumentException("Permission name cannot be null");
        Boolean value = null;
        for (PermissionAttachment attachment : attachments) {
            Boolean set = attachment.getPermissions().get(name.toLowerCase());
            if (set != null) value = set;
        }
        // Any unset permission falls back to isOp() here; Bukkit uses a registered permission's
        // own default and gives op only to unregistered ones.
        return value != null ? value : isOp();
    }

    public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        if (!plugin.isEnabled()) throw new IllegalArgumentException("Plugin " + plugin.getName() + " is disabled");
        PermissionAttachment attachment = new PermissionAttachment();
        attachment.setPermission(name, value);
        attachments.add(attachment);
        return attachment;
    }
}
