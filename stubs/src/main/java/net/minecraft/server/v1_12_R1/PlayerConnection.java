// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The connection to a player's client: keeps every packet sent, in order (getSentPackets, host). */
public class PlayerConnection {
    private final List<Packet<?>> sent = new CopyOnWriteArrayList<>();

    public void sendPacket(Packet<?> packet) {
        // Only records the packet; nothing reaches a client.
        if (packet != null) sent.add(packet);
    }

    public List<Packet<?>> getSentPackets() {
        return sent;
    }
}
