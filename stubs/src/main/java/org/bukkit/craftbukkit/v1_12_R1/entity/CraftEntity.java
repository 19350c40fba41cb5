// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.permissions.PermissibleBase;
import org.bukkit.plugin.Plugin;

/**
 * An entity in a world. Equal by entity id. Passengers stand at their vehicle's location.
 * Metadata keeps one value per key and plugin.
 */
public abstract class CraftEntity extends PermissibleBase implements Entity {
    protected final CraftServer server;
    private final int id;
    private final UUID uuid;
    private final String typeName;
    private final Map<String, Map<Plugin, MetadataValue>> metadata = new ConcurrentHashMap<>();
    private final List<Entity> passengers = new CopyOnWriteArrayList<>();
    private final CraftWorld world;
    private Location location;
    private CraftEntity vehicle;
    private volatile boolean dead;
    private String customName;
    private boolean customNameVisible;
    private boolean silent;
    private boolean gravity = true;
    private boolean invulnerable;

    protected CraftEntity(CraftServer server, CraftWorld world, Location location, UUID uuid, String typeName) {
        this.server = server;
        this.id = server.nextEntityId();
        this.world = world;
        this.location = new Location(world, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        this.uuid = uuid;
        this.typeName = typeName;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return world;
    }

    public int getEntityId() {
        return id;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void remove() {
        if (dead) return;
        dead = true;
        eject();
        leaveVehicle();
        world.removeEntity(this);
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public boolean addPassenger(Entity passenger) {
        if (passenger == this || dead || passenger.isDead() || passengers.contains(passenger)) return false;
        CraftEntity rider = (CraftEntity) passenger;
        rider.leaveVehicle();
        rider.vehicle = this;
        rider.location = getLocation();
        passengers.add(rider);
        return true;
    }

    private boolean removePassenger(Entity passenger) {
        if (!passengers.remove(passenger)) return false;
        ((CraftEntity) passenger).vehicle = null;
        return true;
    }

    public boolean eject() {
        if (passengers.isEmpty()) return false;
        passengers.forEach(this::removePassenger);
        return true;
    }

    public boolean leaveVehicle() {
        return vehicle != null && vehicle.removePassenger(this);
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomName(String name) {
        // Null and empty names are stored as given, so an empty name reads back as empty here;
        // CraftBukkit stores null as an empty name and reports an empty name as null.
        this.customName = name != null && name.length() > 256 ? name.substring(0, 256) : name;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    @Override
    public void setSilent(boolean flag) {
        this.silent = flag;
    }

    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        this.invulnerable = flag;
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        if (value.getOwningPlugin() == null) throw new IllegalArgumentException("Plugin cannot be null");
        metadata.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(value.getOwningPlugin(), value);
    }

    @Override
    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public String getName() {
        return customName != null ? customName : typeName;
    }

    @Override
    public Spigot spigot() {
        return new Spigot();
    }

    @Override
    public boolean isOp() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two CraftEntity objects with the same id are equal here, whatever their class;
        // CraftBukkit also requires the same class.
        return obj instanceof CraftEntity && ((CraftEntity) obj).id == id;
    }

    @Override
    public int hashCode() {
        return 29 * 7 + id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", name=" + getName() + "}";
    }
}
