/*
 * Checks which scoreboard-team packets nametag members and viewers receive as players are added,
 * shown, hidden, removed and kicked. The take helper turns each received packet into a short "mode
 * members" string and clears the queue, so every assertion sees only what arrived since the last
 * call.
 */
package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.ServerTest;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NametagTest extends ServerTest {

    /**
     * The name "vip" and prefix "[V]" must match the text take strips out.
     */
    private final NametagOptions options = NametagOptions.newBuilder().name("vip").prefix("[V]").sortPriority(0).create();

    /** The team packets the player received since the last call, as mode and members. */
    static List<String> take(CraftPlayer player) {
        List<String> packets = new ArrayList<>();
        // The stripping relies on the team packet's toString format. Any other packet would stay
        // unstripped and fail the comparisons.
        player.getReceivedPackets().forEach(p -> packets.add(p.toString()
                .replace("PacketPlayOutScoreboardTeam{name=Avip, mode=", "").replace(", prefix=[V], suffix=, players=", " ").replace("}", "")));
        player.getReceivedPackets().clear();
        return packets;
    }

    @Test
    void membersAndViewersGetTheTeamPackets() {
        CraftPlayer a = join("a"), b = join("b"), c = join("c");
        NametagService service = api.getNametagService().getService(plugin);
        Nametag tag = service.createNametag(a, options);
        // Creating a tag sends the member two packets: "0 []" and then "3 [a]".
        assertEquals(List.of("0 []", "3 [a]"), take(a));
        tag.showFor(b);
        // A viewer gets one packet carrying the current members, and the member gets nothing new.
        assertEquals(List.of("0 [a]"), take(b));
        assertEquals(List.of(), take(a));

        // Creating with the same options returns the existing tag and adds c. c receives the full
        // state, and everyone already involved receives "3 [a, c]".
        assertSame(tag, service.createNametag(c, options));
        assertEquals(List.of("0 [a]", "3 [a, c]"), take(c));
        assertEquals(List.of("3 [a, c]"), take(a));
        assertEquals(List.of("3 [a, c]"), take(b));
        assertSame(tag, service.getNametag(c));
        assertEquals(List.of(a, c), tag.getPlayers());
        assertEquals(List.of(a, b, c), tag.getShowingPlayers());
    }

    /**
     * A kick raises the quit event twice; the second hid the member again and logged an error. A
     * member who left stayed a member.
     */
    @Test
    void kickingAMemberHidesAndDropsItOnce() {
        CraftPlayer gina = join("Gina"), hank = join("Hank");
        NametagService service = api.getNametagService().getService(plugin);
        Nametag tag = service.createNametag(gina, options);
        tag.add(hank);
        take(hank);
        List<String> errors = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { if (record.getLevel() == Level.SEVERE) errors.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        server.getLogger().addHandler(handler);
        gina.kickPlayer("bye");
        server.getLogger().removeHandler(handler);
        assertEquals(List.of(), errors);
        // After the kick, Gina is neither member nor viewer, the service no longer maps her, and
        // Hank receives exactly one "4 [Gina]".
        assertEquals(List.of(hank), tag.getShowingPlayers());
        assertEquals(List.of(hank), tag.getPlayers());
        assertNull(service.getNametag(gina));
        assertEquals(List.of("4 [Gina]"), take(hank));
    }

    /** remove listed the members who stay, hideFor told the others, add returned false. */
    @Test
    void leavingAndHidingReachTheRightViewers() {
        CraftPlayer a = join("a"), b = join("b");
        Nametag tag = api.getNametagService().getCommonService().createNametag(a, options);
        assertTrue(tag.add(b));
        take(a);
        take(b);
        // Removing b sends "4 [b]" to both a and b.
        assertTrue(tag.remove(b));
        assertEquals(List.of("4 [b]"), take(a));
        assertEquals(List.of("4 [b]"), take(b));
        // Hiding tells only b, and b drops out of the showing players.
        tag.hideFor(b);
        assertEquals(List.of("1 [a]"), take(b));
        assertEquals(List.of(), take(a));
        assertEquals(List.of(a), tag.getShowingPlayers());
    }
}
