// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.entity;

public interface Ageable extends LivingEntity {
    void setBaby();
}
