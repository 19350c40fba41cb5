package com.bellavel.cristalix.util.ticking;

/**
 * Отслеживатель выполнения метода {@link Ticking#doTick()}.
 */
interface TickingObserver {
    
    /**
     * Выполнение действий связанных с тиком.
     *
     * @return {@code true}, если необходимо отменить выполнение метода, иначе {@code false}.
     */
    boolean doTicking();
    
}
