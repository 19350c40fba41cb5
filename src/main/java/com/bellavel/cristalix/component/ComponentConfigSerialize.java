/*
 * Narrows ConfigurationSerialize by fixing its second type argument to the BungeeCord
 * TextComponent.
 */
package com.bellavel.cristalix.component;

import com.bellavel.cristalix.serialize.ConfigurationSerialize;

import net.md_5.bungee.api.chat.TextComponent;

public interface ComponentConfigSerialize<C, T> extends ConfigurationSerialize<C, TextComponent, T> {
}
