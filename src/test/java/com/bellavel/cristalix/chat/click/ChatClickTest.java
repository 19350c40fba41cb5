/*
 * Checks chat-click sessions. Each session yields a command string, and chatting that string as a
 * player runs the session's action. Both the shared service and a plugin's own service handle
 * clicks, and a session bound to one player ignores clicks from anyone else.
 */
package com.bellavel.cristalix.chat.click;

import com.bellavel.cristalix.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ChatClickTest extends ServerTest {

    /** The common service is made first; a click still runs the session of the plugin's own service. */
    @Test
    void clickRunsTheSessionOfEveryService() {
        CraftPlayer alex = join("Alex");
        List<Player> clicked = new ArrayList<>();
        ChatClickSession common = api.getChatClickService().getCommonService().createSession(clicked::add);
        ChatClickSession own = api.getChatClickService().getService(plugin).createSession(clicked::add);

        alex.chat(own.getCommandExecute());
        alex.chat(common.getCommandExecute());
        // A well-formed command with an unregistered random id runs nothing, which is why exactly
        // two clicks are expected.
        alex.chat("/cristalixapi chatclick " + java.util.UUID.randomUUID());

        assertEquals(List.of(alex, alex), clicked);
        assertTrue(alex.getReceivedMessages().isEmpty(), "click commands are not dispatched");
    }

    /** A session keyed by a player's UUID runs for that player only. */
    @Test
    void aPlayerSessionRunsOnlyForItsPlayer() {
        CraftPlayer alex = join("Alex"), bob = join("Bob");
        List<Player> clicked = new ArrayList<>();
        ChatClickSession session = api.getChatClickService().getService(plugin).createSession(alex, clicked::add);

        // The other player clicks first, so if that click ran the action, the list would begin
        // with the wrong player.
        bob.chat(session.getCommandExecute());
        alex.chat(session.getCommandExecute());

        assertEquals(List.of(alex), clicked);
    }
}
