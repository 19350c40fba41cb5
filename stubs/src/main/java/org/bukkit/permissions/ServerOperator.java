// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.permissions;

public interface ServerOperator {
    boolean isOp();
}
