/*
 * Callback run every getPeriod ticks; returning true from doTick unregisters it.
 */
package com.bellavel.cristalix.util.ticking;

public interface Ticking {
    
    boolean doTick();
    
    long getPeriod();
}
