package com.bellavel.cristalix.util.ticking;

import com.bellavel.cristalix.scheduler.SchedulerTicks;

/**
 * Интерфейс Тика с периодом выполнения в 1 секунду.
 */
@FunctionalInterface
public interface PerSecondTicking extends Ticking {
    
    /**
     * One second at the standard 20 server ticks per second.
     */
    default long getPeriod() { return SchedulerTicks.SECOND; }
}
