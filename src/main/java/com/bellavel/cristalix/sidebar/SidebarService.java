/*
 * Gives access to the updater service and the sidebar registry, and can be cancelled.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.api.Cancelable;

import org.jetbrains.annotations.NotNull;

public interface SidebarService extends Cancelable {

    @NotNull
    SidebarUpdaterService getUpdaterService();

    @NotNull
    SidebarRegistration getRegistration();
}
