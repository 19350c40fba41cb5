/*
 * Makes every executor call return at once by scheduling the matching synchronous call as an async
 * task on the runner.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.database.callable.Callback;
import com.bellavel.cristalix.database.callable.ResultCallback;
import com.bellavel.cristalix.scheduler.SchedulerRunner;

import org.jetbrains.annotations.NotNull;

class AsyncDatabaseHikariExecutor extends SyncDatabaseHikariExecutor implements DatabaseHikariExecutor {

    private final SchedulerRunner runner;

    AsyncDatabaseHikariExecutor(@NotNull SchedulerRunner runner, @NotNull HikariDatabase database) {
        super(database);

        this.runner = runner;
    }

    /**
     * synchronized here guards only the scheduling; the scheduled super call is itself
     * synchronized, so statements still run one at a time per executor, on the worker thread.
     */
    @Override
    public synchronized void update(@NotNull String sql, @NotNull Callback callback) {
        // The callback runs on the async thread, and a thrown AkameCristalixDatabaseException goes
        // to the scheduled task, not to the caller.
        runner.runTaskAsync(() -> super.update(sql, callback));
    }

    @Override
    public synchronized void update(@NotNull String sql, @NotNull Callback callback, @NotNull Object... to) {
        runner.runTaskAsync(() -> super.update(sql, callback, to));
    }

    @Override
    public synchronized void result(@NotNull String sql, @NotNull ResultCallback callback) {
        runner.runTaskAsync(() -> super.result(sql, callback));
    }

    @Override
    public synchronized void result(@NotNull String sql, @NotNull ResultCallback callback, @NotNull Object... to) {
        runner.runTaskAsync(() -> super.result(sql, callback, to));
    }

}
