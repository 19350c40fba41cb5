package com.bellavel.cristalix.probable;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Implementation of <b>ProbableSet</b> class.
 * <p>
 * <i>ProbableSet</i> holds objects with their probability.
 * <p>
 * <i>ProbableSet</i> changes every time when <b>add(P probable)</b> or <b>remove(P probable)</b> methods are triggered.
 *
 *
 * @param <P> probable object that implements <b>Probable</b> interface.
 */
public class ProbableSet<P extends Probable> implements Iterable<P> {

    /**
     * Internal realization of base <b>SortedSet</b>
     */
    private final SortedSet<P> set;


    /**
     * Probable object selector.
     * <p>
     * Used by <b>getRandomly()</b> method to select random object.
     */
    private final ProbableSelector<P> selector;


    /**
     * Probability of all contained objects.
     */
    private Probability common = Probability.zero();


    /**
     * Creates a new <b>ProbableSet</b> object with provided <b>SortedSet</b> realization.
     *
     * @param set internal <b>SortedSet</b> realization.
     */
    public ProbableSet(@NotNull SortedSet<P> set) {
        this.set = set;
        // The selector iterates this same set; common starts at the chances already in it.
        this.selector = ProbableSelector.randomly(set);
        for (final P probable : set) common = common.add(probable.getProbability());
    }

    /**
     * Creates a new <b>ProbableSet</b> object with empty internal <b>SortedSet</b> realization.
     */
    public ProbableSet() {
        // TreeSet orders by Probable.compareTo, that is by chance; distinct objects with the same
        // chance are told apart by identity, so both are kept.
        this(new TreeSet<>(Comparator.<P>naturalOrder().thenComparingInt(System::identityHashCode)));
    }


    /**
     * Gets contained object randomly.
     *
     * @return randomly selected object.
     */
    @NotNull
    public P getRandomly() {
        // Throws if the set is empty or all chances are zero, because the random bound must be
        // positive.
        return this.selector.select(common);
    }


    @Override
    @NotNull
    public Iterator<P> iterator() {
        // Iteration is ascending by chance, so the selector accumulates the lowest chances first.
        return this.set.iterator();
    }

    /**
     * Gets the number of objects in this set.
     *
     * @return the number of objects in this set.
     */
    public int size() {
        return this.set.size();
    }

    /**
     * Adds an object and updates common.
     *
     * @param probable adding object.
     *
     * @return true if adding was successful.
     */
    public boolean add(@NotNull P probable) {
        // False for an object already present; common then stays unchanged.
        final boolean result = this.set.add(probable);

        if (result) common = common.add(probable.getProbability());
        return result;
    }

    /**
     * Adds objects and updates common.
     *
     * @param probables adding objects.
     */
    public void addAll(@NotNull Collection<? extends P> probables) {
        probables.forEach(this::add);
    }

    /**
     * Removes an object and updates common.
     *
     * @param probable removing object.
     * @return true if object was in set and was removed.
     */
    public boolean remove(@NotNull P probable) {
        // Matching is by the set's ordering.
        final boolean result = this.set.remove(probable);

        if (result) common = common.subtract(probable.getProbability());
        return result;
    }


    @Override
    @NotNull
    public String toString() {
        return "ProbableSet{" +
                "set=" + set +
                ", selector=" + selector +
                ", common=" + common +
                '}';
    }
}
