/*
 * Narrows CurrentConfigurationSerialize by fixing its first type argument to the BungeeCord
 * TextComponent.
 */
package com.bellavel.cristalix.component;

import com.bellavel.cristalix.serialize.CurrentConfigurationSerialize;

import net.md_5.bungee.api.chat.TextComponent;

public interface ComponentCurrentConfigSerialize<T> extends CurrentConfigurationSerialize<TextComponent, T> {
}
