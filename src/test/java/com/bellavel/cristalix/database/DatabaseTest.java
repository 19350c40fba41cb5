/*
 * Exercises the Hikari-backed database service end to end. Databases are built through the
 * service's builder (an H2 file in the plugin's data folder, a MySQL-compatible server, or a YAML
 * section read by a loader), and each one is driven through the shared fillAndRead helper over the
 * synchronous executor. Other tests check that failing SQL surfaces as
 * AkameCristalixDatabaseException and that the asynchronous executor runs its callbacks off the
 * primary thread. The server, plugin and api come from ServerTest.
 */
package com.bellavel.cristalix.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.database.exception.AkameCristalixDatabaseException;
import com.bellavel.cristalix.database.loader.DatabaseLoader;
import com.bellavel.cristalix.database.loader.DatabaseLoaderType;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class DatabaseTest extends ServerTest {

    /** Makes a table, fills it with parameters and reads the rows with id > 1 back. */
    private static List<String> fillAndRead(HikariDatabase database) {
        final DatabaseHikariExecutor sql = database.sync();
        final List<String> names = new ArrayList<>();
        sql.update("DROP TABLE IF EXISTS akame_i5");
        sql.update("CREATE TABLE akame_i5 (id INT, name VARCHAR(16))");
        // Four bound values fill two rows in order: (1, "a") and (2, "b").
        sql.update("INSERT INTO akame_i5 VALUES (?, ?), (?, ?)", 1, "a", 2, "b");
        // With id > 1 only the second row matches, so the helper always returns ["b"], which every
        // caller asserts.
        sql.result("SELECT name FROM akame_i5 WHERE id > ?", rs -> {
            while (rs.next()) names.add(rs.getString(1));
        }, 1);
        // The table is created and dropped within one call, so the result depends only on the two
        // rows inserted here.
        sql.update("DROP TABLE akame_i5");
        return names;
    }

    /**
     * Each name becomes its own file in the plugin's data folder, so tests that pass different
     * names never share tables.
     */
    private HikariDatabase h2(String name) {
        return api.getDatabaseService().createDatabase(builder -> builder.hikari()
                .plugin(plugin).file(new File(plugin.getDataFolder(), name)));
    }

    // Also the H2Database fault: with dataSourceClassName set too, HikariCP ignored the URL.
    @Test
    void h2DatabaseOpensAndRuns() {
        assertEquals(List.of("b"), fillAndRead(h2("data.db")));
    }

    /** A failed statement or query is thrown, not swallowed. */
    @Test
    void failedSqlIsThrown() {
        // Both the plain and the parameterised overloads of update and result are covered, since
        // they are separate entry points.
        final DatabaseHikariExecutor sql = h2("fail.db").sync();
        assertThrows(AkameCristalixDatabaseException.class, () -> sql.update("INSERT INTO missing VALUES (1)"));
        assertThrows(AkameCristalixDatabaseException.class, () -> sql.update("INSERT INTO missing VALUES (?)", 1));
        assertThrows(AkameCristalixDatabaseException.class, () -> sql.result("SELECT * FROM missing", rs -> { }));
        assertThrows(AkameCristalixDatabaseException.class, () -> sql.result("SELECT * FROM missing WHERE id = ?", rs -> { }, 1));
    }

    @Test
    void mysqlDatabaseOnMariaDb() {
        final HikariDatabase database = api.getDatabaseService().createDatabase(builder -> builder.hikari()
                .plugin(plugin).type(DatabaseType.MYSQL)
                .hostname("127.0.0.1").port(3306).database("test").username("root").password(""));
        assertEquals(DatabaseType.MYSQL, database.getType());
        assertEquals(List.of("b"), fillAndRead(database));
    }

    @Test
    void asyncSqlRunsOffTheMainThread() throws Exception {
        final HikariDatabase database = h2("async.db");
        database.sync().update("CREATE TABLE t (id INT)");
        final CompletableFuture<Boolean> inserted = new CompletableFuture<>();
        final CompletableFuture<Integer> read = new CompletableFuture<>();
        database.async().update("INSERT INTO t VALUES (?)", result -> inserted.complete(Bukkit.isPrimaryThread()), 7);
        tick(1);
        // The five-second timeout makes a callback that never runs fail the test instead of
        // hanging it.
        assertFalse(inserted.get(5, TimeUnit.SECONDS));
        // Reaches the async executor through executor(ExecutorType.ASYNC) instead of async(). An
        // empty result maps to 0, so only a row actually found satisfies the check for 7.
        database.executor(ExecutorType.ASYNC).result("SELECT id FROM t WHERE id = ?", rs -> read.complete(rs.next() ? rs.getInt(1) : 0), 7);
        tick(1);
        assertEquals(7, read.get(5, TimeUnit.SECONDS));
    }

    @Test
    void databaseFromYamlSection() {
        final YamlConfiguration yaml = new YamlConfiguration();
        yaml.set("db.type", "h2");
        final UniqueKey key = new UniqueKey() {
            @Override
            public String toString() {
                return "main";
            }
        };
        final DatabaseLoader<ConfigurationSection> loader = api.getDatabaseService().getLoader(plugin, DatabaseLoaderType.YAML);
        // The section sets only the type "h2". Loading also registers the database under the key,
        // which is why the service returns the same instance.
        final HikariDatabase database = loader.load(key, yaml.getConfigurationSection("db"));
        assertSame(database, api.getDatabaseService().getDatabase(key));
        assertTrue(new File(plugin.getDataFolder(), "main.db").isFile());
        assertEquals(List.of("b"), fillAndRead(database));
    }
}
