package com.bellavel.cristalix.util.ticking;

import org.jetbrains.annotations.NotNull;

/**
 * Наблюдатель метода {@link Ticking#doTick()} для экземпляров {@link Ticking}, с перидом выполнения метода более тика.
 */
class CountingTickingObserver implements TickingObserver {
    
    private final Ticking ticking;
    private long ticksLeft;
    
    CountingTickingObserver(@NotNull Ticking ticking) {
        this.ticking = ticking;
        // A period of 0 or less makes it fire on every call.
        this.ticksLeft = ticking.getPeriod();
    }
    
    @Override
    public boolean doTicking() {
        // Fires on the period-th call: with period 20, calls 1 to 19 return false and call 20
        // ticks and resets.
        if (--ticksLeft <= 0){
            ticksLeft = ticking.getPeriod();
            return ticking.doTick();
        }
        return false;
    }
}
