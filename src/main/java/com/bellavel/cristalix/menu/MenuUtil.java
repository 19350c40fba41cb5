/*
 * Turns a 1-based row and a column offset into an index in a nine-slot-wide inventory.
 */
package com.bellavel.cristalix.menu;

/**
 * This class is internal usable.
 */
public final class MenuUtil {
    private MenuUtil() {
        throw new UnsupportedOperationException();
    }

    public static int getSlot(int x, int y) {
        // For x=2, y=3: 9*(2-1)+3 = 12.
        return (9 * (x - 1)) + y;
    }
}
