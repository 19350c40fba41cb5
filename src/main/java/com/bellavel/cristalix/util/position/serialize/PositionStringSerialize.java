/*
 * Fixes the plain string codec to Position so callers can hold a Position-specific type.
 */
package com.bellavel.cristalix.util.position.serialize;

import com.bellavel.cristalix.serialize.StringSerialize;
import com.bellavel.cristalix.util.position.Position;

public interface PositionStringSerialize extends StringSerialize<Position> {
    // Empty
}
