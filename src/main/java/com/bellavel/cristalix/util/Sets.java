package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
* Обёртка для Set значений.
* */
public class Sets {

    private Sets() {
        throw new AkameCristalixException();
    }

    /*
     * Возвращает не null Set с защитой от NullPointerException.
     *
     * @return Не null Set.
     * */
    @NotNull
    public static <E> Set<E> notNull(@Nullable Set<E> set) {
        // Returns the caller's own set when non-null; otherwise a new, unshared HashSet.
        if(set == null)
            return new HashSet<>();
        return set;
    }

    /**
     * Возвращает {@link Set} из переданных значений.
     *
     * @return Преобразованный {@link Set}.
     * */
    @SafeVarargs
    @NotNull
    public static <E> Set<E> of(@NotNull E... e) {
        // Duplicates collapse, and the order of the arguments is not kept.
        return Stream.of(e).collect(Collectors.toSet());
    }

}
