/*
 * Static helpers that run commands on the server as the console sender through Bukkit. The varargs
 * and Collection overloads loop over their commands in order and pass each one to the
 * single-String overload.
 */
package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;

import java.util.Collection;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.jetbrains.annotations.NotNull;

public final class ServerUtil {

    /**
     * The constructor throws, so the class cannot be instantiated, even through reflection.
     */
    private ServerUtil() {
        throw new AkameCristalixException();
    }

    /**
     * Выполняет комманду с консоли сервера.
     * */
    public static void perform(@NotNull String string) {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), string);
    }

    /**
     * Выполняет комманду с консоли сервера.
     * */
    public static void perform(@NotNull String... strings) {
        Stream.of(strings).forEach(ServerUtil::perform);
    }

    /**
     * Выполняет комманду с консоли сервера.
     * */
    public static void perform(@NotNull Collection<String> strings) {
        strings.forEach(ServerUtil::perform);
    }

}
