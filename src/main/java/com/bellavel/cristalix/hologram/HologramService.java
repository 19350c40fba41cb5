/*
 * Keeps the plugin's holograms in a map keyed by UniqueKey, builds new ones through
 * HologramBuilder and applies HologramOption actions to them on creation and removal. Its
 * constructor starts the update task and registers a click listener that finds the line owning a
 * clicked pig and runs that line's callable. cancel despawns every created hologram and stops the
 * update task.
 */
package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.api.Cancelable;
import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.hologram.exception.AkameCristalixHologramException;
import com.bellavel.cristalix.util.Lists;
import com.bellavel.cristalix.util.key.UniqueKey;
import com.bellavel.cristalix.util.position.Position;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.bukkit.entity.Entity;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HologramService implements Cancelable {

    private final Plugin plugin;
    private final HologramUpdateTask updateTask;
    /**
     * Created on first use by getHologramMap; the lookup methods treat null as empty.
     */
    private Map<UniqueKey, Hologram> hologramMap;

    HologramService(@NotNull Plugin plugin) {
        this.plugin = plugin;
        this.updateTask = new HologramUpdateTask(plugin, this);

        // A click on a click pig of this plugin runs its line's callable (or its hologram's).
        AkameQuickListener.newListener().event(PlayerInteractEntityEvent.class, event -> {
            Entity entity = event.getRightClicked();
            // The client sends a click once per hand; only the main hand's runs the callable.
            if (event.getHand() != EquipmentSlot.HAND
                    || !entity.hasMetadata(HologramUtil.getMetadataKey(plugin))) return;
            // Scans every line of every hologram, comparing pig handles with the clicked entity,
            // and stops at the first match.
            getHologramMap().values().stream().flatMap(hologram -> hologram.getLines().stream())
                    .filter(line -> line.getClickHandleEntity().filter(entity::equals).isPresent())
                    .findFirst().ifPresent(line -> line.getClickCallable()
                            .ifPresent(callable -> callable.accept(event.getPlayer(), line)));
        }).register(plugin);
    }

    @NotNull
    Map<UniqueKey, Hologram> getHologramMap() {
        if (hologramMap == null) {
            hologramMap = new HashMap<>();
        }
        return hologramMap;
    }

    @NotNull
    public Hologram createHologram(@NotNull Function<Hologram, UniqueKey> keyFunction,
                                   @NotNull Consumer<HologramBuilder> consumer,
                                   @NotNull HologramOption... options) {

        HologramBuilder builder = new HologramBuilder(plugin);
        consumer.accept(builder);
        Hologram hologram = builder.create();

        // Lines are linked before any option runs, so a CREATE already sees the hologram's
        // fallback callable when spawning pigs; lines that are not HologramLineImpl stay unlinked.
        hologram.getLines().stream()
                .filter(line -> line instanceof HologramLineImpl)
                .map(line -> (HologramLineImpl) line)
                .forEach(line -> line.setHologram(hologram));

        // A hologram already under this key is replaced in the map, not despawned.
        getHologramMap().put(keyFunction.apply(hologram), hologram);

        Lists.of(options).forEach(option -> option.accept(hologram));

        return hologram;
    }

    @NotNull
    public Hologram createHologram(@NotNull Consumer<HologramBuilder> consumer,
                                   @NotNull HologramOption... options) {
        // Keys the hologram by its position, so getHologram(Position) and removeHologram(Position)
        // find it again.
        return createHologram(hologram -> PositionHologramKey.wrap(hologram.getPosition()), consumer, options);
    }

    @Nullable
    public Hologram getHologram(@NotNull UniqueKey key) {
        // Returns null without creating the map.
        if (hologramMap == null) return null;
        return hologramMap.get(key);
    }

    @Nullable
    public Hologram getHologram(@NotNull Position position) {
        return getHologram(PositionHologramKey.wrap(position));
    }

    @NotNull
    public Hologram removeHologram(@NotNull UniqueKey key,
                                   @NotNull HologramOption... options) {

        Hologram hologram = getHologram(key);

        if (hologram == null) {
            throw new AkameCristalixHologramException();
        }

        // Options run before the hologram leaves the map; without REMOVE its entities stay
        // spawned.
        Lists.of(options).forEach(option -> option.accept(hologram));

        // hologramMap is non-null here because getHologram found the hologram in it.
        hologramMap.remove(key, hologram);

        return hologram;
    }

    @NotNull
    public Hologram removeHologram(@NotNull Position position,
                                   @NotNull HologramOption... options) {
        return removeHologram(PositionHologramKey.wrap(position), options);
    }

    @Override
    public void cancel() {
        if (hologramMap != null) {
            // Only created holograms are removed; the map keeps its entries.
            hologramMap.values().stream()
                    .filter(Hologram::isCreated)
                    .forEach(Hologram::remove);
        }
        if (updateTask != null) {
            updateTask.cancel();
        }
    }
}
