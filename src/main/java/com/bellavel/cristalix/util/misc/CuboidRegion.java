/*
 * Axis-aligned box of blocks in one world, stored as a normalized min and max corner with
 * inclusive sizes. The factories convert Locations and Blocks to Positions and all reach the
 * private constructor. The constructor orders the two corners per axis, so arguments may come in
 * either order. Corner positions and the block set are computed on first request and cached in
 * fields. contains and the size getters read only min, max and the sizes.
 */
package com.bellavel.cristalix.util.misc;

import com.bellavel.cristalix.AkameCristalixException;
import com.bellavel.cristalix.util.position.Position;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CuboidRegion {

    /**
     * min holds the smallest coordinate on every axis and max the largest, whatever order the
     * corners were given in.
     */
    private final Position min;
    private final Position max;

    private final int width;
    private final int height;
    private final int depth;

    /**
     * Caches filled lazily by getExtremePoints and getBlocks. Both are null until their first
     * call.
     */
    private ImmutableSet<Position> extremePoints;
    private ImmutableSet<Block> blocks;

    private CuboidRegion(@NotNull Position first, @NotNull Position second) {
        // Worlds are matched by name here, and a mismatch throws before any field is set.
        if (!first.getWorld().getName().equals(second.getWorld().getName())) {
            throw new AkameCristalixException();
        }

        var world = first.getWorld();
        // Example: corners (5, 10, -2) and (2, 64, 3) give min (2, 10, -2) and max (5, 64, 3), so
        // the sizes are 4, 55 and 6.
        this.min = Position.createPosition(
                world,
                Math.min(first.getBlockX(), second.getBlockX()),
                Math.min(first.getBlockY(), second.getBlockY()),
                Math.min(first.getBlockZ(), second.getBlockZ())
        );
        this.max = Position.createPosition(
                world,
                Math.max(first.getBlockX(), second.getBlockX()),
                Math.max(first.getBlockY(), second.getBlockY()),
                Math.max(first.getBlockZ(), second.getBlockZ())
        );

        // Bounds are inclusive. For min x 2 and max x 5, width is 4, and a single-block region
        // has 1 on every axis.
        this.width = max.getBlockX() - min.getBlockX() + 1;
        this.height = max.getBlockY() - min.getBlockY() + 1;
        this.depth = max.getBlockZ() - min.getBlockZ() + 1;
    }

    /**
     * The Location and Block overloads convert their arguments to Positions and delegate here.
     */
    @NotNull
    public static CuboidRegion createPosition(@NotNull Position first, @NotNull Position second) {
        return new CuboidRegion(first, second);
    }

    @NotNull
    public static CuboidRegion createPosition(@NotNull Location first, @NotNull Location second) {
        return createPosition(Position.createPosition(first), Position.createPosition(second));
    }

    @NotNull
    public static CuboidRegion createPosition(@NotNull Block first, @NotNull Block second) {
        return createPosition(Position.createPosition(first), Position.createPosition(second));
    }


    @NotNull
    public Collection<Position> getExtremePoints() {
        // Computed once from two values per axis, which gives eight candidate corners.
        if (extremePoints == null) {
            var world = min.getWorld();
            List<Position> positions = new ArrayList<>();
            // corners of the region: every combination of min and max coordinates
            for (int x : new int[]{min.getBlockX(), max.getBlockX()}) {
                for (int y : new int[]{min.getBlockY(), max.getBlockY()}) {
                    for (int z : new int[]{min.getBlockZ(), max.getBlockZ()}) {
                        positions.add(new Position(world, x, y, z));
                    }
                }
            }
            // copyOf keeps only the first of any equal positions, so when min and max share a
            // coordinate the set may hold fewer than eight entries.
            extremePoints = ImmutableSet.copyOf(positions);
        }

        return extremePoints;
    }

    @NotNull
    public ImmutableSet<Block> getBlocks() {
        // The first call visits every block in the box, one world lookup per block. For example,
        // min (0, 0, 0) and max (1, 2, 3) give 2 x 3 x 4 = 24 blocks. Later calls reuse the set.
        if (blocks == null) {
            // This local shadows the field. The field is assigned from it below, and the return
            // statement reads the field.
            Set<Block> blocks = new HashSet<>();
            var world = min.getWorld();
            for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
                for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
                    for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
                        blocks.add(world.getBlockAt(x, y, z));
                    }
                }
            }
            this.blocks = ImmutableSet.copyOf(blocks);
        }

        return blocks;
    }

    public boolean contains(@NotNull Position position) {
        // Worlds are compared with equals here rather than by name. Both bounds are inclusive on
        // each axis, so the max corner itself is contained.
        return min.getWorld().equals(position.getWorld()) &&
                min.getBlockX() <= position.getBlockX() && max.getBlockX() >= position.getBlockX() &&
                min.getBlockY() <= position.getBlockY() && max.getBlockY() >= position.getBlockY() &&
                min.getBlockZ() <= position.getBlockZ() && max.getBlockZ() >= position.getBlockZ();
    }

    public boolean contains(@NotNull Location location) {
        // The Location is tested through the block coordinates of the Position built from it.
        return contains(Position.createPosition(location));
    }

    public void forEach(@NotNull BiConsumer<CuboidRegion, Block> action) {
        // Goes through getBlocks, so the first call builds and caches the full block set.
        // Iteration follows that set's order, not the x, y, z loop order.
        getBlocks().forEach(block -> action.accept(this, block));
    }

    public int getVolume() {
        // Product of the three inclusive sizes, equal to the number of blocks in getBlocks().
        return width * height * depth;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDepth() {
        return depth;
    }

    @NotNull
    public Position getMin() {
        return min;
    }

    @NotNull
    public Position getMax() {
        return max;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CuboidRegion that = (CuboidRegion) o;

        // The sizes follow from min and max, so the corners alone decide the result. The cached
        // sets are not compared.
        return new EqualsBuilder().append(width, that.width).append(height, that.height).append(depth,
                that.depth).append(min, that.min).append(max, that.max).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(min).append(max).append(width).append(height).append(
                depth).toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // extremePoints prints as null until getExtremePoints has been called.
        return "CuboidRegion{" +
                "min=" + min +
                ", max=" + max +
                ", width=" + width +
                ", height=" + height +
                ", depth=" + depth +
                ", positions=" + extremePoints +
                '}';
    }
}
