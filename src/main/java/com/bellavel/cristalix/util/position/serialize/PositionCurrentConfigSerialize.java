/*
 * Narrows the generic codec that is bound to one configuration down to Position values, leaving
 * only the result type open.
 */
package com.bellavel.cristalix.util.position.serialize;

import com.bellavel.cristalix.serialize.CurrentConfigurationSerialize;
import com.bellavel.cristalix.util.position.Position;

public interface PositionCurrentConfigSerialize<R> extends CurrentConfigurationSerialize<Position, R> {
    // Empty
}
