// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Tasks driven by ticks. Each heartbeat advances the clock by one tick and starts the tasks due:
 * sync ones run on the calling (main) thread, async ones on pool threads; the heartbeat then
 * waits (at most ASYNC_WAIT_MILLIS) for the async runs it started, so a tick is complete when it
 * returns. A task scheduled with delay d runs on the d-th heartbeat after (delay 0: the next one).
 */
public class CraftScheduler implements BukkitScheduler {
    private static final long ASYNC_WAIT_MILLIS = 10_000;
    private final AtomicInteger ids = new AtomicInteger();
    private final List<CraftTask> pending = new ArrayList<>();
    private final Map<Integer, CraftTask> runners = new ConcurrentHashMap<>();
    private final AtomicInteger threads = new AtomicInteger();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "Craft Scheduler Thread - " + threads.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
    private volatile long currentTick;

    private BukkitTask schedule(Plugin plugin, Runnable task, boolean sync, long delay, long period) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        if (task == null) throw new IllegalArgumentException("Task cannot be null");
        if (!plugin.isEnabled()) throw new IllegalPluginAccessException("Plugin attempted to register task while disabled");
        CraftTask craftTask = new CraftTask(this, ids.incrementAndGet(), plugin, task, sync, currentTick + Math.max(0, delay), period);
        runners.put(craftTask.getTaskId(), craftTask);
        synchronized (pending) {
            pending.add(craftTask);
        }
        return craftTask;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, true, 0, -1);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(plugin, task, false, 0, -1);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, true, delay, -1);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, false, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A negative period becomes 1, both here and in the async timer below, so the task repeats
        // every tick; CraftBukkit turns only 0 into 1 and treats a negative period as a single
        // run.
        return schedule(plugin, task, true, delay, Math.max(1, period));
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, false, delay, Math.max(1, period));
    }

    /** Cancels a task that is waiting, repeating or running now; a finished one-shot task stays uncancelled. */
    public void cancelTask(int taskId) {
        CraftTask task = runners.remove(taskId);
        if (task == null) return;
        task.cancelled = true;
        synchronized (pending) {
            pending.remove(task);
        }
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (CraftTask task : runners.values()) if (task.plugin == plugin) cancelTask(task.getTaskId());
    }

    /** Advances the clock one tick and runs what is due (host; the server's tick calls it). */
    public void mainThreadHeartbeat() {
        // The stub counts its own clock, while CraftBukkit's heartbeat is passed the server's
        // current tick.
        long tick = ++currentTick;
        List<CraftTask> due = new ArrayList<>();
        synchronized (pending) {
            for (CraftTask task : pending) if (task.nextRun <= tick) due.add(task);
            due.sort(Comparator.comparingLong((CraftTask t) -> t.nextRun).thenComparingInt(CraftTask::getTaskId));
            for (CraftTask task : due) {
                if (task.period > 0) task.nextRun = tick + task.period;
                else pending.remove(task);
            }
        }
        List<Future<?>> started = new ArrayList<>();
        for (CraftTask task : due) {
            if (task.cancelled) continue;
            if (task.sync) execute(task);
            else started.add(executor.submit(() -> execute(task)));
        }
        // Only this stub waits for the async runs; CraftBukkit's heartbeat hands async tasks to
        // its pool and returns without waiting for them.
        long deadline = System.currentTimeMillis() + ASYNC_WAIT_MILLIS;
        for (Future<?> future : started) {
            try {
                future.get(Math.max(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            } catch (Exception ignored) {
                // still running: the tick goes on without it
            }
        }
    }

    private void execute(CraftTask task) {
        try {
            task.run();
        } catch (Throwable ex) {
            Bukkit.getLogger().log(Level.WARNING, "Task #" + task.getTaskId() + " for " + task.plugin.getDescription().getFullName() + " generated an exception", ex);
        } finally {
            if (task.period <= 0) runners.remove(task.getTaskId(), task);
        }
    }

    /** Cancels every task and stops the async threads (host). */
    public void shutdown() {
        runners.keySet().forEach(this::cancelTask);
        executor.shutdown();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
