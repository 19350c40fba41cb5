// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.block.BlockState;

/** The state of a block. */
public class CraftBlockState implements BlockState {
    protected final CraftBlock block;

    public CraftBlockState(CraftBlock block) {
        // Only the block is kept; CraftBukkit's state also copies the block's type and data when
        // it is made.
        this.block = block;
    }
}
