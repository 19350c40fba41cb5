/*
 * Cancelable holder of one menu registration, handed out by getRegistration.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.api.Cancelable;

import org.jetbrains.annotations.NotNull;

public interface MenuService extends Cancelable {

    @NotNull
    MenuRegistration getRegistration();
}
