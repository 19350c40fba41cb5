/*
 * Shows a sidebar on a Bukkit scoreboard. The first showFor call generates the content, wraps each
 * generated line in a BukkitSidebarLine with its optional observer, creates a fresh scoreboard
 * with a dummy sidebar objective and shows the lines. Later calls only give that same scoreboard
 * to the player.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.exception.AkameCristalixSidebarException;
import com.bellavel.cristalix.util.color.ColorUtils;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.jetbrains.annotations.NotNull;

public abstract class BukkitSidebar extends Sidebar {

    protected Scoreboard scoreboard;
    protected Objective objective;

    protected BukkitSidebar(@NotNull UniqueKey key, @NotNull SidebarService service) {
        super(key, service);
    }

    protected BukkitSidebar(@NotNull SidebarService service) {
        super(service);
    }

    protected BukkitSidebar() {
        super();
    }

    @NotNull
    Scoreboard getScoreboard() {
        return scoreboard;
    }

    @NotNull
    Objective getObjective() {
        return objective;
    }

    @NotNull
    List<BukkitSidebarLine> getBukkitLines() {
        // Casts every line, which holds because showFor builds them all as BukkitSidebarLine.
        return getLines().stream().map(line -> (BukkitSidebarLine) line).collect(Collectors.toList());
    }

    @Override
    public void setDisplayName(@NotNull String displayName) {
        this.displayName = ColorUtils.color(displayName);
        // Before the first show there is no objective yet.
        if (objective != null) objective.setDisplayName(this.displayName);
    }

    @Override
    public void showFor(@NotNull Player player) {
        if (!generated) {
            SidebarGeneration generation = new SidebarGeneration(player.getName());
            generate(generation);
            this.objectiveName = generation.getObjectiveName();
            this.displayName = generation.getDisplayName();
            // The BukkitSidebarLine constructor calls this factory twice, first with null and then
            // with the new line, so got is null on the first call; without a service or a line
            // updater no observer is made.
            this.lines = new SidebarLines(generation.getLines().map(line -> new BukkitSidebarLine(this, line, got -> {
                if (sidebarService != null && line.getUpdater() != null)
                    return sidebarService.getUpdaterService().createObserver(line.getUpdater(), this, got);
                return null;
            })));
            if (sidebarService != null && generation.getUpdater() != null)
                this.updaterObserver = sidebarService.getUpdaterService().createObserver(generation.getUpdater(), this);
            generated = true;

            scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
            objective = scoreboard.registerNewObjective(objectiveName, "dummy");
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
            objective.setDisplayName(displayName);

            //Lines showing
            getBukkitLines().forEach(BukkitSidebarLine::show);
        }

        player.setScoreboard(scoreboard);
    }

    @Override
    public void update() {
        // Runs every updater at once and ignores their periods; updateWithObservers is the counted
        // per-tick path.
        if (!generated)
            throw new AkameCristalixSidebarException("This sidebar is not generated!");
        if (updaterObserver != null) {
            updaterObserver.getUpdater().doUpdate(this);
        }
        lines.forEach(SidebarLine::update);
    }

    @Override
    void updateWithObservers() {
        // The ticking scheduler calls this for every registered sidebar, so a sidebar that was
        // never shown is skipped quietly instead of throwing.
        if (!generated)
            return;
        if (updaterObserver != null) {
            updaterObserver.doUpdating();
        }
        getBukkitLines().forEach(BukkitSidebarLine::updateWithObservers);
    }

    @Override
    public void hideFor(@NotNull Player player) {
        // Only the player's view changes; the scoreboard and the generated state stay for later
        // showFor calls.
        player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
    }
}
