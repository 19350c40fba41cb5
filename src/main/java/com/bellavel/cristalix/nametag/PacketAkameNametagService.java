/*
 * Supplies nametag services lazily. The common service is built for the owning plugin on first
 * request, and every other plugin gets its own service cached in a map created on first use.
 * cancel reaches only services that already exist.
 */
package com.bellavel.cristalix.nametag;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class PacketAkameNametagService implements AkameNametagService {

  private final Plugin plugin;
  private NametagService service;
  private Map<Plugin, NametagService> serviceMap;

  public PacketAkameNametagService(@NotNull final Plugin plugin) {
    this.plugin = plugin;
  }

  @Override
  @NotNull
  public NametagService getCommonService() {
    if (this.service == null) {
      this.service = new PacketNametagService(plugin);
    }

    return this.service;
  }

  @Override
  @NotNull
  public NametagService getService(@NotNull final Plugin plugin) {
    if(this.serviceMap == null){
      this.serviceMap = new HashMap<>();
    }

    // The common service is kept apart from this map, so asking here for the owning plugin creates
    // a second service.
    return this.serviceMap.computeIfAbsent(plugin, PacketNametagService::new);
  }

  @Override
  public void cancel() {
    if (this.service != null) {
      this.service.cancel();
    }

    if (this.serviceMap != null) {
      this.serviceMap.forEach((plugin, service) -> service.cancel());
    }
  }
}
