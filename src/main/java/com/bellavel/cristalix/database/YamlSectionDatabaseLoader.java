/*
 * Turns a YAML configuration section into a registered database: it reads the type, defaulting to
 * H2, and passes the section's values to AkameDatabaseService.createDatabase under the given key.
 * A MySQL section supplies connection fields, and any other HIKARI type gets a file in the
 * plugin's data folder named after the key.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.database.exception.AkameCristalixDatabaseException;
import com.bellavel.cristalix.database.loader.DatabaseLoader;
import com.bellavel.cristalix.util.Validate;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class YamlSectionDatabaseLoader implements DatabaseLoader<ConfigurationSection> {

    private final AkameDatabaseService databaseService;
    private final Plugin plugin;

    YamlSectionDatabaseLoader(@NotNull AkameDatabaseService databaseService, @NotNull Plugin plugin) {
        this.databaseService = databaseService;
        this.plugin = plugin;
    }

    @NotNull
    @Override
    public <T extends Database> T load(@NotNull UniqueKey key, @NotNull ConfigurationSection section) {
        final DatabaseType type = DatabaseType.of(Validate.checkNotNull(section.getString("type", "H2")));
        if (type.getBuilderType() == DatabaseBuilder.BuilderType.HIKARI) {
            if (type == DatabaseType.MYSQL) {
                // Missing keys become empty strings, which replace the builder's default username
                // and password.
                return databaseService.createDatabase(key, builder -> builder.hikari()
                        .plugin(plugin)
                        .type(type)
                        .hostname(Validate.checkNotNull(section.getString("hostname", "")))
                        .port(Validate.checkNotNull(section.getString("port", "")))
                        .database(Validate.checkNotNull(section.getString("database", "")))
                        .username(Validate.checkNotNull(section.getString("username", "")))
                        .password(Validate.checkNotNull(section.getString("password", ""))));
            }

            // For a key whose toString is main this is main.db in the plugin's data folder,
            // created before the pool starts; hostname, port and database are read but unused by
            // H2Database.
            return databaseService.createDatabase(key, builder -> builder.hikari()
                    .plugin(plugin)
                    .type(type)
                    .file(new File(plugin.getDataFolder(), key.toString() + ".db"))
                    .hostname(Validate.checkNotNull(section.getString("hostname", "")))
                    .port(Validate.checkNotNull(section.getString("port", "")))
                    .database(Validate.checkNotNull(section.getString("database", "")))
                    .username(Validate.checkNotNull(section.getString("username", "")))
                    .password(Validate.checkNotNull(section.getString("password", ""))));
        }

        // Reached only for a type whose builder type is not HIKARI.
        throw new AkameCristalixDatabaseException();
    }

}
