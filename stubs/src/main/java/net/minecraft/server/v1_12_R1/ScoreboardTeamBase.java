// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

public abstract class ScoreboardTeamBase {
    /** e: the name the client reads, f: the id. */
    public enum EnumNameTagVisibility {
        ALWAYS("always", 0), NEVER("never", 1), HIDE_FOR_OTHER_TEAMS("hideForOtherTeams", 2), HIDE_FOR_OWN_TEAM("hideForOwnTeam", 3);

        public final String e;
        public final int f;

        EnumNameTagVisibility(String e, int f) {
            this.e = e;
            this.f = f;
        }
    }
}
