// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** A snapshot of a block: its type when taken; update() writes it back unless the block changed (force: always). */
public interface BlockState {
    Block getBlock();

    World getWorld();

    Location getLocation();

    Material getType();

    void setType(Material type);

    boolean update();

    boolean update(boolean force);
}
