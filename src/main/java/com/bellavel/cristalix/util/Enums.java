package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;

import org.jetbrains.annotations.NotNull;

public class Enums {

    private Enums() {
        // Throwing stops creation even through reflection; the class only holds static helpers.
        throw new AkameCristalixException();
    }

    /**
     * Сравнивает имена enum'а с переданной строкой. Регистр символов не учитывается.
     *
     * @return Найденный enum.
     * @throws AkameCristalixException Если enum не найден.
     * */
    @SuppressWarnings("all")
    @NotNull
    public static <T extends Enum<T>> T of(@NotNull T[] values, @NotNull String string) {
        // The first match in array order wins, e.g. "red" matches RED.
        for(T value: values)
            if(value.name().equalsIgnoreCase(string))
                return value;
        // Thrown without a message when no name matches, including for an empty array.
        throw new AkameCristalixException();
    }

}
