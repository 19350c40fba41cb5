package com.bellavel.cristalix.message;

import com.bellavel.cristalix.util.color.ColorUtils;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.jetbrains.annotations.NotNull;

public class AdaptiveComponentMessage extends ComponentMessage implements AdaptiveMessage {

    /**
     * Starts from a copy of the given message's component, so placeholders never change it.
     */
    AdaptiveComponentMessage(@NotNull ComponentMessage message) {
        super((TextComponent) message.getOriginalComponent().duplicate());
    }

    @Override
    public @NotNull AdaptiveMessage placeholder(@NotNull String holder, @NotNull Object to) {
        // Replaces in the text and the direct TextComponent extras, like toRawText reads them.
        final String value = ColorUtils.color(to.toString());
        final TextComponent component = this.getOriginalComponent();
        component.setText(component.getText().replace(holder, value));
        if (component.getExtra() != null) {
            for (final BaseComponent extra : component.getExtra()) {
                if (extra instanceof TextComponent) {
                    ((TextComponent) extra).setText(((TextComponent) extra).getText().replace(holder, value));
                }
            }
        }
        return this;
    }
}
