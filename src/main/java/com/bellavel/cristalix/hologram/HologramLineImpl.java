/*
 * Models one text line of a hologram as a small invisible marker armor stand whose custom name
 * shows the text. When a click callable applies, an invisible baby pig also rides that stand to
 * take player clicks. create spawns the stand and then the pig, and remove despawns both; the two
 * handle fields are null while their entity is not spawned by this object. The click callable and
 * updater fall back to the owning hologram's when the line has none. setIndex shifts the position,
 * respawns the entities and re-keys the line in its hologram's HologramLines.
 */
package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.hologram.exception.AkameCristalixHologramException;
import com.bellavel.cristalix.util.AkameOptional;
import com.bellavel.cristalix.util.position.Position;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Pig;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class HologramLineImpl implements HologramLine {

    private final Plugin plugin;
    private Position position;
    /**
     * Null until setHologram links the line; while null, the callable and updater have no fallback
     * and setIndex skips re-keying.
     */
    private Hologram hologram;
    /**
     * Key of this line in its HologramLines and the value stored in the pig's metadata; setIndex
     * keeps both in step.
     */
    private int index;
    private String text;
    private HologramClickCallable callable;
    private HologramUpdater updater;

    /**
     * Null while the line is not created; isCreated tests only this field.
     */
    private ArmorStand hologramHandle;
    /**
     * Null when no pig is spawned; spawnClickHandle sets it, and remove or spawnClickHandle clear
     * it.
     */
    private Pig clickHandle;

    HologramLineImpl(@NotNull Plugin plugin,
                     @NotNull Position position,
                     int index,
                     @NotNull String text,
                     @Nullable HologramClickCallable callable,
                     @Nullable HologramUpdater updater) {
        this.plugin = plugin;
        this.position = position;
        this.index = index;
        this.text = text;
        this.callable = callable;
        this.updater = updater;
    }

    /**
     * Spawns the click pig only if the stand exists and no pig exists yet. If neither this line
     * nor its hologram has a callable, nothing is spawned and an existing pig is removed.
     */
    private void spawnClickHandle() {
        // && binds before ||, so this returns when the stand is missing, or when a pig already
        // exists and a callable still applies.
        if (!isCreated() || isCreatedClickHandle() && getClickCallable().isPresent()) return;

        if (!getClickCallable().isPresent()) {
            if (clickHandle != null) {
                clickHandle.remove();
                this.clickHandle = null;
            }
            return;
        }

        // The pig spawns at the stand's location and becomes its passenger below, so it stays on
        // the stand.
        this.clickHandle = position.getWorld().spawn(hologramHandle.getLocation(), Pig.class);
        // Invisible for Integer.MAX_VALUE ticks at amplifier 0, with the ambient and particle
        // flags off.
        clickHandle.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,
                Integer.MAX_VALUE, 0, false, false));
        clickHandle.setCustomNameVisible(false);
        clickHandle.setSilent(true);
        clickHandle.setGravity(false);
        clickHandle.setAI(false);
        clickHandle.setCollidable(false);
        clickHandle.setInvulnerable(true);
        clickHandle.setBaby();

        // The metadata key marks the pig for the service's click listener; the value holds the
        // index current at spawn time, which setIndex refreshes by respawning.
        HologramUtil.HologramMetadataKeyValue keyValue = HologramUtil.getMetadataKeyValue(plugin, index);

        if (keyValue.getKey() == null || keyValue.getValue() == null) {
            throw new AkameCristalixHologramException("Metadata is null!");
        }

        clickHandle.setMetadata(keyValue.getKey(), keyValue.getValue());

        hologramHandle.addPassenger(clickHandle);
    }

    private boolean isCreatedClickHandle() {
        return clickHandle != null;
    }

    @Override
    public boolean isCreated() {
        return hologramHandle != null;
    }

    @Override
    public void create() {
        if (isCreated()) {
            throw new AkameCristalixHologramException("Hologram line has already created!");
        }

        World world = position.getWorld();

        Chunk chunk = position.getChunk();

        // Loads the chunk first so the stand is spawned into a loaded chunk.
        if (!chunk.isLoaded()) chunk.load();

        this.hologramHandle = world.spawn(position.toLocation(), ArmorStand.class);
        hologramHandle.setSmall(true);
        // Marker, with gravity and AI off, keeps the stand fixed at the position; clicks are taken
        // by the pig spawned after it.
        hologramHandle.setMarker(true);
        hologramHandle.setArms(false);
        hologramHandle.setBasePlate(false);
        hologramHandle.setGravity(false);
        hologramHandle.setVisible(false);
        hologramHandle.setAI(false);
        hologramHandle.setCollidable(false);
        hologramHandle.setInvulnerable(true);
        hologramHandle.setCustomNameVisible(true);
        hologramHandle.setCustomName(text);

        // Runs after the stand exists, since spawnClickHandle returns early without it and places
        // the pig at the stand's location.
        spawnClickHandle();
    }

    @Override
    public void remove() {
        if (!isCreated()) {
            throw new AkameCristalixHologramException("Hologram line has not been created!");
        }

        // Both fields end null, so create may be called again afterwards.
        hologramHandle.remove();
        this.hologramHandle = null;

        if (isCreatedClickHandle()) {
            clickHandle.remove();
            this.clickHandle = null;
        }
    }

    @Override
    @NotNull
    public Hologram getHologram() {
        return hologram;
    }

    void setHologram(@NotNull Hologram hologram) {
        this.hologram = hologram;
    }

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * Moves the line (and its live stand) to the height of the new index, and its hologram's
     * lines to the new key.
     */
    @Override
    public void setIndex(int index) {
        final int oldIndex = this.index;
        // Shifts only the Y axis by the index change: moving from index 1 to 3 adds 2 * SPACING.
        this.position = position.add(0, (index - oldIndex) * HologramBuilder.SPACING, 0);
        this.index = index;
        // Respawns so the live stand sits at the new position and a new pig carries the new index
        // in its metadata.
        if (isCreated()) {
            remove();
            create();
        }
        // Runs after this.index changes, so move can re-add the line under the new key; when
        // HologramLines itself shifted this line, move finds nothing under the old key and does
        // nothing.
        if (hologram != null) {
            hologram.getLines().move(this, oldIndex);
        }
    }

    @Override
    @NotNull
    public Position getPosition() {
        return position;
    }

    @Override
    @NotNull
    public String getText() {
        return text;
    }

    @Override
    public void setText(@NotNull String text) {
        this.text = text;

        if (isCreated()) {
            // Updates the live name at once; otherwise create uses the stored text.
            hologramHandle.setCustomName(text);
        }
    }

    @Override
    @NotNull
    public AkameOptional<HologramClickCallable> getClickCallable() {
        // The line's own callable comes first; the hologram's is used only when this one is null
        // and a hologram is linked.
        AkameOptional<HologramClickCallable> optional = AkameOptional.ofNullable(callable);

        if (hologram != null && !optional.isPresent()) {
            return hologram.getClickCallable();
        }

        return optional;
    }

    @Override
    public void setClickCallable(@Nullable HologramClickCallable callable) {
        this.callable = callable;

        // Updates the pig: removes it if no callable applies now, spawns it if one applies and
        // none exists, and does nothing while the line is not created.
        spawnClickHandle();
    }

    @Override
    @NotNull
    public AkameOptional<HologramUpdater> getUpdater() {
        AkameOptional<HologramUpdater> optional = AkameOptional.ofNullable(updater);

        if (hologram != null && !optional.isPresent()) {
            return hologram.getUpdater();
        }

        return optional;
    }

    @Override
    public void setUpdater(@Nullable HologramUpdater updater) {
        // No respawn is needed, since the update task reads getUpdater on each run.
        this.updater = updater;
    }

    @Override
    @NotNull
    public AkameOptional<ArmorStand> getStandHandleEntity() {
        return AkameOptional.ofNullable(hologramHandle);
    }

    @Override
    @NotNull
    public AkameOptional<Pig> getClickHandleEntity() {
        return AkameOptional.ofNullable(clickHandle);
    }

    @Override
    public boolean equals(@Nullable Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HologramLineImpl that = (HologramLineImpl) o;

        // Compares every field except plugin, including the live entities.
        return new EqualsBuilder()
                .append(index, that.index)
                .append(position, that.position)
                .append(hologram, that.hologram)
                .append(text, that.text)
                .append(callable, that.callable)
                .append(updater, that.updater)
                .append(hologramHandle, that.hologramHandle)
                .append(clickHandle, that.clickHandle)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(position)
                .append(hologram)
                .append(index)
                .append(text)
                .append(callable)
                .append(updater)
                .append(hologramHandle)
                .append(clickHandle)
                .toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "HologramLineImpl{" +
                "position=" + position +
                ", hologram=" + hologram +
                ", index=" + index +
                ", text='" + text + '\'' +
                ", callable=" + callable +
                ", updater=" + updater +
                ", hologramHandle=" + hologramHandle +
                ", clickHandle=" + clickHandle +
                '}';
    }
}
