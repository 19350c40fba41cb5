/*
 * Static entry point to message loaders; yaml returns the single shared YAML loader.
 */
package com.bellavel.cristalix.message.loader;

import com.bellavel.cristalix.AkameCristalixException;

import org.jetbrains.annotations.NotNull;

public final class MessageLoaders {

    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private MessageLoaders(){
        throw new AkameCristalixException();
    }

    @NotNull
    public static MessageYamlLoader yaml(){
        return MessageYamlLoader.INST;
    }

}
