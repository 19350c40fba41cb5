/*
 * Runs each statement on the caller's thread against the database's Hikari pool and hands the
 * outcome to a callback. Plain overloads run the SQL text as given, while the varargs overloads
 * prepare it and bind the values to its placeholders.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.database.callable.Callback;
import com.bellavel.cristalix.database.callable.ResultCallback;
import com.bellavel.cristalix.database.exception.AkameCristalixDatabaseException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

/**
 * Runs on the caller's thread with a fresh pooled connection per call. Because the methods are
 * synchronized, one executor runs one statement at a time. A failure skips the callback and is
 * thrown as an AkameCristalixDatabaseException.
 */
class SyncDatabaseHikariExecutor implements DatabaseHikariExecutor {

    private final HikariDatabase database;

    SyncDatabaseHikariExecutor(@NotNull HikariDatabase database) {
        this.database = database;
    }

    @Override
    public synchronized void update(@NotNull String sql, @NotNull Callback callback) {
        // try-with-resources closes the statement and then the connection, returning it to the
        // pool whether the call succeeds or fails.
        try (Connection connection = database.getDataSource().getConnection();
             Statement statement = connection.createStatement()) {

            // The callback gets the JDBC execute flag: true when the first result is a ResultSet,
            // false for an update count or no result.
            callback.execute(statement.execute(sql));
        } catch (Exception exception) {
            throw new AkameCristalixDatabaseException(exception);
        }
    }

    @Override
    public synchronized void update(@NotNull String sql, @NotNull Callback callback, @NotNull Object... to) {
        try (Connection connection = database.getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {

            // JDBC parameters are 1-based, so to[0] binds to index 1; an empty array binds
            // nothing.
            for (int i = 0; i < to.length; i++) {
                statement.setObject(i + 1, to[i]);
            }

            callback.execute(statement.execute());
        } catch (Exception exception) {
            throw new AkameCristalixDatabaseException(exception);
        }
    }

    @Override
    public synchronized void result(@NotNull String sql, @NotNull ResultCallback callback) {
        try (Connection connection = database.getDataSource().getConnection();
             Statement statement = connection.createStatement()) {

            // The ResultSet closes with the statement once the callback returns, so the callback
            // must read it before then; SQL that returns no result set makes executeQuery throw.
            callback.execute(statement.executeQuery(sql));
        } catch (Exception exception) {
            throw new AkameCristalixDatabaseException(exception);
        }
    }

    @Override
    public synchronized void result(@NotNull String sql, @NotNull ResultCallback callback, @NotNull Object... to) {
        try (Connection connection = database.getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {

            for (int i = 0; i < to.length; i++) {
                statement.setObject(i + 1, to[i]);
            }

            callback.execute(statement.executeQuery());
        } catch (Exception exception) {
            throw new AkameCristalixDatabaseException(exception);
        }
    }

}
