package com.bellavel.cristalix.util.ticking;

/**
 * Интерфейс Тика с периодом выполнения в 1 тик.
 */
@FunctionalInterface
public interface PerTickTicking extends Ticking {
    
    default long getPeriod() {
        // Period 1 selects the observer that calls doTick with no countdown.
        return 1;
    }
}
