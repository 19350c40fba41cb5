package com.bellavel.cristalix.component;

import com.bellavel.cristalix.config.ConfigurationUtil;
import com.bellavel.cristalix.util.Enums;
import com.bellavel.cristalix.util.Validate;
import com.bellavel.cristalix.util.color.ColorUtils;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.jetbrains.annotations.NotNull;

/**
 * Writes a TextComponent under a section: text, click (action, value), hover (action, legacy
 * text value) and the TextComponent extras as numbered sections of the same layout under extra.
 */
public enum YamlComponentConfigSerialize implements ComponentConfigSerialize<Configuration, ConfigurationSection> {
    INST;

    @Override
    public @NotNull ConfigurationSection serialize(@NotNull Configuration configuration, @NotNull String path, @NotNull TextComponent source) {
        // Cleared first, so the click, hover or extras of an earlier value at this path do not stay.
        final ConfigurationSection section = ConfigurationUtil.clearSection(configuration, path);

        section.set("text", source.getText());
        if (source.getClickEvent() != null) {
            section.set("click.action", source.getClickEvent().getAction().name());
            section.set("click.value", source.getClickEvent().getValue());
        }
        if (source.getHoverEvent() != null) {
            section.set("hover.action", source.getHoverEvent().getAction().name());
            section.set("hover.value", TextComponent.toLegacyText(source.getHoverEvent().getValue()));
        }
        if (source.getExtra() != null) {
            int index = 0;
            for (final BaseComponent extra : source.getExtra()) {
                if (extra instanceof TextComponent) {
                    serialize(configuration, path + ".extra." + index++, (TextComponent) extra);
                }
            }
        }
        return section;
    }

    @Override
    public @NotNull TextComponent deserialize(@NotNull Configuration configuration, @NotNull String path) {
        final ConfigurationSection section = ConfigurationUtil.checkSection(configuration, path);

        // Text and hover value take & colour codes; action names are matched ignoring case.
        final TextComponent component = new TextComponent(ColorUtils.color(Validate.checkNotNull(section.getString("text", ""))));
        final ConfigurationSection click = section.getConfigurationSection("click");
        if (click != null) {
            component.setClickEvent(new ClickEvent(
                    Enums.of(ClickEvent.Action.values(), Validate.checkNotNull(click.getString("action"))),
                    Validate.checkNotNull(click.getString("value", ""))));
        }
        final ConfigurationSection hover = section.getConfigurationSection("hover");
        if (hover != null) {
            component.setHoverEvent(new HoverEvent(
                    Enums.of(HoverEvent.Action.values(), Validate.checkNotNull(hover.getString("action"))),
                    TextComponent.fromLegacyText(ColorUtils.color(Validate.checkNotNull(hover.getString("value", ""))))));
        }
        final ConfigurationSection extra = section.getConfigurationSection("extra");
        if (extra != null) {
            for (final String key : extra.getKeys(false)) {
                component.addExtra(deserialize(configuration, path + ".extra." + key));
            }
        }
        return component;
    }

}
