/*
 * Declares loading of messages from a config of type C, either one path or key at a time, or many
 * at once into a MessageMap.
 */
package com.bellavel.cristalix.message.loader;

import com.bellavel.cristalix.api.Pathable;
import com.bellavel.cristalix.message.Message;
import com.bellavel.cristalix.message.MessageMap;

import org.jetbrains.annotations.NotNull;

public interface MessageLoader<C> {

    @NotNull
    MessageMap<String> load(@NotNull C config, @NotNull String... paths);

    @NotNull
    <K extends Pathable> MessageMap<K> load(@NotNull C config, @NotNull K[] keys);

    @NotNull
    Message load(@NotNull C config, @NotNull String path);

    /**
     * Implementations need only the string overload for single loads, because keys reuse it
     * through getPath.
     */
    @NotNull
    default <K extends Pathable> Message load(@NotNull C config, @NotNull K key){
        return load(config, key.getPath());
    }

}
