/*
 * Contract for obtaining one shared ticking service and a separate service per plugin; being
 * Cancelable, the whole set can be cancelled at once.
 */
package com.bellavel.cristalix.util.ticking;

import com.bellavel.cristalix.api.Cancelable;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface AkameTickingService extends Cancelable {
    
    @NotNull
    TickingService getCommonService();
    
    @NotNull
    TickingService getService(@NotNull Plugin plugin);
}
