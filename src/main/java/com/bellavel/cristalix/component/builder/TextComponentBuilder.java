/*
 * Fluent builder that mutates one BungeeCord TextComponent and hands out copies from create().
 * Click handlers given as a Consumer<Player> are registered with a ChatClickSessionService, and
 * the session supplies the string placed in the click event, so those overloads need a builder
 * made with a service. Hover text goes through legacy-text parsing. Extras can be added as
 * components or as other builders, which are snapshotted at the time of the call.
 */
package com.bellavel.cristalix.component.builder;

import com.bellavel.cristalix.api.Creatable;
import com.bellavel.cristalix.chat.click.ChatClickSession;
import com.bellavel.cristalix.chat.click.ChatClickSessionService;
import com.bellavel.cristalix.util.StringUtils;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class TextComponentBuilder implements Creatable<TextComponent> {

    /**
     * The component-taking factories keep the caller's instance, so every setter here changes that
     * object directly.
     */
    private final TextComponent component;
    /**
     * Null unless a factory taking a ChatClickSessionService was used; only the Consumer-based
     * onClick overloads read it.
     */
    private ChatClickSessionService sessionService;

    private TextComponentBuilder() {
        this.component = new TextComponent();
    }

    private TextComponentBuilder(final @NotNull TextComponent component) {
        this.component = component;
    }

    private TextComponentBuilder(final @NotNull ChatClickSessionService sessionService) {
        this.component = new TextComponent();
        this.sessionService = sessionService;
    }

    private TextComponentBuilder(
            final @NotNull TextComponent component,
            final @NotNull ChatClickSessionService sessionService
    ) {
        this.component = component;
        this.sessionService = sessionService;
    }

    public static @NotNull TextComponentBuilder newBuilder() {
        return new TextComponentBuilder();
    }

    public static @NotNull TextComponentBuilder newBuilder(final @NotNull TextComponent component) {
        return new TextComponentBuilder(component);
    }

    public static @NotNull TextComponentBuilder newBuilder(final @NotNull ChatClickSessionService sessionService) {
        return new TextComponentBuilder(sessionService);
    }

    public static @NotNull TextComponentBuilder newBuilder(
            final @NotNull TextComponent component,
            final @NotNull ChatClickSessionService sessionService
    ) {
        return new TextComponentBuilder(component, sessionService);
    }

    public @NotNull TextComponentBuilder text(final @NotNull String text) {
        this.component.setText(text);
        return this;
    }

    public @NotNull TextComponentBuilder onClick(
            final @NotNull ClickEvent.Action action,
            final @NotNull String value
    ) {
        // Replaces any click event set earlier, because a component holds only one.
        this.component.setClickEvent(new ClickEvent(action, value));
        return this;
    }

    /**
     *
     * <span style="color: red; font-weight: bold">This method is deprecated.</span>
     *
     * @param action click action
     * @param consumer action in click
     * @return TextComponentBuilder
     */
    @Deprecated
    public @NotNull TextComponentBuilder onClick(
            final @NotNull ClickEvent.Action action,
            final @NotNull Consumer<Player> consumer
    ) {
        // Dereferences sessionService, so this throws NullPointerException on a builder created
        // without a service.
        final ChatClickSession session = this.sessionService.createSession(consumer);
        this.component.setClickEvent(new ClickEvent(action, session.getCommandExecute()));
        return this;
    }

    public @NotNull TextComponentBuilder onClick(
            final @NotNull UUID uuid,
            final @NotNull Consumer<Player> consumer
    ) {
        final ChatClickSession session = this.sessionService.createSession(uuid, consumer);
        // The action is fixed to RUN_COMMAND, so clicking makes the client run the session's
        // command string.
        this.component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, session.getCommandExecute()));
        return this;
    }

    public @NotNull TextComponentBuilder onHover(
            final @NotNull HoverEvent.Action action,
            final @NotNull String value
    ) {
        // fromLegacyText turns section-sign colour codes in the string into styled components.
        this.component.setHoverEvent(new HoverEvent(action, TextComponent.fromLegacyText(value)));
        return this;
    }

    public @NotNull TextComponentBuilder onHover(
            final @NotNull HoverEvent.Action action,
            final @NotNull List<String> values
    ) {
        // The lines are combined with a newline separator before parsing, so a list such as "a",
        // "b" shows as two hover lines.
        this.component.setHoverEvent(new HoverEvent(action, TextComponent.fromLegacyText(StringUtils.combine(values, "\n"))));
        return this;
    }

    public @NotNull TextComponentBuilder extra(final @NotNull TextComponent textComponent) {
        this.component.addExtra(textComponent);
        return this;
    }

    public @NotNull TextComponentBuilder extra(final @NotNull TextComponentBuilder builder) {
        // Calls create() on the other builder, so later changes to that builder do not reach the
        // extra already added.
        return extra(builder.create());
    }

    @Override
    public @NotNull TextComponent create() {
        // Returns a duplicate rather than the working component. One builder can therefore keep
        // producing independent results, and edits made after create() do not alter components
        // already handed out.
        return (TextComponent) this.component.duplicate();
    }

}
