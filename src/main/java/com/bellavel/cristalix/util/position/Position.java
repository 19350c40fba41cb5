/*
 * Value type for a world, coordinates and facing. Factories copy from Bukkit locations and blocks,
 * conversions build new Bukkit locations, blocks and chunks on demand, and add returns a new
 * instance. Equality and the hash cover all six fields. Serialization writes the default fields
 * and then the world name, and reading resolves the world again by that name, so both methods must
 * keep the same order.
 */
package com.bellavel.cristalix.util.position;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An unchangeable point in a world with a view direction, equal by value. In object streams the
 * world travels by its name.
 */
public class Position implements Serializable {

    /**
     * The world is transient because the World object itself is not serialized; its name travels
     * instead. It is the only non-final field, so readObject can assign it.
     */
    private transient World world;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    /**
     * Yaw and pitch default to 0.
     */
    public Position(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Position(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @NotNull
    public static Position createPosition(World world, double x, double y, double z) {
        return new Position(world, x, y, z);
    }

    @NotNull
    public static Position createPosition(World world, double x, double y, double z, float yaw, float pitch) {
        return new Position(world, x, y, z, yaw, pitch);
    }

    @NotNull
    public static Position createPosition(@NotNull Location location) {
        return new Position(location.getWorld(), location.getX(), location.getY(), location.getZ(),
                location.getYaw(), location.getPitch());
    }

    @NotNull
    public static Position createPosition(@NotNull Block block) {
        // Block coordinates are ints widened to doubles, so the position sits at the block's
        // minimum corner: block (5, 60, 5) gives 5.0, 60.0, 5.0.
        return new Position(block.getWorld(), block.getX(), block.getY(), block.getZ());
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    /**
     * Flooring before the cast makes negative values round down: x = -0.5 gives -1, whereas a
     * plain (int) cast would give 0.
     */
    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    @NotNull
    public Location toLocation() {
        // Returns a new mutable Location, so changing it never affects this position.
        return new Location(world, x, y, z, yaw, pitch);
    }

    @NotNull
    public Block toBlock() {
        // Needs a non-null world; a position built with a null world throws NullPointerException
        // here and in getChunk.
        return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    @NotNull
    public Chunk getChunk() {
        // Shifting right by 4 divides by 16 and rounds toward negative infinity: block x 17 gives
        // chunk 1, and x -1 gives chunk -1.
        return world.getChunkAt(getBlockX() >> 4, getBlockZ() >> 4);
    }

    @NotNull
    public Position copy() {
        return new Position(world, x, y, z, yaw, pitch);
    }

    /**
     * Returns a new position moved by the given offsets; this one stays as it is.
     */
    @NotNull
    public Position add(double x, double y, double z) {
        return new Position(world, this.x + x, this.y + y, this.z + z, yaw, pitch);
    }

    /**
     * The world must be non-null here, since its name is written after the default fields.
     */
    private void writeObject(@NotNull ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeUTF(world.getName());
    }

    private void readObject(@NotNull ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The name is read after the default fields, mirroring the order in writeObject.
        world = WorldUtil.getWorld(in.readUTF());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Position that = (Position) o;

        // EqualsBuilder compares doubles and floats by their bit patterns, so 0.0 and -0.0 count
        // as different and NaN equals NaN. The world is compared with World.equals.
        return new EqualsBuilder().append(world, that.world).append(x, that.x).append(y, that.y).append(z, that.z)
                .append(yaw, that.yaw).append(pitch, that.pitch).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal positions always hash alike; 17
        // and 37 are the builder's seed and multiplier.
        return new HashCodeBuilder(17, 37).append(world).append(x).append(y).append(z).append(yaw).append(pitch)
                .toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // A null world prints as "null" instead of throwing.
        return "Position{" +
                "world=" + (world == null ? null : world.getName()) +
                ", x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", yaw=" + yaw +
                ", pitch=" + pitch +
                '}';
    }
}
