/*
 * H2 database whose pool points at the file path from the builder, run in H2's MySQL compatibility
 * mode.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.AkameCristalixAPI;

import org.jetbrains.annotations.NotNull;

public class H2Database extends HikariDatabase {

    H2Database(@NotNull AkameCristalixAPI akameCristalixAPI, @NotNull DatabaseBuilder.HikariBuilder builder) {
        super(akameCristalixAPI, builder.getPlugin(), config -> {
            config.setDriverClassName("org.h2.Driver");
            config.setJdbcUrl("jdbc:h2://" + builder.getUrl() + ";mode=MySQL");
            config.setUsername(builder.getUsername());
            config.setPassword(builder.getPassword());
        });
    }

    @Override
    @NotNull
    public DatabaseType getType() {
        return DatabaseType.H2;
    }

}
