/*
 * Static factory for ready-made placeholders; the private constructor throws, so no instance can
 * exist.
 */
package com.bellavel.cristalix.placeholder;

import com.bellavel.cristalix.AkameCristalixException;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public final class Placeholders {

    private Placeholders() {
        throw new AkameCristalixException();
    }

    @NotNull
    public static Placeholder<Player> name() {
        // The holder is the bare word name, so apply replaces every occurrence of that word.
        return Placeholder.create("name", HumanEntity::getName);
    }
}
