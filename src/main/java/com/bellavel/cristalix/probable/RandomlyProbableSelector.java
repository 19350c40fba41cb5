package com.bellavel.cristalix.probable;

import com.bellavel.cristalix.probable.exception.AkameCristalixProbableException;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Implementation of <b>RandomlyProbableSelector</b> class.
 * <p>
 * RandomlyProbableSelector provides you to select random probable object.
 * <p>
 * You can set common probability to specify the maximum chance for each object to get selected.
 *
 *
 * @param <P> probable object that implements <b>Probable</b> interface.
 */
public class RandomlyProbableSelector<P extends Probable> implements ProbableSelector<P> {

    /**
     * Internal iterable sequence.
     */
    private final Iterable<? extends P> iterable;


    /**
     * Creates new RandomlyProbableSelector object.
     *
     * @param iterable internal iterable sequence.
     */
    RandomlyProbableSelector(@NotNull Iterable<? extends P> iterable) {
        this.iterable = iterable;
    }


    @Override
    @NotNull
    public P select(@NotNull Probability common) {
        // The draw is in [0, common); a common of zero throws IllegalArgumentException.
        final Probability random = Probability.randomly(common.getChance());

        // Select suitable object.
        Probability cumulative = Probability.zero();
        for (final P probable : iterable) {
            cumulative = cumulative.add(probable.getProbability());

            // With chances 30 and 70 and common 100, a draw of 0..29 returns the first (30 > 29)
            // and a draw of 30..99 the second; a zero chance is never picked.
            if (cumulative.compareTo(random) > 0) return probable;
        }

        // Reached only when the sum of the iterated chances is not above the draw, which requires
        // common to exceed that sum.
        throw new AkameCristalixProbableException();
    }
}
