/*
 * Contract for a cancelable source of menu services: one shared service, plus one looked up for
 * each plugin.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.api.Cancelable;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface AkameMenuService extends Cancelable {

    @NotNull
    MenuService getCommonService();

    @NotNull
    MenuService getService(@NotNull Plugin plugin);
}
