/*
 * Lists the six chest-style inventory sizes, each pairing a slot count with its row count so that
 * size equals rows times 9. Lookups by rows or by slot count scan values() in declaration order
 * and throw AkameCristalixException when nothing matches, e.g. fromRows(7) or fromSize(20). Lookup
 * by name goes through Enums.of.
 */
package com.bellavel.cristalix.util.inventory;

import com.bellavel.cristalix.AkameCristalixException;
import com.bellavel.cristalix.util.Enums;

import org.jetbrains.annotations.NotNull;

public enum InventorySize {

    ONE_ROW(9, 1),
    TWO_ROWS(18, 2),
    THREE_ROWS(27, 3),
    FOUR_ROWS(36, 4),
    FIVE_ROWS(45, 5),
    SIX_ROWS(54, 6);

    private final int size;
    private final int rows;

    InventorySize(final int size, final int rows) {
        this.size = size;
        this.rows = rows;
    }

    @NotNull
    public static InventorySize fromString(@NotNull final String string) {
        return Enums.of(values(), string);
    }

    @NotNull
    public static InventorySize fromRows(final int rows) {
        for (InventorySize size : values()) if (size.getRows() == rows) return size;
        throw new AkameCristalixException();
    }

    @NotNull
    public static InventorySize fromSize(final int size) {
        for (InventorySize got : values()) if (got.getSize() == size) return got;
        throw new AkameCristalixException();
    }

    public int getSize() {
        return this.size;
    }

    public int getRows() {
        return this.rows;
    }

    /**
     * super.toString() here is Enum's, which gives the constant name, so TWO_ROWS prints as
     * MenuSize{size=18, rows=2} TWO_ROWS.
     */
    @NotNull
    @Override
    public String toString() {
        return "MenuSize{" +
                "size=" + size +
                ", rows=" + rows +
                "} " + super.toString();
    }
}
