package com.bellavel.cristalix.util.ticking;

import org.jetbrains.annotations.NotNull;

/**
 * Наблюдатель метода {@link Ticking#doTick()} для экземпляров {@link Ticking}, с периодом 1 тик.
 */
class PerTickTickingObserver implements TickingObserver {
    
    private final Ticking ticking;
    
    PerTickTickingObserver(@NotNull Ticking ticking) {
        this.ticking = ticking;
    }
    
    @Override
    public boolean doTicking() {
        // Runs on every scheduler pass; true removes this ticking.
        return this.ticking.doTick();
    }
}
