// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftEntityEquipment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Health, potion effects and equipment. damage fires EntityDamageEvent (EntityDamageByEntityEvent
 * with a source) unless the entity is invulnerable; unless cancelled the final damage is taken,
 * and a mob at 0 health is removed.
 */
public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private double health;
    private boolean ai = true;
    private boolean collidable = true;
    private EntityEquipment equipment;

    protected CraftLivingEntity(CraftServer server, CraftWorld world, Location location, UUID uuid, String typeName, double maxHealth) {
        super(server, world, location, uuid, typeName);
        this.health = maxHealth;
    }

    @Override
    public void damage(double amount, Entity source) {
        // There are no hurt ticks here, so every call deals full damage; in the vanilla server a
        // hit soon after another only deals the amount above the last one.
        if (isDead() || isInvulnerable()) return;
        EntityDamageEvent event = source == null
                ? new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount)
                : new EntityDamageByEntityEvent(source, this, EntityDamageEvent.DamageCause.ENTITY_ATTACK, amount);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        health = Math.max(0, health - event.getFinalDamage());
        // The mob is removed at once with no EntityDeathEvent or drops, and a player stays alive
        // at 0 health; in CraftBukkit both die and EntityDeathEvent fires.
        if (health == 0 && !(this instanceof Player)) remove();
    }

    public double getHealth() {
        return health;
    }

    @Override
    public synchronized boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) return false;
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public EntityEquipment getEquipment() {
        if (equipment == null) equipment = new CraftEntityEquipment();
        return equipment;
    }

    @Override
    public void setAI(boolean ai) {
        this.ai = ai;
    }

    @Override
    public void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }
}
