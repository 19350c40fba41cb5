/*
 * Operations one sidebar line exposes to callers and updaters.
 */
package com.bellavel.cristalix.sidebar;

import org.jetbrains.annotations.NotNull;

public interface SidebarLine {

    @NotNull
    Sidebar getSidebar();

    int getIndex();

    int getScore();

    void setScore(int score);

    @NotNull
    String getText();

    void setText(@NotNull String text);

    void update();

    void hide();
}
