/*
 * Exposes one shared SidebarService and one service per plugin, and can cancel them all together.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.api.Cancelable;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface AkameSidebarService extends Cancelable {

    @NotNull SidebarService getCommonService();

    @NotNull SidebarService getService(@NotNull Plugin plugin);
}
