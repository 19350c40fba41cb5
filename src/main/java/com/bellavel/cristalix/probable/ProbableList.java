package com.bellavel.cristalix.probable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Implementation of <b>ProbableList</b> class.
 * <p>
 * <i>ProbableList</i> holds objects with their probability.
 * <p>
 * <i>ProbableList</i> changes every time when <b>add(P probable)</b> or <b>remove(P probable)</b> methods are triggered.
 *
 *
 * @param <P> probable object that implements <b>Probable</b> interface.
 */
public class ProbableList<P extends Probable> implements Iterable<P> {

    /**
     * Internal realization of base <b>List</b>
     */
    private final List<P> list;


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
     * Creates a new <b>ProbableList</b> object with provided <b>List</b> realization.
     *
     * @param list internal <b>List</b> realization.
     */
    public ProbableList(@NotNull List<P> list) {
        this.list = list;
        // The selector iterates this same list and sees every change; common starts at the
        // chances already in it.
        this.selector = ProbableSelector.randomly(list);
        for (final P probable : list) common = common.add(probable.getProbability());
    }

    /**
     * Creates a new <b>ProbableList</b> object with empty internal <b>List</b> realization.
     */
    public ProbableList() {
        this(new ArrayList<>());
    }


    /**
     * Gets contained object randomly.
     *
     * @return randomly selected object.
     */
    @NotNull
    public P getRandomly() {
        // Throws if the list is empty or all chances are zero, because the random bound must be
        // positive.
        return this.selector.select(common);
    }


    @Override
    @NotNull
    public Iterator<P> iterator() {
        return this.list.iterator();
    }

    /**
     * Gets the number of objects in this list.
     *
     * @return the number of objects in this list.
     */
    public int size() {
        return this.list.size();
    }

    /**
     * Adds an object and updates common.
     *
     * @param probable adding object.
     * @return true if adding was successful.
     */
    public boolean add(@NotNull P probable) {
        // Duplicates are kept, and each copy adds its chance again.
        this.list.add(probable);

        // The chance is read once here; common must stay equal to the sum of contained chances for
        // select to find an object.
        common = common.add(probable.getProbability());
        return true;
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
     * @return true if object was in list and was removed.
     */
    public boolean remove(@NotNull P probable) {
        // Removes only the first equal element, so common drops by one chance per call.
        final boolean result = this.list.remove(probable);

        if (result) common = common.subtract(probable.getProbability());
        return result;
    }


    @Override
    @NotNull
    public String toString() {
        return "ProbableList{" +
                "list=" + list +
                ", selector=" + selector +
                ", common=" + common +
                '}';
    }
}
