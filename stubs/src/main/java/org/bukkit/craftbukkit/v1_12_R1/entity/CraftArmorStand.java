// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.ArmorStand;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
    private boolean small;
    private boolean marker;
    private boolean arms;
    private boolean basePlate = true;
    private boolean visible = true;

    public CraftArmorStand(CraftServer server, CraftWorld world, Location location) {
        super(server, world, location, UUID.randomUUID(), "Armor Stand", 20);
    }

    /**
     * These setters only record a flag; in CraftBukkit they change the entity in the world, which
     * alters its size, hitbox, arms, base plate or visibility.
     */
    @Override
    public void setSmall(boolean small) {
        this.small = small;
    }

    @Override
    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    @Override
    public void setArms(boolean arms) {
        this.arms = arms;
    }

    @Override
    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
