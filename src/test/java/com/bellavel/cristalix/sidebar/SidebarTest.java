/*
 * Tests scoreboard sidebars in two forms. Common sidebars are shared by all viewers; individual
 * ones are built per player. Bukkit-backed sidebars are checked through the scoreboard a player
 * sees. Packet-backed ones are checked through the packets each player receives. The tests also
 * cover per-second updaters, hiding, player quits, plugin disable, team names for long player
 * names, and registration in the service.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.nametag.Nametag;
import com.bellavel.cristalix.nametag.NametagOptions;
import com.bellavel.cristalix.sidebar.updater.PerSecondSidebarLineUpdater;
import com.bellavel.cristalix.sidebar.updater.PerSecondSidebarUpdater;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SidebarTest extends ServerTest {

    private SidebarService service;

    @BeforeEach
    void service() {
        service = api.getSidebarService().getService(plugin);
    }

    static CommonBukkitSidebar common(SidebarService s, Consumer<SidebarGeneration> gen) {
        // Turns a lambda into an anonymous subclass, so each test can give its generation inline.
        return new CommonBukkitSidebar(s) { @Override protected void generate(@NotNull SidebarGeneration g) { gen.accept(g); } };
    }

    static CommonPacketSidebar commonPacket(SidebarService s, Consumer<SidebarGeneration> gen) {
        return new CommonPacketSidebar(s) { @Override protected void generate(@NotNull SidebarGeneration g) { gen.accept(g); } };
    }

    /** The sidebar the player sees: title, then each line's text and score. */
    static String seen(Player player) {
        Scoreboard board = player.getScoreboard();
        Objective objective = board.getObjective(DisplaySlot.SIDEBAR);
        if (objective == null) return "none";
        // TreeMap sorts lines by their text, so the string is stable. Text that starts with '§'
        // sorts after plain letters, which is why "two" comes before "§aONE".
        Map<String, Integer> lines = new TreeMap<>();
        for (String entry : board.getEntries())
            if (objective.getScore(entry).isScoreSet())
                lines.put(board.getEntryTeam(entry).getPrefix(), objective.getScore(entry).getScore());
        return objective.getDisplayName() + " " + lines;
    }

    /** The packets the player received since the last call, without the common class prefix. */
    static List<String> take(CraftPlayer player) {
        List<String> packets = new ArrayList<>();
        player.getReceivedPackets().forEach(p -> packets.add(p.toString().replace("PacketPlayOutScoreboard", "")));
        // Clearing after reading means each call returns only the packets sent since the previous
        // call.
        player.getReceivedPackets().clear();
        return packets;
    }

    @Test
    void bukkitSidebarsShowChangeUpdateHideAndQuit() {
        CraftPlayer a = join("a"), b = join("b"), c = join("c");
        CommonBukkitSidebar side = common(service, g -> g.objectiveName("obj").displayName("Title")
                .line(2, "one").line(1, "two", (PerSecondSidebarLineUpdater) (s, line) -> line.setText("tock"))
                .updater((PerSecondSidebarUpdater) s -> s.setDisplayName("&bTicked")));
        side.showFor(a);
        side.showFor(b);
        // A common Bukkit sidebar gives every viewer the same scoreboard object.
        assertSame(a.getScoreboard(), b.getScoreboard());
        assertEquals("Title {one=2, two=1}", seen(a));

        SidebarLine one = side.getLines().byIndex(2).findFirst().get();
        one.setText("&aONE");
        one.setScore(5);
        // A line is found by its current score: after setScore(5) it is listed under index 5.
        assertSame(one, side.getLines().byIndex(5).findFirst().orElse(null));
        side.setDisplayName("&cT");
        // '&' colour codes are turned into '§' codes when text and titles are set.
        assertEquals("§cT {two=1, §aONE=5}", seen(b));
        tick(10);
        // The per-second updaters have not run within 10 ticks. They have run by 25 ticks, which
        // changes both the title and line "two".
        assertEquals("§cT {two=1, §aONE=5}", seen(b));
        tick(15);
        assertEquals("§bTicked {tock=1, §aONE=5}", seen(b));

        IndividualBukkitSidebar own = new IndividualBukkitSidebar(service) {
            @Override protected void generate(@NotNull SidebarGeneration g) { g.displayName("Own").line(0, "solo"); }
        };
        own.showFor(c);
        assertEquals("Own {solo=0}", seen(c));

        side.hideFor(a);
        // Hiding gives the player back the server's main scoreboard.
        assertSame(Bukkit.getScoreboardManager().getMainScoreboard(), a.getScoreboard());
        assertEquals(List.of(b), side.getShowingPlayers());
        b.quit();
        c.quit();
        // Players who quit leave the viewer list without hideFor being called.
        assertEquals(List.of(), side.getShowingPlayers());
        List<Sidebar> registered = new ArrayList<>();
        service.getRegistration().forEach(registered::add);
        assertEquals(List.of(side), registered);
    }

    /** Objectives had no render type; hiding kept the line teams, which showing again created anew. */
    @Test
    void packetSidebarSendsEachViewerItsPackets() {
        CraftPlayer a = join("a"), b = join("b");
        CommonPacketSidebar side = commonPacket(service, g -> g.objectiveName("obj").displayName("T").line(4, "x"));
        side.showFor(a);
        // Showing sends, in order: the objective create (mode 0), the display slot, the line team
        // create, and the score.
        List<String> shown = List.of("Objective{name=obj, displayName=T, type=INTEGER, mode=0}", "DisplayObjective{slot=1, name=obj}",
                "Team{name=obj&0, mode=0, prefix=x, suffix=, players=[§0]}",
                "Score{entry=§0, objective=obj, score=4, action=CHANGE}");
        assertEquals(shown, take(a));
        side.showFor(b);
        assertEquals(shown, take(b));
        // A second viewer gets the full set, and the first viewer gets nothing more.
        assertEquals(List.of(), take(a));

        side.getLines().iterator().next().setText("y");
        side.setDisplayName("&cU");
        // A text change sends a team update (mode 2) and the score again; a title change sends an
        // objective update (mode 2). Every viewer receives both.
        List<String> changed = List.of("Team{name=obj&0, mode=2, prefix=y, suffix=, players=[§0]}",
                "Score{entry=§0, objective=obj, score=4, action=CHANGE}",
                "Objective{name=obj, displayName=§cU, type=INTEGER, mode=2}");
        assertEquals(changed, take(a));
        assertEquals(changed, take(b));

        side.hideFor(a);
        // Hiding removes the objective, the score and the team, in that order, and only for the
        // player who was hidden.
        assertEquals(List.of("Objective{name=obj, displayName=§cU, type=INTEGER, mode=1}",
                "Score{entry=§0, objective=obj, score=4, action=REMOVE}",
                "Team{name=obj&0, mode=1, prefix=y, suffix=, players=[§0]}"), take(a));
        assertEquals(List.of(), take(b));
    }

    /** Sidebar.hideAll walked the live viewer list: onDisable stopped, the nametag stayed shown. */
    @Test
    void disablingThePluginHidesSidebarsAndNametags() {
        CraftPlayer a = join("a"), b = join("b");
        CommonBukkitSidebar side = common(service, g -> g.displayName("T").line(1, "x"));
        side.showFor(a);
        side.showFor(b);
        Nametag tag = api.getNametagService().getCommonService()
                .createNametag(a, NametagOptions.newBuilder().name("n"));
        tag.showFor(b);
        take(a);
        take(b);

        // Disabling the API plugin must hide every sidebar and nametag. Each player then has no
        // sidebar, and both the owner and the viewer receive the nametag team's removal (mode 1).
        server.getPluginManager().disablePlugin(akame);

        assertEquals(List.of(), side.getShowingPlayers());
        assertEquals("none none", seen(a) + " " + seen(b));
        List<String> hidden = List.of("Team{name=AAn, mode=1, prefix=, suffix=, players=[a]}");
        assertEquals(hidden, take(a));
        assertEquals(hidden, take(b));
        assertEquals(List.of(), tag.getShowingPlayers());
    }

    /** Individual sidebars nobody sees listed [null] as their viewer. */
    @Test
    void hiddenIndividualSidebarsHaveNoViewers() {
        CraftPlayer a = join("a");
        IndividualPacketSidebar side = new IndividualPacketSidebar(service) {
            @Override protected void generate(@NotNull SidebarGeneration g) { g.line(0, "x"); }
        };
        side.showFor(a);
        side.hideFor(a);
        take(a);
        // After the last viewer is hidden, changes and hideAll send nothing and leave no viewer
        // entries.
        side.setDisplayName("y");
        side.hideAll();
        assertEquals(List.of(), side.getShowingPlayers());
        assertEquals(List.of(), take(a));
        // A sidebar built without a service also reports no viewers.
        assertEquals(List.of(), new IndividualBukkitSidebar() {
            @Override protected void generate(@NotNull SidebarGeneration g) { }
        }.getShowingPlayers());
    }

    /** The team name was the viewer's name, '&' and the index: past 16 characters for long names. */
    @Test
    void longPlayerNamesGiveTeamNamesThatFit() {
        // Both names are 16 characters, the longest allowed for a team name.
        CraftPlayer max = join("Maximilianus1234"), other = join("Maximilianus1235");
        new IndividualBukkitSidebar(service) {
            @Override protected void generate(@NotNull SidebarGeneration g) { g.displayName("Own").line(0, "a").line(1, "b"); }
        }.showFor(max);
        assertEquals("Own {a=0, b=1}", seen(max));
        new IndividualPacketSidebar(service) {
            @Override protected void generate(@NotNull SidebarGeneration g) { g.displayName("T").line(4, "x"); }
        }.showFor(other);
        // Index 2 is the team packet. Its name keeps 14 characters of the player name before "&0",
        // so the whole name stays at 16 characters.
        assertEquals("Team{name=Maximilianus12&0, mode=0, prefix=x, suffix=, players=[§0]}", take(other).get(2));
    }

    /** remove(sidebar) removed nothing, so a sidebar under its anonymous key stayed registered. */
    @Test
    void sidebarLeavesTheRegistrationByItself() {
        CommonPacketSidebar side = commonPacket(service, g -> { });
        // The sidebar is registered when it is built, and removing it by itself returns it and
        // leaves the registration empty.
        assertSame(side, service.getRegistration().remove(side));
        assertFalse(service.getRegistration().iterator().hasNext());
    }
}
