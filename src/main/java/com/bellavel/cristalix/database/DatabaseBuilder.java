/*
 * Collects connection settings inside the createDatabase callback: the caller asks hikari() for
 * the Hikari settings and chains setters, then the service reads them through the package-private
 * getters. BuilderType records which settings object is current, and HIKARI is its only value.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.database.exception.AkameCristalixDatabaseException;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class DatabaseBuilder {

    private BuilderType type = BuilderType.HIKARI;
    /**
     * Holds the settings object for the current type; null until hikari() is first called.
     */
    private Builder builder;

    DatabaseBuilder() {}

    @NotNull
    BuilderType getType() {
        return type;
    }

    @NotNull
    public HikariBuilder hikari() {
        // Reuses the existing HikariBuilder, so repeated hikari() calls return the same object and
        // their settings add up; any other case starts a fresh one and resets the type.
        if (builder == null || !(builder instanceof HikariBuilder) || type != BuilderType.HIKARI) {
            type = BuilderType.HIKARI;
            builder = new HikariBuilder();
        }

        return (HikariBuilder) builder;
    }

    public enum BuilderType {
        HIKARI
    }

    private static class Builder {
    }

    public static class HikariBuilder extends Builder {

        private Plugin plugin;
        /**
         * Defaults to H2 with the fixed username and password below; hostname, port, database and
         * url stay null until set.
         */
        private DatabaseType type = DatabaseType.H2;
        private String hostname, port, database, url;
        private String username = "sa", password = "sa";

        private HikariBuilder() {}

        @NotNull
        public HikariBuilder plugin(@NotNull Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        @NotNull
        public HikariBuilder type(@NotNull DatabaseType type) {
            this.type = type;
            return this;
        }

        @NotNull
        public HikariBuilder hostname(@NotNull String hostname) {
            this.hostname = hostname;
            return this;
        }

        @NotNull
        public HikariBuilder port(@NotNull String port) {
            this.port = port;
            return this;
        }

        @NotNull
        public HikariBuilder port(int port) {
            // Stored as decimal text, so port(3306) and port("3306") give the same value.
            this.port = String.valueOf(port);
            return this;
        }

        @NotNull
        public HikariBuilder database(@NotNull String database) {
            this.database = database;
            return this;
        }

        @NotNull
        public HikariBuilder url(@NotNull String url) {
            this.url = url;
            return this;
        }

        /**
         * Creates missing parent directories and an empty file first, so the path exists when the
         * database is built, then stores the absolute path as the url.
         */
        @NotNull
        public HikariBuilder file(@NotNull File file) {
            try {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (IOException exception) {
                // An IOException from creating the file is wrapped in the unchecked database
                // exception.
                throw new AkameCristalixDatabaseException(exception);
            }

            return url(file.getAbsolutePath());
        }

        @NotNull
        public HikariBuilder username(@NotNull String username) {
            this.username = username;
            return this;
        }

        @NotNull
        public HikariBuilder password(@NotNull String password) {
            this.password = password;
            return this;
        }

        /**
         * The database constructors read these getters after the callback returns, getting
         * whatever the last setter call left.
         */
        @NotNull
        Plugin getPlugin() {
            return plugin;
        }

        @NotNull
        DatabaseType getType() {
            return type;
        }

        @NotNull
        String getHostname() {
            return hostname;
        }

        @NotNull
        String getPort() {
            return port;
        }

        @NotNull
        String getDatabase() {
            return database;
        }

        @NotNull
        String getUrl() {
            return url;
        }

        @NotNull
        String getUsername() {
            return username;
        }

        @NotNull
        String getPassword() {
            return password;
        }

    }

}
