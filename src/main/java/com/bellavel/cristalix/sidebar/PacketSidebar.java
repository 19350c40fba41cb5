/*
 * Scoreboard sidebar driven by raw 1.12 protocol packets rather than the Bukkit scoreboard API.
 * The first showFor builds the content once by calling the subclass's generate, then wraps each
 * generated line in a PacketSidebarLine and attaches updater observers when a service exists. Each
 * show sends the objective creation, its placement in the sidebar slot, and the lines, in that
 * order. Later edits are broadcast to whoever getShowingPlayers reports. update, hideFor and
 * setDisplayName-driven packets assume generation has already happened.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.exception.AkameCristalixSidebarException;
import com.bellavel.cristalix.util.color.ColorUtils;
import com.bellavel.cristalix.util.key.UniqueKey;
import com.bellavel.cristalix.util.player.protocol.PlayerProtocol;
import com.bellavel.cristalix.util.player.protocol.PlayerProtocols;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_12_R1.IScoreboardCriteria;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardObjective;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public abstract class PacketSidebar extends Sidebar {

    private static final PlayerProtocol PROTOCOL = PlayerProtocols.defaultProtocol();

    protected PacketSidebar(@NotNull UniqueKey key, @NotNull SidebarService service) {
        super(key, service);
    }

    protected PacketSidebar(@NotNull SidebarService service) {
        super(service);
    }

    protected PacketSidebar() {
    }

    @Override
    public void setDisplayName(@NotNull String displayName) {
        this.displayName = ColorUtils.color(displayName);

        // Mode 2 updates the objective's title for every current viewer.
        broadcast(buildObjective(2));
    }

    @Override
    public void showFor(@NotNull Player player) {
        // Generation runs only once, on the first show, and the player it runs for supplies the
        // default objective name. Later viewers get the same content.
        if (!generated) {
            final SidebarGeneration generation = new SidebarGeneration(player.getName());

            generate(generation);

            objectiveName = generation.getObjectiveName();
            displayName = generation.getDisplayName();
            // The factory is given the finished line, so the line observer can reference it.
            // Without a service or a line updater, the line has no observer.
            lines = new SidebarLines(generation.getLines().map(line -> new PacketSidebarLine(this, line,
                    got -> {
                        if (sidebarService != null && line.getUpdater() != null)
                            return sidebarService.getUpdaterService().createObserver(line.getUpdater(), this, got);
                        return null;
                    })));
            if (sidebarService != null && generation.getUpdater() != null)
                updaterObserver = sidebarService.getUpdaterService().createObserver(generation.getUpdater(), this);
            generated = true;
        }

        // The objective must exist (mode 0) before it is placed in display slot 1, the sidebar
        // slot. The lines' scores must come after both.
        PROTOCOL.sendPacket(player, buildObjective(0));
        PROTOCOL.sendPacket(player, buildDisplayObjective());
        getPacketLines().forEach(line -> line.show(player));
        // Hook for subclasses, called after all packets for this player are sent.
        getShowAction(player);
    }

    @Override
    public void update() {
        // Unlike updateWithObservers, this throws when called before the first show.
        if (!generated)
            throw new AkameCristalixSidebarException("This sidebar is not generated!");

        if (updaterObserver != null)
            updaterObserver.getUpdater().doUpdate(this);
        lines.forEach(SidebarLine::update);
    }

    @Override
    void updateWithObservers() {
        // Quietly does nothing before generation, so callers can use it on sidebars never shown.
        if (!generated) return;

        if (updaterObserver != null) updaterObserver.doUpdating();
        getPacketLines().forEach(PacketSidebarLine::updateWithObservers);
    }

    @Override
    public void hideFor(@NotNull Player player) {
        if (!generated) throw new AkameCristalixSidebarException("This sidebar is not generated!");

        // Mode 1 removes the objective for this player only; the lines then remove their scores
        // and teams.
        PROTOCOL.sendPacket(player, buildObjective(1));
        getPacketLines().forEach(line -> line.hide(player));
        getHideAction(player);
    }

    @NotNull
    private List<PacketSidebarLine> getPacketLines() {
        // Keeps only PacketSidebarLine instances, since only those can send packets. Other
        // SidebarLine types are skipped in show, hide and observer updates.
        return lines.stream()
                .filter(line -> line instanceof PacketSidebarLine)
                .map(line -> (PacketSidebarLine) line)
                .collect(Collectors.toList());
    }

    void broadcast(@NotNull Object packet) {
        // Reaches only the players this sidebar currently reports; players shown later get full
        // state from showFor.
        getShowingPlayers().forEach(player -> PROTOCOL.sendPacket(player, packet));
    }

    @NotNull
    private Object buildObjective(int mode) {
        final PacketPlayOutScoreboardObjective packet = new PacketPlayOutScoreboardObjective();
        packet.a = objectiveName;
        packet.b = displayName;
        packet.c = IScoreboardCriteria.EnumScoreboardHealthDisplay.INTEGER;
        packet.d = mode;
        return packet;
    }

    @NotNull
    private Object buildDisplayObjective() {
        final PacketPlayOutScoreboardDisplayObjective packet = new PacketPlayOutScoreboardDisplayObjective();
        packet.a = 1;
        packet.b = objectiveName;
        return packet;
    }
}
