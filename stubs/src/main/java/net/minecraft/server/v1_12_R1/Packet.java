// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

/** A packet the server sends to a client. */
public interface Packet<T> {
}
