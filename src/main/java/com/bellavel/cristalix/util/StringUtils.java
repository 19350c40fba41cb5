package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
* Управление строками.
* */
public final class StringUtils {

    private StringUtils() {
        throw new AkameCristalixException();
    }

    /**
     * Объединяет коллекцию слов в их предложение.
     *
     * @param words Слова.
     * @return Их предложение.
     * */
    @NotNull
    public static String combine(@NotNull String delimiter, @NotNull String... words) {
        return String.join(delimiter, words);
    }

    /**
     * Объединяет коллекцию слов в их предложение.
     *
     * @param words Слова.
     * @return Их предложение.
     * */
    @NotNull
    public static String combine(@NotNull Collection<String> words, @NotNull String delimiter) {
        return String.join(delimiter, words);
    }

    /**
     * Разделяет предложение на слова.
     *
     * @param sentence Их предложение.
     * @return Слова.
     * */
    @NotNull
    public static Set<String> split(@NotNull String sentence, @NotNull String regex) {
        // The result is a set: repeated words collapse, order is lost, and trailing empty strings
        // are dropped by String.split.
        return Sets.of(sentence.split(regex));
    }

    /**
     * Разделяет строку на несколько, основываясь на заданной их длине.
     *
     * @param string Строка.
     * @param maxLength Максимальная длина каждой новой строки.
     * @return Коллекция из новых строк.
     * */
    @NotNull
    public static List<String> split(@NotNull String string, int maxLength) {
        List<String> list = new ArrayList<>();
        String[] splited = string.split(" ");
        StringBuilder builder = new StringBuilder();
        for(String now: splited) {
            // The builder's length includes one trailing space per word. For "aa bb cc" with
            // maxLength 5, "aa bb " (6) plus "cc" exceeds 5, giving {"aa bb", "cc"}.
            if(builder.length() > 0 && now.length() + builder.length() > maxLength) {
                list.add(builder.toString().trim());
                builder = new StringBuilder();
            }
            builder
                    .append(now)
                    .append(" ");
        }
        // The final piece is added only if it is non-blank after trimming.
        String last = builder.toString().trim();
        if(!last.isEmpty())
            list.add(last);
        return list;
    }

    /**
     * Разделяет строку на несколько, основываясь на заданной их длине.
     *
     * @param string Строка.
     * @param maxLength Максимальная длина каждой новой строки.
     * @return Строка, разделённая разделителями.
     * */
    @NotNull
    public static String split(@NotNull String string, @NotNull String delimiter, int maxLength) {
        return combine(split(string, maxLength), delimiter);
    }

    /**
     * Проверяет, пуста ли строка.
     *
     * @param string Строка.
     * @return Пуста ли.
     * */
    public static boolean isEmpty(@Nullable String string) {
        // Whitespace-only strings count as non-empty.
        return string == null || string.isEmpty();
    }

    /**
     * Возвращает пустую строку вместо null.
     *
     * @param string Строка.
     * @return Не null строка.
     * */
    @NotNull
    public static String notNull(@Nullable String string) {
        // Maps null to "" so callers can chain calls without a null check.
        return string == null? "": string;
    }

}
