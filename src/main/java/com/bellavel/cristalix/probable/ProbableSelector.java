package com.bellavel.cristalix.probable;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Implementation of <b>ProbableSelector</b> interface.
 * <p>
 * ProbableSelector provides you to select next probable object by setting common probability.
 * <p>
 * Some implementations can select object randomly or by own algorithm.
 *
 *
 * @param <P> probable object that implements <b>Probable</b> interface.
 */
public interface ProbableSelector<P extends Probable> {


    /**
     * Creates new ProbableSelector that provides to select object <b>Randomly</b>.
     *
     * @param iterable iterable sequence.
     * @param <P> probable object that implements <b>Probable</b> interface.
     *
     * @return new ProbableSelector implementation.
     */
    @NotNull
    static <P extends Probable> ProbableSelector<P> randomly(@NotNull Iterable<? extends P> iterable) {
        // Keeps the iterable itself, not a copy, so each select sees later additions and removals.
        return new RandomlyProbableSelector<>(iterable);
    }


    /**
     * Selects probable object by setting expected common probability.
     *
     * @param common expected common probability
     *
     * @return selected probable object.
     */
    @NotNull
    P select(@NotNull Probability common);
}
