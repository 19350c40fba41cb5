package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
* Обёртка для Map значений.
* */
public class Maps {

    private Maps() {
        throw new AkameCristalixException();
    }

    /**
     * Возвращает неNull обёртку для {@link Map} с дефолтным значением.
     *
     * @return NonNull значение.
     * */
    @NotNull
    public static <K, V> Map<K, V> notNull(@Nullable Map<K, V> map) {
        // Returns the caller's own map when non-null; otherwise a new, unshared HashMap.
        if(map == null)
            return new HashMap<>();
        return map;
    }

}
