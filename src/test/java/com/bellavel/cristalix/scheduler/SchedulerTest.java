/*
 * Tests the per-plugin scheduler service. Its runner starts sync, async, delayed and repeating
 * tasks, and its registration keeps tasks under keys so that cancelling the service cancels them
 * all. The tests advance the server clock with tick and then count how many runs happened.
 */
package com.bellavel.cristalix.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class SchedulerTest extends ServerTest {

    private SchedulerService service() {
        return api.getSchedulerService().getService(plugin);
    }

    @Test
    void runsSyncAsyncLaterAndTimers() {
        final SchedulerRunner runner = service().getRunner();
        final Map<String, Integer> runs = new ConcurrentHashMap<>();
        // Each run is counted under its name, with " async" added when it ran off the primary
        // thread. The map therefore shows both how often a task ran and on which thread.
        final Function<String, Runnable> count = name -> () ->
                runs.merge(name + (Bukkit.isPrimaryThread() ? "" : " async"), 1, Integer::sum);
        runner.runTask(count.apply("task"));
        runner.runTaskAsync(count.apply("task"));
        runner.runTaskLater(count.apply("later"), 3);
        runner.runTaskLaterAsync(count.apply("later"), 3);
        final Scheduler timer = runner.runTaskTimer(count.apply("timer"), 2);
        // Within the 4 ticks before cancel, each timer runs twice and each delay-3 task runs once.
        // The second tick(4) adds nothing, which shows that cancel stops both timers.
        final Scheduler asyncTimer = runner.runTaskTimerAsync(count.apply("timer"), 1, 2);
        tick(4);
        timer.cancel();
        asyncTimer.cancel();
        tick(4);

        assertEquals(Map.of("task", 1, "task async", 1, "later", 1, "later async", 1,
                "timer", 2, "timer async", 2), runs);
        assertTrue(timer.isCancelled());
    }

    @Test
    void plainRunTaskHandleCancels() {
        final AtomicInteger runs = new AtomicInteger();
        final Scheduler task = service().getRunner().runTask(runs::incrementAndGet);
        task.cancel();
        tick(1);
        assertTrue(task.isCancelled());
        assertEquals(0, runs.get());
    }

    @Test
    void registrationPutGetRemoveAndServiceCancel() {
        final SchedulerRegistration registration = service().getRegistration();
        final UniqueKey key = UniqueKey.empty();
        final RegisteredScheduler task = new RegisteredScheduler(plugin) {
            @Override
            public void run() {
            }
        };
        task.runTaskTimer(1);

        // put, get and remove all return the same task object, and get returns null once the key
        // has been removed.
        assertSame(task, registration.put(key, task));
        assertSame(task, registration.get(key));
        assertSame(task, registration.remove(key));
        assertNull(registration.get(key));
        // Registers the task through a supplier form, and service cancel still reaches it through
        // that entry.
        registration.put(key, () -> task);
        service().cancel();
        assertTrue(task.isCancelled());
    }

    @Test
    void registerOptionPutsTaskIntoRegistration() {
        final AtomicInteger runs = new AtomicInteger();
        final UniqueKey key = UniqueKey.empty();
        final Scheduler keyed = service().getRunner().runTaskTimer(runs::incrementAndGet, 1,
                new ValueSchedulerOption<>(SchedulerOptionType.REGISTER, key));
        // With REGISTER but no key value, the async timer is still registered. Two timers of
        // period 1 each run twice in 2 ticks, which gives 4. The total stays 4 after service
        // cancel, so cancel stopped both.
        service().getRunner().runTaskTimerAsync(runs::incrementAndGet, 1, SchedulerOptionType.REGISTER);
        tick(2);
        assertSame(keyed, service().getRegistration().get(key));

        service().cancel();
        tick(2);
        assertEquals(4, runs.get());
    }
}
