/*
 * Registers itself as the AkameCristalixAPI service on enable and hands itself to the event
 * registry. Every service is created lazily: its getter builds the instance on the first call,
 * stores it in a field and returns that same object from then on. On disable, only the services
 * that were actually created are cancelled, because the fields of untouched services are still
 * null. The plugin itself is both the Bukkit plugin and the API object, so each service receives
 * this instance as its owner.
 */
package com.bellavel.cristalix;

import com.bellavel.cristalix.chat.click.AkameChatClickService;
import com.bellavel.cristalix.chat.click.HashAkameChatClickService;
import com.bellavel.cristalix.chat.input.AkameChatInputService;
import com.bellavel.cristalix.chat.input.HashAkameChatInputService;
import com.bellavel.cristalix.cooldown.AkameCooldownService;
import com.bellavel.cristalix.database.AkameDatabaseService;
import com.bellavel.cristalix.event.EventRegistry;
import com.bellavel.cristalix.hologram.AkameHologramService;
import com.bellavel.cristalix.hologram.HashAkameHologramService;
import com.bellavel.cristalix.menu.AkameMenuService;
import com.bellavel.cristalix.menu.HashAkameMenuService;
import com.bellavel.cristalix.nametag.AkameNametagService;
import com.bellavel.cristalix.nametag.PacketAkameNametagService;
import com.bellavel.cristalix.request.AkameRequestContextService;
import com.bellavel.cristalix.scheduler.AkameSchedulerService;
import com.bellavel.cristalix.scheduler.HashAkameSchedulerService;
import com.bellavel.cristalix.sidebar.AkameSidebarService;
import com.bellavel.cristalix.sidebar.HashAkameSidebarService;
import com.bellavel.cristalix.util.ticking.AkameTickingService;
import com.bellavel.cristalix.util.ticking.HashAkameTickingService;

import org.bukkit.Bukkit;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

/**
 * Plugin for registration {@link AkameCristalixAPI}.
 */
public final class AkameCristalixPlugin extends JavaPlugin implements AkameCristalixAPI {

    /**
     * Every service field stays null until its getter first runs. onDisable relies on that null to
     * skip services that were never requested.
     */
    private AkameSchedulerService schedulerService;
    private AkameDatabaseService databaseService;
    private AkameRequestContextService requestContextService;
    private AkameChatInputService chatInputService;
    private AkameChatClickService chatClickService;
    private AkameHologramService hologramService;
    private AkameCooldownService cooldownService;
    private AkameMenuService menuService;
    private AkameSidebarService sidebarService;
    private AkameNametagService nametagService;
    private AkameTickingService tickingService;

    @Override
    public void onEnable() {
        // Registers this plugin as both the owning plugin and the provider, at Highest priority.
        // Lookups of AkameCristalixAPI through the services manager therefore return this
        // instance.
        Bukkit.getServicesManager().register(
                AkameCristalixAPI.class,
                this,
                this,
                ServicePriority.Highest
        );

        // Hands this plugin to EventRegistry once the service is registered.
        EventRegistry.registry(this);

        System.out.println("Successfully registered AkameCristalixAPI service!");
    }

    @Override
    public void onDisable() {
        // Each null check skips a service that no getter ever built. Each service that was built
        // is cancelled exactly once here. The fields are not cleared, so a getter called after
        // this returns the already-cancelled instance.
        if (schedulerService != null)
            schedulerService.cancel();
        if (databaseService != null)
            databaseService.cancel();
        if (requestContextService != null)
            requestContextService.cancel();
        if (chatInputService != null)
            chatInputService.cancel();
        if (hologramService != null)
            hologramService.cancel();
        if (cooldownService != null)
            cooldownService.cancel();
        if (menuService != null)
            menuService.cancel();
        if (chatClickService != null)
            chatClickService.cancel();
        if (sidebarService != null)
            sidebarService.cancel();
        if (nametagService != null)
            nametagService.cancel();
        if (tickingService != null)
            tickingService.cancel();
    }

    @Override
    @NotNull
    public AkameCristalixPlugin getPlugin() {
        // The plugin is itself the API object, so it returns itself.
        return this;
    }

    @Override
    @NotNull
    public AkameSchedulerService getSchedulerService() {
        // On the first call the field is null, so a new HashAkameSchedulerService is built and
        // stored. A second call skips the branch and returns the same object. Every getter below
        // follows this pattern.
        if (schedulerService == null)
            schedulerService = new HashAkameSchedulerService(this);
        return schedulerService;
    }

    @Override
    @NotNull
    public AkameDatabaseService getDatabaseService() {
        if (databaseService == null)
            databaseService = new AkameDatabaseService(this);
        return databaseService;
    }

    @Override
    @NotNull
    public AkameRequestContextService getRequestContextService() {
        if (requestContextService == null)
            requestContextService = new AkameRequestContextService(this);
        return requestContextService;
    }

    @NotNull
    @Override
    public AkameChatInputService getChatInputService() {
        if (chatInputService == null)
            chatInputService = new HashAkameChatInputService(this);
        return chatInputService;
    }

    @Override
    @NotNull
    public AkameChatClickService getChatClickService() {
        if (chatClickService == null)
            chatClickService = new HashAkameChatClickService(this);
        return chatClickService;
    }

    @NotNull
    @Override
    public AkameHologramService getHologramService() {
        if (hologramService == null) {
            hologramService = new HashAkameHologramService(this);
        }
        return hologramService;
    }

    @NotNull
    @Override
    public AkameCooldownService getCooldownService() {
        if (cooldownService == null)
            cooldownService = new AkameCooldownService(this);
        return cooldownService;
    }

    @NotNull
    @Override
    public AkameMenuService getMenuService() {
        if (menuService == null)
            menuService = new HashAkameMenuService(this);
        return menuService;
    }

    @NotNull
    @Override
    public AkameSidebarService getSidebarService() {
        if (sidebarService == null)
            sidebarService = new HashAkameSidebarService(this);
        return sidebarService;
    }

    @Override
    @NotNull
    public AkameNametagService getNametagService() {
        if (nametagService == null)
            nametagService = new PacketAkameNametagService(this);
        return nametagService;
    }

    @Override
    @NotNull
    public AkameTickingService getTickingService() {
        // The last lazily created service, and the last one cancelled in onDisable.
        if (tickingService == null)
            tickingService = new HashAkameTickingService(this);
        return tickingService;
    }
}
