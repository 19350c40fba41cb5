/*
 * Checks chat-input prompts. An untimed session consumes only the messages its predicate accepts
 * and hides chat while cancelEvent is set. A timed session expires after its time in seconds and
 * runs its expiry action on the main thread, and quitting keeps only sessions marked to survive
 * reconnects. Further tests show that removing a replaced session leaves the newer one, and that
 * an action can open a follow-up prompt.
 */
package com.bellavel.cristalix.chat.input;

import com.bellavel.cristalix.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ChatInputTest extends ServerTest {

    @Test
    void promptTimedPromptAndQuit() {
        CraftPlayer alex = join("Alex"), bob = join("Bob");
        ChatInputService service = api.getChatInputService().getService(plugin);
        List<String> log = new ArrayList<>();

        service.createSession(ChatInputSession.newBuilder().player(alex).cancelEvent(true)
                .predicate((p, m) -> m.startsWith("ok")).action((p, m) -> log.add(m)));
        // "no" fails the predicate, so the session stays open.
        alex.chat("no");
        assertTrue(service.getSession(alex).isPresent());
        alex.chat("ok 1");
        assertFalse(service.getSession(alex).isPresent());
        // The session ended with the accepted answer, so this message reaches normal chat. The
        // second player sees only it, which shows that cancelEvent also hid the rejected and the
        // accepted message.
        alex.chat("hello");
        assertEquals(List.of("ok 1"), log);
        assertEquals(List.of("<Alex> hello"), bob.getReceivedMessages());

        // time(1) at 20 ticks per second: the session is still present after 20 ticks and gone
        // after 40.
        service.createSession(TimedChatInputSession.newBuilder().player(alex).time(1)
                .expiresAction(p -> log.add(Bukkit.isPrimaryThread() ? "expired" : "expired off the main thread")));
        tick(20);
        assertTrue(service.getTimedSession(alex).isPresent());
        tick(20);
        assertFalse(service.getSession(alex).isPresent());
        assertEquals(List.of("ok 1", "expired"), log);

        // Only this session sets saveAfterReconnect, so it survives quitting while the other
        // player's default session is dropped.
        service.createSession(ChatInputSession.newBuilder().player(alex).saveAfterReconnect(true));
        service.createSession(ChatInputSession.newBuilder().player(bob));
        alex.quit();
        bob.quit();
        assertTrue(service.getSession(alex).isPresent());
        assertFalse(service.getSession(bob).isPresent());
    }

    /** Removing a prompt that another replaced leaves the live one and its remove action alone. */
    @Test
    void removingAReplacedPromptKeepsTheLiveOne() {
        CraftPlayer hal = join("Hal");
        ChatInputService service = api.getChatInputService().getService(plugin);
        List<String> log = new ArrayList<>();
        ChatInputSession old = service.createSession(ChatInputSession.newBuilder().player(hal)
                .removeAction(p -> log.add("old removed")));
        service.createSession(ChatInputSession.newBuilder().player(hal)
                .removeAction(p -> log.add("new removed")).action((p, m) -> log.add(m)));
        // Removing the replaced session runs only its own remove action. The live session stays to
        // take the answer, which the log order confirms.
        service.removeSession(old);
        hal.chat("answer");
        assertEquals(List.of("old removed", "answer"), log);
    }

    /** An action that asks a follow-up question keeps that new prompt. */
    @Test
    void followUpPromptSurvivesTheAnswer() {
        CraftPlayer alex = join("Alex");
        ChatInputService service = api.getChatInputService().getCommonService();
        List<String> log = new ArrayList<>();
        // The first answer opens a second prompt from inside the handler, and the inner lambda
        // captures that answer. The two replies end up in one log entry, "Alex" plus "20".
        service.createSession(ChatInputSession.newBuilder().player(alex).action((p, name) ->
                service.createSession(ChatInputSession.newBuilder().player(p).action((q, age) -> log.add(name + age)))));

        alex.chat("Alex");
        alex.chat("20");

        assertEquals(List.of("Alex20"), log);
    }
}
