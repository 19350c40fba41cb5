/*
 * Keeps each registered ticking paired with an observer and drives them all from one repeating
 * scheduler task that fires every tick. createTicking chooses an observer by period, stores it,
 * and starts a new task if none is running. The task cancels itself once the map is empty, and
 * removeTicking or cancel also stop it.
 */
package com.bellavel.cristalix.util.ticking;

import com.bellavel.cristalix.scheduler.Scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

class HashTickingService implements TickingService {
    
    private final Plugin plugin;
    private final Map<Ticking, TickingObserver> tickingObserverMap = new HashMap<>();
    private Scheduler scheduler;
    
    HashTickingService(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }
    
    @Override
    @NotNull
    public Ticking createTicking(@NotNull Ticking ticking) {
        // A period of exactly 1 calls doTick on every tick. Any other period counts down, so a
        // period of 20 first fires on the 20th tick. Registering the same ticking again replaces
        // its observer and restarts its count.
        TickingObserver observer = ticking.getPeriod() == 1 ?
            new PerTickTickingObserver(ticking) : new CountingTickingObserver(ticking);
        tickingObserverMap.put(ticking, observer);
        if (scheduler == null || scheduler.isCancelled()){
            scheduler = new TickingScheduler();
        }
        return ticking;
    }
    
    @Override
    @NotNull
    public Ticking removeTicking(@NotNull Ticking ticking) {
        tickingObserverMap.remove(ticking);
        if (tickingObserverMap.size() == 0 && scheduler != null)
            scheduler.cancel();
        return ticking;
    }
    
    private class TickingScheduler extends Scheduler {
        
        TickingScheduler() {
            super(HashTickingService.this.plugin);
            this.runTaskTimer(1L);
        }
        
        @Override
        public void run() {
            // Observers returning true are dropped and never run again. A copy is walked, so a
            // callback may add or remove tickings; one removed during the pass is not run.
            for (Map.Entry<Ticking, TickingObserver> entry : new ArrayList<>(tickingObserverMap.entrySet())) {
                // The identity check skips entries whose observer was replaced or removed earlier
                // in this pass. The two-argument remove keeps an observer that was re-registered
                // during the callback.
                if (tickingObserverMap.get(entry.getKey()) == entry.getValue() && entry.getValue().doTicking())
                    tickingObserverMap.remove(entry.getKey(), entry.getValue());
            }
            if (tickingObserverMap.size() == 0)
                this.cancel();
        }
    }
    
    @Override
    public void cancel() {
        if (scheduler != null && !scheduler.isCancelled())
            scheduler.cancel();
        tickingObserverMap.clear();
    }
}
