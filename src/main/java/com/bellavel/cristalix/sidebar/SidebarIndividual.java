/*
 * Contract for a sidebar bound to a single player.
 */
package com.bellavel.cristalix.sidebar;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public interface SidebarIndividual {

    @NotNull
    Player getPlayer();

    void hide();
}
