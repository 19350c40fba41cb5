/*
 * Creates pooled databases from a builder callback, keeps them by key for later lookup, caches
 * loaders per plugin and loader type, and closes every open database when cancelled.
 * createDatabase fills a DatabaseBuilder, picks MysqlDatabase or H2Database from its Hikari
 * settings and stores the result. getDatabase and getLoader read a lazily created map and table,
 * and cancel walks the same map.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.AkameCristalixPlugin;
import com.bellavel.cristalix.api.Cancelable;
import com.bellavel.cristalix.database.exception.AkameCristalixDatabaseException;
import com.bellavel.cristalix.database.loader.DatabaseLoader;
import com.bellavel.cristalix.database.loader.DatabaseLoaderType;
import com.bellavel.cristalix.util.key.UniqueKey;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AkameDatabaseService implements Cancelable {

    private final AkameCristalixPlugin plugin;
    /**
     * Created on first use and null until then, which cancel checks before iterating.
     */
    private Map<UniqueKey, Database> databaseMap;
    /**
     * Loader cache keyed by owning plugin and loader type, also created on first use.
     */
    private Table<Plugin, DatabaseLoaderType, DatabaseLoader<?>> loaderTable;

    public AkameDatabaseService(@NotNull AkameCristalixPlugin plugin) {
        this.plugin = plugin;
    }

    @NotNull
    @SuppressWarnings("unchecked")
    public <T extends Database> T createDatabase(@NotNull UniqueKey key, @NotNull Consumer<DatabaseBuilder> builderConsumer) {
        final DatabaseBuilder builder = new DatabaseBuilder();
        builderConsumer.accept(builder);

        Database database = null;

        if (builder.getType() == DatabaseBuilder.BuilderType.HIKARI) {
            final DatabaseBuilder.HikariBuilder hikari = builder.hikari();

            final DatabaseType databaseType = hikari.getType();
            if (databaseType == DatabaseType.MYSQL) {
                database = new MysqlDatabase(plugin, hikari);
            }
            // Another databases
            if (databaseType == DatabaseType.H2) {
                database = new H2Database(plugin, hikari);
            }

            // A type with no matching class leaves database null and falls through to the
            // exception.
            if (database != null) {
                if (databaseMap == null) {
                    databaseMap = new HashMap<>();
                }

                // An earlier database under an equal key is replaced in the map and is then no
                // longer reached by cancel.
                databaseMap.put(key, database);
                return (T) database;
            }
        }

        throw new AkameCristalixDatabaseException();
    }

    @NotNull
    public <T extends Database> T createDatabase(@NotNull Consumer<DatabaseBuilder> builderConsumer) {
        return createDatabase(UniqueKey.empty(), builderConsumer);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Database> T getDatabase(@NotNull UniqueKey key) {
        // Creating the map lets a lookup before any createDatabase return null instead of failing.
        if (databaseMap == null) {
            databaseMap = new HashMap<>();
        }

        return (T) databaseMap.get(key);
    }

    @NotNull
    @SuppressWarnings("unchecked")
    public <C, T extends DatabaseLoader<C>> T getLoader(@NotNull Plugin plugin, @NotNull DatabaseLoaderType type) {
        if (loaderTable == null) {
            loaderTable = HashBasedTable.create();
        }

        DatabaseLoader<?> loader = loaderTable.get(plugin, type);
        if (loader == null) {
            // YAML is the only type with a loader; any other type throws below.
            if (type == DatabaseLoaderType.YAML) {
                loader = new YamlSectionDatabaseLoader(this, plugin);
            }

            if (loader != null) {
                loaderTable.put(plugin, type, loader);
            }
        }

        if (loader != null) {
            return (T) loader;
        }

        throw new AkameCristalixDatabaseException();
    }

    @Override
    public void cancel() {
        if (databaseMap != null) {
            databaseMap.forEach((key, database) -> {
                try {
                    // Skipped because HikariDatabase.close throws on an already closed pool.
                    if (!database.isActive()) {
                        return;
                    }

                    database.close();
                } catch (Exception exception) {
                    // A failing close is wrapped and rethrown, which ends forEach before later
                    // databases are closed.
                    throw new AkameCristalixDatabaseException(exception);
                }
            });
        }
    }

}
