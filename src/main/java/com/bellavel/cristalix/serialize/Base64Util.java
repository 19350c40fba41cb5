/*
 * Turns an object into a Base64 string through Bukkit's object streams, and turns such a string
 * back into an object, so values can be stored as text. Checked IOException and
 * ClassNotFoundException failures are wrapped in an unchecked RuntimeException.
 */
package com.bellavel.cristalix.serialize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.jetbrains.annotations.NotNull;

public final class Base64Util {
    private Base64Util() {
        throw new UnsupportedOperationException();
    }

    @NotNull
    public static <T> String encode(@NotNull final T value) {
        // Both streams are closed in reverse order by the nested try-with-resources blocks, even
        // when writeObject throws.
        try (final ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            try (final BukkitObjectOutputStream data = new BukkitObjectOutputStream(output)) {
                data.writeObject(value);

                return Base64.getEncoder().encodeToString(output.toByteArray());
            }
        } catch (final IOException exception) {
            throw new RuntimeException(exception);
        }
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public static <T> T decode(@NotNull final String string) {
        // Malformed Base64 makes the decoder throw IllegalArgumentException, which is not caught
        // here and so is not wrapped.
        try (final ByteArrayInputStream input = new ByteArrayInputStream(Base64.getDecoder().decode(string))) {
            try (final BukkitObjectInputStream data = new BukkitObjectInputStream(input)) {
                // Because of erasure, the cast is checked only where the caller assigns the
                // result, so a wrong type shows up there as a ClassCastException.
                return (T) data.readObject();
            }
        } catch (final ClassNotFoundException | IOException exception) {
            throw new RuntimeException(exception);
        }
    }
}
