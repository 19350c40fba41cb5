/*
 * Per-plugin menu service that creates its hash registration on first use. When cancelled, it
 * cancels that registration only if one was ever made.
 */
package com.bellavel.cristalix.menu;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

class HashMenuService implements MenuService {
    private final Plugin plugin;
    private MenuRegistration registration;

    HashMenuService(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    @NotNull
    public MenuRegistration getRegistration() {
        // Creating the registration late also delays its quit listener until the first call.
        if (registration == null) {
            registration = new HashMenuRegistration(plugin);
        }
        return registration;
    }

    @Override
    public void cancel() {
        if (registration != null) {
            registration.cancel();
        }
    }
}
