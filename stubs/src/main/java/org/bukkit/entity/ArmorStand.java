// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    void setSmall(boolean small);

    void setMarker(boolean marker);

    void setArms(boolean arms);

    void setBasePlate(boolean basePlate);

    void setVisible(boolean visible);
}
