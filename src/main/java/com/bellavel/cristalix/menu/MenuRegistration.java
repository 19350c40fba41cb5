/*
 * Cancelable store of menu sessions addressed by unique key. It offers typed get and removal
 * either by key or by the session object. The result type is inferred from the caller's context.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.api.Cancelable;
import com.bellavel.cristalix.util.key.UniqueKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MenuRegistration extends Cancelable {

    @NotNull
    <T extends MenuSession> T put(@NotNull UniqueKey key, @NotNull T session);

    @Nullable
    <T extends MenuSession> T get(@NotNull UniqueKey key);

    @Nullable
    <T extends MenuSession> T remove(@NotNull UniqueKey key);

    @Nullable
    <T extends MenuSession> T remove(@NotNull T session);
}
