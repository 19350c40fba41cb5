package com.bellavel.cristalix.command;

import com.bellavel.cristalix.api.Sendable;
import com.bellavel.cristalix.command.exception.AkameCristalixCommandException;
import com.bellavel.cristalix.util.permission.PermissionNode;
import com.bellavel.cristalix.util.player.PlayerUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Default Executor around a CommandSender, created by CommandHandle for each command or completion
 * call. The type is computed on first use and cached. Permission checks delegate to PlayerUtils,
 * and text goes straight to the sender, with empty strings optionally skipped.
 */
class ExecutorImpl implements Executor {

    private final CommandSender sender;
    /**
     * Null until getType first runs, then cached.
     */
    private Executor.Type type;

    ExecutorImpl(@NotNull CommandSender sender) {
        this.sender = sender;
    }

    @Override
    public @NotNull Executor.Type getType() {
        if (this.type == null) {
            // Any sender that is not a Player, such as the console or a command block, counts as
            // SERVER.
            this.type = this.sender instanceof Player ? Executor.Type.PLAYER : Executor.Type.SERVER;
        }

        return this.type;
    }

    @Override
    public @NotNull CommandSender getHandle() {
        return this.sender;
    }
    @Override
    public @NotNull Player getPlayerHandle() {
        // Callers check isPlayer first, because a server sender throws here rather than returning
        // null.
        if (getType() == Executor.Type.SERVER)
            throw new AkameCristalixCommandException("Sender is not player!");

        return (Player) this.sender;
    }

    @Override
    public boolean hasPermission(@NotNull String... permissions) {
        return PlayerUtils.hasPermission(this.sender, permissions);
    }

    @Override
    public boolean hasPermission(@NotNull String permission) {
        return PlayerUtils.hasPermission(this.sender, permission);
    }

    @Override
    public boolean hasPermission(@NotNull PermissionNode node) {
        return PlayerUtils.hasPermission(this.sender, node);
    }

    @Override
    public void send(@NotNull String message, boolean emptySend) {
        // With emptySend false an empty string is dropped. With true it is passed to sendMessage
        // anyway.
        if (!emptySend && message.isEmpty())
            return;

        this.sender.sendMessage(message);
    }

    @Override
    public void send(@NotNull String message) {
        // Defaults to skipping empty messages.
        send(message, false);
    }

    @Override
    public void send(@NotNull Sendable message) {
        // The Sendable decides how to deliver itself to the raw sender.
        message.send(this.sender);
    }
}
