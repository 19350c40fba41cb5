/*
 * Hands out nametag services, one shared service and one per plugin, and can cancel all of them at
 * once.
 */
package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.api.Cancelable;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface AkameNametagService extends Cancelable {

  @NotNull
  NametagService getCommonService();

  @NotNull
  NametagService getService(@NotNull final Plugin plugin);
}
