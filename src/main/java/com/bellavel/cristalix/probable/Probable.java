/*
 * Objects that carry a Probability and are ordered by comparing those probabilities' chances.
 */
package com.bellavel.cristalix.probable;

import org.jetbrains.annotations.NotNull;

public interface Probable extends Comparable<Probable> {

    @NotNull
    Probability getProbability();


    @Override
    default int compareTo(@NotNull Probable probable) {
        return getProbability().compareTo(probable.getProbability());
    }
}
