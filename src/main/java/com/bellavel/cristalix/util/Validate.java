package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Validate {

    private Validate() {
        throw new AkameCristalixException();
    }

    /**
     * Проверяет, не пустое ли значение.
     *
     * @return Проверенное на пустоту значение.
     * @throws AkameCristalixException Если значение пустое.
     * */
    @NotNull
    public static <T> T checkNotNull(@Nullable T t) {
        // The argument is returned, so the call can wrap an expression inline.
        if(t == null)
            throw new AkameCristalixException("Object is null!");
        return t;
    }

}
