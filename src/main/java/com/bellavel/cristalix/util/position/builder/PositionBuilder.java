package com.bellavel.cristalix.util.position.builder;

import com.bellavel.cristalix.api.Creatable;
import com.bellavel.cristalix.util.position.Position;
import com.bellavel.cristalix.util.position.WorldUtil;

import org.bukkit.Location;
import org.bukkit.World;
import org.jetbrains.annotations.NotNull;

/**
 * Builder for positions.
 */
public class PositionBuilder implements Creatable< Position >
{
    /**
     * A builder made by newBuilder() keeps a null world and zero coordinates and angles until they
     * are set, and create passes them on as they are.
     */
    private World world;
    private double
            x,
            y,
            z;
    private float
            yaw,
            pitch;

    /**
     * Private, so instances come only from the newBuilder factories.
     */
    private PositionBuilder() {}

    /**
     * Copies all six fields from the location, so a single call fully defines the builder.
     */
    private PositionBuilder( @NotNull Location location )
    {
        world = location.getWorld();

        x = location.getX();
        y = location.getY();
        z = location.getZ();

        yaw = location.getYaw();
        pitch = location.getPitch();
    }

    /**
     * Getting a new position builder without any definition.
     * @return new builder.
     */
    @NotNull
    public static PositionBuilder newBuilder()
    {
        return new PositionBuilder();
    }

    /**
     * Getting a position builder with definition.
     * @param location a definition for a builder.
     * @return new builder with definition.
     */
    @NotNull
    public static PositionBuilder newBuilder( @NotNull Location location )
    {
        return new PositionBuilder( location );
    }

    /**
     * Creating a new builder with existence position.
     * @param position an generating position.
     *
     * @return new builder with generating position as definition.
     */
    @NotNull
    public static PositionBuilder newBuilder( @NotNull Position position )
    {
        // Converts through toLocation, so a Position is read the same way as a Location.
        return newBuilder( position.toLocation() );
    }

    /**
     * Combining a data with a locations.
     * @param location an definition.
     *
     * @return this builder
     */
    @NotNull
    public PositionBuilder combine( @NotNull Location location )
    {
        // Overwrites all six fields, including the world, with the location's values; nothing
        // keeps its previous value.
        return world( location.getWorld() )
                .x( location.getX() )
                .y( location.getY() )
                .z( location.getZ() )
                .yaw( location.getYaw() )
                .pitch( location.getPitch() );
    }

    /**
     * Combining a data with a locations.
     * @param position an definition.
     *
     * @return this builder.
     */
    @NotNull
    public PositionBuilder combine( @NotNull Position position )
    {
        return combine( position.toLocation() );
    }

    /**
     * Setting a world.
     * @param world an world.
     * @return this builder.
     */
    @NotNull
    public PositionBuilder world( @NotNull World world )
    {
        this.world = world;
        return this;
    }
    /**
     * Setting a world.
     * @param world an world name, like a {@code spawn}.
     * @return this builder.
     */
    @NotNull
    public PositionBuilder world( @NotNull String world )
    {
        // WorldUtil throws for an unknown name before the assignment happens, so the previous
        // world is kept in that case.
        this.world = WorldUtil.getWorld( world );
        return this;
    }

    /**
     * Setting x location axis coord.
     * @param x an x location axis coord.
     * @return this builder.
     */
    @NotNull
    public PositionBuilder x( double x )
    {
        this.x = x;
        return this;
    }
    /**
     * Setting y location axis coord.
     * @param y an y location axis coord.
     * @return this builder.
     */
    @NotNull
    public PositionBuilder y( double y )
    {
        this.y = y;
        return this;
    }
    /**
     * Setting z location axis coord.
     * @param z an z location axis coord.
     * @return this builder.
     */
    @NotNull
    public PositionBuilder z( double z )
    {
        this.z = z;
        return this;
    }

    /**
     * Setting location looking yaw.
     * @param yaw location yaw.
     * @return this builder.
     */
    @NotNull
    public PositionBuilder yaw( float yaw )
    {
        // Yaw and pitch are floats, matching the types used by Location.
        this.yaw = yaw;
        return this;
    }
    /**
     * Setting location looking pitch.
     * @param pitch location pitch.
     * @return this builder.
     */
    @NotNull
    public PositionBuilder pitch( float pitch )
    {
        this.pitch = pitch;
        return this;
    }

    /**
     * Creating a position.
     * @return a position which is generated by this builder.
     */
    @Override
    @NotNull
    public Position create()
    {
        // Reads the current field values on every call. The builder can be reused, and later
        // setter calls do not change positions already created.
        return Position.createPosition( world, x, y, z, yaw, pitch );
    }
}
