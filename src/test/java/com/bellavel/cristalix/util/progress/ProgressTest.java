/*
 * Checks ProgressState arithmetic and percent, and the bar text of ProgressFormats.simple and of a
 * custom ProgressFormat. It also checks that any step that would push the current value past the
 * maximum throws AkameCristalixProgressException and leaves the state as it was.
 */
package com.bellavel.cristalix.util.progress;

import com.bellavel.cristalix.util.progress.exception.AkameCristalixProgressException;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProgressTest {

    @Test
    void valuesAndBars() {
        // 3 + 4 = 7, minus 2 = 5, times 2 = 10 (equal to the maximum, so allowed), divided by 4 =
        // 2.5.
        ProgressState state = ProgressState.createProgressState(3, 10).add(4).subtract(2).multiply(2).share(4);
        assertEquals(2.5, state.getCurrent());
        assertEquals(25, ProgressState.createProgressState(25, 100).getIntPercent());
        assertTrue(ProgressState.createProgressState(10, 10).isProgressed());

        // 35 of 100 on the ten-cell default bar is 3.5 cells; showing three filled cells proves
        // the count rounds down.
        assertEquals((ChatColor.GREEN + "\u2714").repeat(3) + (ChatColor.RED + "\u2717").repeat(7),
                ProgressFormats.simple().formatProgress(ProgressState.createProgressState(35, 100)));
        ProgressFormat own = ProgressFormat.createProgressFormat(b -> b.size(4).yes("#").no("-"));
        assertEquals("##--", own.formatProgress(ProgressState.createProgressState(1, 2)));
    }

    @Test
    void arithmeticPastMaximumFailsLikeConstructor() {
        assertThrows(AkameCristalixProgressException.class, () -> ProgressState.createProgressState(5, 10).add(8));
        assertThrows(AkameCristalixProgressException.class, () -> ProgressState.createProgressState(5, 10).multiply(3));
        // share divides, so 0.25 turns 5 into 20, past the maximum of 10.
        assertThrows(AkameCristalixProgressException.class, () -> ProgressState.createProgressState(5, 10).share(0.25));

        ProgressState state = ProgressState.createProgressState(25, 100);
        assertThrows(AkameCristalixProgressException.class, () -> state.add(80));
        assertThrows(AkameCristalixProgressException.class, () -> state.subtract(-80));
        assertThrows(AkameCristalixProgressException.class, () -> state.multiply(5));
        assertThrows(AkameCristalixProgressException.class, () -> state.share(0.2));
        // The same state took four failed calls, so none of them may leave a partial change
        // behind.
        assertEquals(25, state.getCurrent());
    }
}
