/*
 * Base for pooled databases: a subclass passes a callback that fills a HikariConfig, and the
 * constructor builds the data source from it. Statements go through executors made by
 * ExecutorType, one per type, cached for the life of the database; isActive and close both follow
 * the data source's closed state.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.AkameCristalixAPI;
import com.bellavel.cristalix.database.exception.AkameCristalixDatabaseException;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public abstract class HikariDatabase implements Database {

    protected final AkameCristalixAPI akameCristalixAPI;
    protected final Plugin plugin;
    protected final HikariDataSource dataSource;
    protected final Map<ExecutorType, DatabaseHikariExecutor> executorMap = new HashMap<>();

    protected HikariDatabase(@NotNull AkameCristalixAPI akameCristalixAPI, @NotNull Plugin plugin, @NotNull Consumer<HikariConfig> configConsumer) {
        this.akameCristalixAPI = akameCristalixAPI;
        this.plugin = plugin;

        final HikariConfig config = new HikariConfig();
        configConsumer.accept(config);

        // Building HikariDataSource from a config starts the pool here, so bad settings fail when
        // the database is constructed.
        this.dataSource = new HikariDataSource(config);
    }

    @NotNull
    HikariDataSource getDataSource() {
        return dataSource;
    }

    @NotNull
    public DatabaseHikariExecutor sync() {
        return executor(ExecutorType.SYNC);
    }

    @NotNull
    public DatabaseHikariExecutor async() {
        return executor(ExecutorType.ASYNC);
    }

    @NotNull
    public DatabaseHikariExecutor executor(@NotNull ExecutorType type) {
        DatabaseHikariExecutor executor = executorMap.get(type);

        // Built on first request and reused afterwards, so sync() and async() return the same
        // executor each time for this database.
        if (executor == null) {
            executor = type.apply(akameCristalixAPI, plugin, this);

            if (executor == null) {
                throw new AkameCristalixDatabaseException();
            }

            executorMap.put(type, executor);
        }

        return executor;
    }

    @Override
    public boolean isActive() {
        return !dataSource.isClosed();
    }

    @Override
    public void close() {
        // Closing twice throws, which is why the service checks isActive before closing.
        if (!isActive()) {
            throw new AkameCristalixDatabaseException();
        }

        dataSource.close();
    }

}
