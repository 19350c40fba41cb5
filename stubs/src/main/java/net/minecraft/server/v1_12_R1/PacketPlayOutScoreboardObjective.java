// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

/**
 * An objective packet. a: name, b: display name, c: render type, d: mode (0 create, 1 remove,
 * 2 update).
 */
public class PacketPlayOutScoreboardObjective implements Packet<Object> {
    /**
     * Public here; the server's packet keeps these fields private.
     */
    public String a = "";
    public String b = "";
    public IScoreboardCriteria.EnumScoreboardHealthDisplay c;
    public int d;

    @Override
    public String toString() {
        return "PacketPlayOutScoreboardObjective{name=" + a + ", displayName=" + b + ", type=" + c + ", mode=" + d + "}";
    }
}
