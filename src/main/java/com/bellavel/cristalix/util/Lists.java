package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Lists {

    private Lists() {
        throw new AkameCristalixException();
    }


    /*
    * Возвращает не null листа с защитой от NullPointerException.
    *
    * @return Не null лист.
    * */
    @NotNull
    public static <E> List<E> notNull(@Nullable List<E> list) {
        // Returns the caller's own list when non-null; the fresh list is not shared, so writes to
        // it are seen nowhere else.
        if(list == null)
            return new ArrayList<>();
        return list;
    }

    /**
     * Возвращает {@link List<E>} из переданных значений.
     *
     * @return Преобразованный {@link List<E>}.
     * */
    @SafeVarargs
    @NotNull
    public static <E> List<E> of(@NotNull E... e) {
        // Makes a new list in argument order; duplicates are kept.
        return Stream.of(e).collect(Collectors.toList());
    }

}
