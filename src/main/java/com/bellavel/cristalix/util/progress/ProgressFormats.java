/*
 * Holds ready-made progress formats. The simple one is built once when the class loads, and every
 * caller shares it.
 */
package com.bellavel.cristalix.util.progress;

import com.bellavel.cristalix.util.progress.exception.AkameCristalixProgressException;

import org.bukkit.ChatColor;
import org.jetbrains.annotations.NotNull;

public final class ProgressFormats {

    /**
     * Ten segments, shown as a green symbol when filled and a red symbol when empty.
     */
    private static final ProgressFormat simple = ProgressFormat.createProgressFormat(builder -> builder
            .size(10)
            .yes(ChatColor.GREEN + "\u2714")
            .no(ChatColor.RED + "\u2717"));

    /**
     * Throws so the holder class cannot be instantiated.
     */
    private ProgressFormats() {
        throw new AkameCristalixProgressException();
    }

    public static @NotNull ProgressFormat simple() {
        return simple;
    }

}
