/*
 * Builds one Position through PositionBuilder and checks it against the direct constructor and a
 * Bukkit Location, its block coordinates, a copy moved one block up, and round trips through the
 * string, base64 and YAML forms. The test needs a world named "world" from the ServerTest setup,
 * because world.getBlockAt runs on it.
 */
package com.bellavel.cristalix.util.position;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.util.position.builder.PositionBuilder;
import com.bellavel.cristalix.util.position.serialize.PositionSerialize;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PositionTest extends ServerTest {

    @Test
    void builderAndEveryForm() {
        World world = Bukkit.getWorld("world");
        Position position = PositionBuilder.newBuilder().world("world").x(1.5).y(64).z(-3.25).yaw(90).pitch(10).create();
        assertEquals(new Position(world, 1.5, 64, -3.25, 90, 10), position);
        assertEquals(new Location(world, 1.5, 64, -3.25, 90, 10), position.toLocation());
        // A z of -3.25 must give -4, so block coordinates round down; truncating toward zero would
        // give -3 and fail.
        assertEquals(-4, position.getBlockZ());
        assertEquals(world.getBlockAt(1, 64, -4), position.toBlock());
        assertEquals(position.add(0, 1, 0), PositionBuilder.newBuilder(position).y(65).create());

        // Pins the exact text: keys come in a fixed order, and doubles print in Java's default
        // way, so y 64 appears as 64.0.
        assertEquals("world=world,x=1.5,y=64.0,z=-3.25,yaw=90.0,pitch=10.0", PositionSerialize.string().serialize(position));
        assertEquals(position, PositionSerialize.string().deserialize(PositionSerialize.string().serialize(position)));
        assertEquals(position, PositionSerialize.base64().deserialize(PositionSerialize.base64().serialize(position)));

        YamlConfiguration config = new YamlConfiguration();
        PositionSerialize.yaml().serialize(config, "spawn", position);
        assertEquals(position, PositionSerialize.yaml(config).deserialize("spawn"));
        assertEquals(64.0, config.getDouble("spawn.y"));
    }
}
