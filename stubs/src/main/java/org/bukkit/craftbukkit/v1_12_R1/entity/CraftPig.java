// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Pig;

public class CraftPig extends CraftLivingEntity implements Pig {
    private boolean adult = true;

    public CraftPig(CraftServer server, CraftWorld world, Location location) {
        super(server, world, location, UUID.randomUUID(), "Pig", 10);
    }

    /**
     * Only a flag changes here; in CraftBukkit the pig's age becomes negative and it grows up over
     * time.
     */
    @Override
    public void setBaby() {
        adult = false;
    }
}
