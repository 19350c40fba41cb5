// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.Metadatable;

public interface Entity extends Metadatable, CommandSender {
    Location getLocation();

    World getWorld();

    UUID getUniqueId();

    void remove();

    boolean isDead();

    boolean addPassenger(Entity passenger);

    String getCustomName();

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);

    void setSilent(boolean flag);

    void setGravity(boolean gravity);

    void setInvulnerable(boolean flag);
}
