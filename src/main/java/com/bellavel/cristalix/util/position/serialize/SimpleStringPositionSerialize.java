/*
 * Converts a Position to comma-separated key=value text, such as
 * world=w,x=1.0,y=64.0,z=-3.5,yaw=90.0,pitch=0.0, and parses that text back through
 * PositionBuilder.
 */
package com.bellavel.cristalix.util.position.serialize;

import com.bellavel.cristalix.util.StringUtils;
import com.bellavel.cristalix.util.position.Position;
import com.bellavel.cristalix.util.position.builder.PositionBuilder;

import org.jetbrains.annotations.NotNull;

enum SimpleStringPositionSerialize implements PositionStringSerialize {
    INST;

    @Override
    public @NotNull String serialize(@NotNull Position source) {
        // Numbers come from Java's default double and float string forms, which parseDouble and
        // parseFloat in deserialize read back.
        return "world=" + source.getWorld().getName() +
                ",x=" + source.getX() + ",y=" + source.getY() + ",z=" + source.getZ() +
                ",yaw=" + source.getYaw() + ",pitch=" + source.getPitch();
    }

    @Override
    public @NotNull Position deserialize(@NotNull String target) {
        PositionBuilder builder = PositionBuilder.newBuilder();

        // Tokens are matched by prefix in any order and unknown tokens are skipped. A repeated key
        // calls the same setter again, and a malformed number throws NumberFormatException. Keys
        // that never appear keep whatever value PositionBuilder starts with.
        StringUtils.split(target, ",").forEach(s -> {
            if (s.startsWith("world=")) builder.world(s.substring("world=".length()));
            else if (s.startsWith("x=")) builder.x(Double.parseDouble(s.substring("x=".length())));
            else if (s.startsWith("y=")) builder.y(Double.parseDouble(s.substring("y=".length())));
            else if (s.startsWith("z=")) builder.z(Double.parseDouble(s.substring("z=".length())));
            else if (s.startsWith("yaw=")) builder.yaw(Float.parseFloat(s.substring("yaw=".length())));
            else if (s.startsWith("pitch=")) builder.pitch(Float.parseFloat(s.substring("pitch=".length())));
        });

        return builder.create();
    }
}
