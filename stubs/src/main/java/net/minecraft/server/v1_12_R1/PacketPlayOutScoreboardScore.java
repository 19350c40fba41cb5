// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

/** A score packet. a: entry, b: objective name, c: score, d: CHANGE or REMOVE. */
public class PacketPlayOutScoreboardScore implements Packet<Object> {
    /**
     * Public here; the server's packet keeps these fields private.
     */
    public String a = "";
    public String b = "";
    public int c;
    public EnumScoreboardAction d;

    @Override
    public String toString() {
        return "PacketPlayOutScoreboardScore{entry=" + a + ", objective=" + b + ", score=" + c + ", action=" + d + "}";
    }

    public enum EnumScoreboardAction {
        CHANGE, REMOVE
    }
}
