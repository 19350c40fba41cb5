// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

/** Shows an objective in a slot. a: slot (0 list, 1 sidebar, 2 below name), b: objective name. */
public class PacketPlayOutScoreboardDisplayObjective implements Packet<Object> {
    /**
     * Public here; the server's packet keeps its fields private.
     */
    public int a;
    public String b = "";

    @Override
    public String toString() {
        return "PacketPlayOutScoreboardDisplayObjective{slot=" + a + ", name=" + b + "}";
    }
}
