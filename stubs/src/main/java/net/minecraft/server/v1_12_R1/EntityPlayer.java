// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

/** The server side of a player; packets to its client go through playerConnection. */
public class EntityPlayer {
    /**
     * Created with the player here; on the server, the connection is assigned at login.
     */
    public PlayerConnection playerConnection = new PlayerConnection();
}
