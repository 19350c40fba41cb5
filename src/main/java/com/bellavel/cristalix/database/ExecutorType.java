/*
 * Names the two executor kinds and doubles as their factory: each constant wraps a function that
 * builds an executor from the API, the owning plugin and the database. HikariDatabase.executor
 * calls apply once per type and caches the result.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.AkameCristalixAPI;
import com.bellavel.cristalix.database.exception.AkameCristalixDatabaseException;
import com.bellavel.cristalix.function.TriFunction;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum ExecutorType implements TriFunction<AkameCristalixAPI, Plugin, HikariDatabase, DatabaseHikariExecutor> {

    SYNC((akameAPI, plugin, database) -> {
        // SYNC uses only the database, so the API and plugin may be null.
        if (database == null) {
            throw new AkameCristalixDatabaseException();
        }
        return new SyncDatabaseHikariExecutor(database);
    }),

    /**
     * Needs the API and plugin as well, since the async executor runs its work on the scheduler
     * runner registered for that plugin.
     */
    ASYNC((akameAPI, plugin, database) -> {
        if (akameAPI == null || plugin == null || database == null) {
            throw new AkameCristalixDatabaseException();
        }

        return new AsyncDatabaseHikariExecutor(akameAPI.getSchedulerService().getService(plugin).getRunner(), database);
    });

    private final TriFunction<AkameCristalixAPI, Plugin, HikariDatabase, DatabaseHikariExecutor> function;

    ExecutorType(@NotNull TriFunction<AkameCristalixAPI, Plugin, HikariDatabase, DatabaseHikariExecutor> function) {
        this.function = function;
    }

    @Nullable
    @Override
    public DatabaseHikariExecutor apply(@Nullable AkameCristalixAPI akameCristalixAPI, @Nullable Plugin plugin, @Nullable HikariDatabase database) {
        return function.apply(akameCristalixAPI, plugin, database);
    }

}
