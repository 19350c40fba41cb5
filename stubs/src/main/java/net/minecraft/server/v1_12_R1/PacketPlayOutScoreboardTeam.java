// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A team packet. a: team name, c: prefix, d: suffix, e: name tag visibility, h: member names,
 * i: mode (0 create, 1 remove, 2 update, 3 add members, 4 remove members).
 */
public class PacketPlayOutScoreboardTeam implements Packet<Object> {
    /**
     * Public here, private in the server's packet, which also has fields b, f, g and j.
     */
    public String a = "";
    public String c = "";
    public String d = "";
    public String e = ScoreboardTeamBase.EnumNameTagVisibility.ALWAYS.e;
    public Collection<String> h = new ArrayList<>();
    public int i;

    @Override
    public String toString() {
        return "PacketPlayOutScoreboardTeam{name=" + a + ", mode=" + i + ", prefix=" + c + ", suffix=" + d + ", players=" + h + "}";
    }
}
