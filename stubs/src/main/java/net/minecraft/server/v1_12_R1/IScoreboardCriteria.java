// Stand-in for the Spigot 1.12.2 server, written for this project.
package net.minecraft.server.v1_12_R1;

public interface IScoreboardCriteria {
    /** How the client draws an objective's scores. */
    enum EnumScoreboardHealthDisplay {
        /**
         * Only INTEGER here; the server's enum also has HEARTS.
         */
        INTEGER
    }
}
