/*
 * A click action for a menu icon. andThen is overridden so chaining yields another
 * MenuIconClickable, which runs this action and then the given one.
 */
package com.bellavel.cristalix.menu.icon;

import com.bellavel.cristalix.menu.MenuIconClick;

import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public interface MenuIconClickable extends Consumer<MenuIconClick> {
    @Override
    @NotNull
    default MenuIconClickable andThen(@NotNull Consumer<? super MenuIconClick> consumer) {
        return clickEvent -> {
            accept(clickEvent);
            consumer.accept(clickEvent);
        };
    }
}
