// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    boolean isSmall();

    void setSmall(boolean small);

    boolean isMarker();

    void setMarker(boolean marker);

    boolean hasArms();

    void setArms(boolean arms);

    boolean hasBasePlate();

    void setBasePlate(boolean basePlate);

    boolean isVisible();

    void setVisible(boolean visible);
}
