/*
 * Kinds of message, which AdaptiveMessage.create checks to choose its wrapper.
 */
package com.bellavel.cristalix.message;

public enum MessageType {
    STRING,
    COMPONENT,
    EMPTY;
}
