// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();

    int getX();

    int getY();

    int getZ();

    Material getType();

    void setType(Material type);

    BlockState getState();
}
