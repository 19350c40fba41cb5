// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

public abstract class ScoreboardTeamBase {
    /** e: the name the client reads. */
    public enum EnumNameTagVisibility {
        /**
         * Only ALWAYS; the server's enum has three more values.
         */
        ALWAYS("always");

        public final String e;

        EnumNameTagVisibility(String e) {
            this.e = e;
        }
    }
}
