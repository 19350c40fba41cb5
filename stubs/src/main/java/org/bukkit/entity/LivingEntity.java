// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
    void damage(double amount, Entity source);

    boolean addPotionEffect(PotionEffect effect);

    EntityEquipment getEquipment();

    void setAI(boolean ai);

    void setCollidable(boolean collidable);
}
