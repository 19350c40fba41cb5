/*
 * Keyed store of sidebars. Each put and lookup returns the sidebar typed as the caller expects. It
 * can be cancelled and iterated over every stored sidebar.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.api.Cancelable;
import com.bellavel.cristalix.util.key.UniqueKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SidebarRegistration extends Cancelable, Iterable<Sidebar> {

    @NotNull
    <T extends Sidebar> T put(@NotNull UniqueKey key, @NotNull T sidebar);

    @Nullable
    <T extends Sidebar> T get(@NotNull UniqueKey key);

    @Nullable
    <T extends Sidebar> T remove(@NotNull UniqueKey key);

    @Nullable
    <T extends Sidebar> T remove(@NotNull T sidebar);
}
