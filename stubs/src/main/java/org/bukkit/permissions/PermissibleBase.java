// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.permissions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;

/**
 * Permissions from attachments (a later attachment wins); a permission no attachment sets is
 * granted to operators only, as an undeclared permission defaults to op.
 */
public class PermissibleBase implements Permissible {
    private final ServerOperator opable;
    private final List<PermissionAttachment> attachments = new CopyOnWriteArrayList<>();

    public PermissibleBase(ServerOperator opable) {
        this.opable = opable;
    }

    private Boolean lookup(String name) {
        Boolean value = null;
        for (PermissionAttachment attachment : attachments) {
            Boolean set = attachment.getPermissions().get(name.toLowerCase());
            if (set != null) value = set;
        }
        return value;
    }

    @Override
    public boolean isOp() {
        return opable != null && opable.isOp();
    }

    @Override
    public void setOp(boolean value) {
        if (opable == null) throw new UnsupportedOperationException("Cannot change op value as no ServerOperator is set");
        opable.setOp(value);
    }

    @Override
    public boolean isPermissionSet(String name) {
        return lookup(name) != null;
    }

    @Override
    public boolean hasPermission(String name) {
        if (name == null) throw new IllegalArgumentException("Permission name cannot be null");
        Boolean value = lookup(name);
        return value != null ? value : isOp();
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        if (!plugin.isEnabled()) throw new IllegalArgumentException("Plugin " + plugin.getName() + " is disabled");
        PermissionAttachment attachment = new PermissionAttachment(plugin, this);
        attachments.add(attachment);
        return attachment;
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
        PermissionAttachment attachment = addAttachment(plugin);
        attachment.setPermission(name, value);
        return attachment;
    }

    @Override
    public void removeAttachment(PermissionAttachment attachment) {
        if (!attachments.remove(attachment)) throw new IllegalArgumentException("Given attachment is not part of Permissible object " + this);
    }
}
