/*
 * Checks chance arithmetic and weighted random picks from ProbableList, ProbableSet and
 * ProbableGeneration. The chance helper wraps a constant Probability in a Probable lambda.
 */
package com.bellavel.cristalix.probable;

import com.bellavel.cristalix.probable.exception.AkameCristalixProbableException;
import com.bellavel.cristalix.probable.util.ProbableGeneration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProbableTest {

    private static Probable chance(int chance) {
        return () -> Probability.constant(chance);
    }

    @Test
    void chancesAndWeightedPicks() {
        assertEquals(Probability.constant(7), Probability.total(Probability.constant(3), Probability.constant(4)));
        // 7 shared by 2 gives 3, so the remainder is dropped.
        assertEquals(3, Probability.constant(7).share(2).getChance());
        // Subtracting more than the chance holds throws instead of going negative.
        assertThrows(AkameCristalixProbableException.class, () -> Probability.constant(5).subtract(7));

        Probable rare = chance(1), common = chance(99);
        ProbableList<Probable> list = new ProbableList<>();
        list.add(rare);
        list.add(common);
        ProbableSet<Probable> set = new ProbableSet<>();
        set.add(rare);
        set.add(common);
        Set<Probable> picked = new HashSet<>();
        // With 2000 draws from each collection, the 1-in-100 item is all but certain to turn up.
        for (int i = 0; i < 2000; i++) {
            picked.add(list.getRandomly());
            picked.add(set.getRandomly());
        }
        assertEquals(Set.of(rare, common), picked);
        assertTrue(list.remove(common));
        assertSame(rare, list.getRandomly());

        // from(5, 7) yields 5 or 6, so the upper bound is not drawn.
        int draw = ProbableGeneration.from(5, 7).getRandomly();
        assertTrue(draw == 5 || draw == 6);
    }

    /** Equal chances are both kept, and a filled collection counts the chances it came with. */
    @Test
    void equalChancesAndFilledCollections() {
        Probable a = chance(50), b = chance(50);
        ProbableSet<Probable> set = new ProbableSet<>();
        // Two items with equal chances are both accepted, so equal chances do not count as
        // duplicates.
        assertTrue(set.add(a));
        assertTrue(set.add(b));
        assertTrue(set.remove(b));
        assertSame(a, set.getRandomly());
        // Collections built from existing ones count their chances, since a draw returns the only
        // item.
        assertSame(a, new ProbableList<>(new ArrayList<>(List.of(a))).getRandomly());
        assertSame(a, new ProbableSet<>(new TreeSet<>(Set.of(a))).getRandomly());
    }

    @Test
    void zeroChanceIsNeverPicked() {
        Probable never = chance(0), always = chance(1);
        ProbableList<Probable> list = new ProbableList<>();
        list.add(never);
        list.add(always);
        // A single draw asserts that the zero-chance item loses to a chance of 1.
        assertSame(always, list.getRandomly());
    }
}
