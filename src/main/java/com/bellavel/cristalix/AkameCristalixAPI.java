/*
 * Declares the contract that the plugin implements and registers with the Bukkit services manager,
 * so other plugins can look it up there. It exposes the plugin instance and one accessor per
 * service, covering scheduling, database, request context, chat input and click, holograms,
 * cooldowns, menus, sidebars, nametags and ticking. Every accessor is declared non-null. In the
 * shown implementation, each service is built on its first request and reused after that.
 */
package com.bellavel.cristalix;

import com.bellavel.cristalix.chat.click.AkameChatClickService;
import com.bellavel.cristalix.chat.input.AkameChatInputService;
import com.bellavel.cristalix.cooldown.AkameCooldownService;
import com.bellavel.cristalix.database.AkameDatabaseService;
import com.bellavel.cristalix.hologram.AkameHologramService;
import com.bellavel.cristalix.menu.AkameMenuService;
import com.bellavel.cristalix.nametag.AkameNametagService;
import com.bellavel.cristalix.request.AkameRequestContextService;
import com.bellavel.cristalix.scheduler.AkameSchedulerService;
import com.bellavel.cristalix.sidebar.AkameSidebarService;
import com.bellavel.cristalix.util.ticking.AkameTickingService;

import org.jetbrains.annotations.NotNull;

public interface AkameCristalixAPI {

    /**
     * Returns the plugin that backs this API, so callers can use it as a Bukkit plugin.
     */
    @NotNull
    AkameCristalixPlugin getPlugin();

    @NotNull
    AkameSchedulerService getSchedulerService();

    @NotNull
    AkameDatabaseService getDatabaseService();

    @NotNull
    AkameRequestContextService getRequestContextService();

    @NotNull
    AkameChatInputService getChatInputService();

    @NotNull
    AkameChatClickService getChatClickService();

    @NotNull
    AkameHologramService getHologramService();

    @NotNull
    AkameCooldownService getCooldownService();

    @NotNull
    AkameMenuService getMenuService();

    @NotNull
    AkameSidebarService getSidebarService();

    @NotNull
    AkameNametagService getNametagService();

    @NotNull
    AkameTickingService getTickingService();

}
