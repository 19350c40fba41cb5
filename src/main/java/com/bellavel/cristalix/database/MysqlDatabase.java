/*
 * MySQL database whose pool URL is built from the builder's hostname, port and database name.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.AkameCristalixAPI;

import org.jetbrains.annotations.NotNull;

public class MysqlDatabase extends HikariDatabase {

    MysqlDatabase(@NotNull AkameCristalixAPI akameCristalixAPI, @NotNull DatabaseBuilder.HikariBuilder builder) {
        super(akameCristalixAPI, builder.getPlugin(), config -> {
            config.setDriverClassName("com.mysql.cj.jdbc.Driver");
            config.setJdbcUrl("jdbc:mysql://" + builder.getHostname() + ":" + builder.getPort() + "/" +
                    builder.getDatabase() + "?useUnicode=true&allowPublicKeyRetrieval=true&characterEncoding=utf8&useSSL=false");
            config.setUsername(builder.getUsername());
            config.setPassword(builder.getPassword());
        });
    }

    @Override
    @NotNull
    public DatabaseType getType() {
        return DatabaseType.MYSQL;
    }

}
