/*
 * Static colour helper that cannot be instantiated. Its single method hands the text to Bukkit's
 * translation with '&' as the alternate code character.
 */
package com.bellavel.cristalix.util.color;

import com.bellavel.cristalix.AkameCristalixException;

import org.bukkit.ChatColor;
import org.jetbrains.annotations.NotNull;

public final class ColorUtils {

    /**
     * Throwing here blocks instantiation even through reflection.
     */
    private ColorUtils() {
        throw new AkameCristalixException();
    }

    /**
     * Turns {@code &} colour codes, such as {@code &a}, into the server's colour codes.
     */
    @NotNull
    public static String color(@NotNull String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
