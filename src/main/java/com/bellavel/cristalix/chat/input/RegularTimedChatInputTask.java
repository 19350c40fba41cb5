package com.bellavel.cristalix.chat.input;

import com.bellavel.cristalix.scheduler.Scheduler;
import com.bellavel.cristalix.scheduler.SchedulerTicks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

final class RegularTimedChatInputTask extends Scheduler {

    private final HashChatInputService service;

    RegularTimedChatInputTask(@NotNull Plugin plugin, @NotNull HashChatInputService service) {
        super(plugin);
        this.service = service;

        // Starts as soon as it is built, on the main thread, where the sessions are changed. Every
        // run takes one unit off each timed session's time.
        runTaskTimer(SchedulerTicks.SECOND);
    }

    @Override
    public void run() {
        // Collected here and removed after the loop.
        Map<UUID, ChatInputSession> toRemove = new HashMap<>();

        service.getSessionMap().forEach((id, session) -> {
            if (!(session instanceof TimedChatInputSession)) {
                return;
            }

            TimedChatInputSession timed = (TimedChatInputSession) session;
            // Expiry fires on the run after time reaches zero. With time 3, three runs count down
            // and the fourth calls the expire action. The remove action is not run.
            if (!timed.subtractTime()) {
                timed.getPlayer().ifPresent(player -> timed.getTimeExpiresAction().accept(player));
                toRemove.put(id, session);
            }
        });

        // Two-argument remove skips entries replaced by a new session during the loop.
        toRemove.forEach((id, session) -> service.getSessionMap().remove(id, session));
    }
}
