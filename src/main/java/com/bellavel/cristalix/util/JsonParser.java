package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/*
* G-Son модуль.
* */
public final class JsonParser {

    /**
     * One shared instance; pretty printing makes output span several lines.
     */
    public static final Gson GSON = new GsonBuilder()
            .setDateFormat("HH:mm:ss dd/MM/yyyy")
            .setPrettyPrinting()
            .create();

    private JsonParser() {
        throw new AkameCristalixException();
    }

    /**
     * Превращает объект в строку GSON.
     *
     * @return Сам GSON.
     * */
    @NotNull
    public static String write(@NotNull Object object) {
        return GSON.toJson(object);
    }

    /**
     * Превращает объект в строку GSON.
     *
     * @return Сам GSON.
     * */
    @NotNull
    public static String write(@NotNull Object object, @NotNull Type type) {
        // Pass the type for generic objects, such as List<String>, whose runtime class alone does
        // not carry the element type.
        return GSON.toJson(object, type);
    }

    /**
     * Десериализует строку в объект.
     *
     * @param json Строка GSON формата.
     * @param type Тип объекта.
     * @return Прочитанный объект.
     * */
    @SuppressWarnings("all")
    @NotNull
    public static <T> T read(@NotNull String json, @NotNull Type type) {
        // The result is cast to whatever T the caller expects, so a mismatch shows up later as a
        // ClassCastException.
        return GSON.fromJson(json, type);
    }

}
