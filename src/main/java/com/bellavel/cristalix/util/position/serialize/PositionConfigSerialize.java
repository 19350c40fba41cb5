/*
 * Fixes the value type of the generic configuration codec to Position and leaves the container and
 * result types open.
 */
package com.bellavel.cristalix.util.position.serialize;

import com.bellavel.cristalix.serialize.ConfigurationSerialize;
import com.bellavel.cristalix.util.position.Position;

public interface PositionConfigSerialize<C, R> extends ConfigurationSerialize<C, Position, R> {
    // Empty
}
