/*
 * Wraps an integer chance that cannot be negative, as an immutable value with arithmetic, ordering
 * and a way to total many. Every factory and arithmetic method builds its result through constant,
 * so the constructor's check throws on any negative result. randomly draws a uniform chance from
 * ThreadLocalRandom, and total folds add over an iterable, starting from zero.
 */
package com.bellavel.cristalix.probable;

import com.bellavel.cristalix.probable.exception.AkameCristalixProbableException;
import com.bellavel.cristalix.util.Lists;

import java.util.Comparator;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementation of <b>Probability</b> class.
 * <p>
 * Probability class keeps chance.
 */
public class Probability implements Comparable<Probability> {

    @NotNull
    public static Comparator<Probability> comparator() {
        return Probability::compareTo;
    }

    @NotNull
    public static Probability constant(int chance) {
        return new Probability(chance);
    }

    @NotNull
    public static Probability zero() {
        return constant(0);
    }

    @NotNull
    public static Probability randomly(int min, int max) {
        // nextInt excludes its upper bound and throws IllegalArgumentException unless min is below
        // max, so randomly(100) yields 0 to 99 and randomly(0) throws.
        return constant(ThreadLocalRandom.current()
                                         .nextInt(min, max));
    }

    @NotNull
    public static Probability randomly(int max) {
        return randomly(0, max);
    }

    @NotNull
    public static Probability randomly() {
        return randomly(0, 100);
    }

    @NotNull
    public static Probability total(@NotNull Iterable<? extends Probability> iterable) {
        Probability probability = zero();
        // An empty iterable leaves the result at zero.
        for (final Probability got : iterable) {
            probability = probability.add(got);
        }

        return probability;
    }

    @NotNull
    public static Probability total(@NotNull Probability... probabilities) {
        return total(Lists.of(probabilities));
    }


    private final int chance;


    private Probability(int chance) {
        // Because the check runs here, a chance of 30 with subtract(50) throws instead of
        // returning -20.
        if (chance < 0) throw new AkameCristalixProbableException("Chance cannot be less than 0!");
        this.chance = chance;
    }


    public int getChance() {
        return this.chance;
    }

    @NotNull
    public Probability add(int chance) {
        return constant(this.chance + chance);
    }

    @NotNull
    public Probability add(@NotNull Probability probability) {
        return add(probability.getChance());
    }

    @NotNull
    public Probability subtract(int chance) {
        return constant(this.chance - chance);
    }

    @NotNull
    public Probability subtract(@NotNull Probability probability) {
        return subtract(probability.getChance());
    }

    @NotNull
    public Probability multiply(int chance) {
        return constant(this.chance * chance);
    }

    @NotNull
    public Probability multiply(@NotNull Probability probability) {
        return multiply(probability.getChance());
    }

    @NotNull
    public Probability share(int chance) {
        // Integer division truncates, so 7 shared by 2 gives 3, and a divisor of zero throws
        // ArithmeticException.
        return constant(this.chance / chance);
    }

    @NotNull
    public Probability share(@NotNull Probability probability) {
        return share(probability.getChance());
    }


    @Override
    public int compareTo(@NotNull Probability probability) {
        // This chance minus the other, so 30 against 70 gives -40 and smaller chances sort first.
        return this.chance - probability.chance;
    }


    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        final Probability that = (Probability) object;

        return new EqualsBuilder()
                .append(this.chance, that.chance)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(this.chance)
                .toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "Probability{" +
                "chance=" + chance +
                '}';
    }
}
