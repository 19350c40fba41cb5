/*
 * Stores messages under keys of any type. get and put return an empty message instead of null when
 * a key is unknown. remove passes its result to Validate.checkNotNull and does not replace it with
 * an empty message.
 */
package com.bellavel.cristalix.message;

import com.bellavel.cristalix.util.Validate;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MessageMap<K> {
    private final Map<K, Message> messageMap;

    /**
     * The given map is used directly and not copied, so the caller's map and this one share their
     * entries.
     */
    public MessageMap(@NotNull Map<K, Message> messageMap) {
        this.messageMap = messageMap;
    }

    public MessageMap() {
        this(new HashMap<>());
    }

    public void clear() {
        messageMap.clear();
    }

    public void putAll(@NotNull MessageMap<K> messageMap) {
        // Entries from the other map overwrite entries here that have equal keys.
        this.messageMap.putAll(messageMap.messageMap);
    }

    public @NotNull Message put(@NotNull K key, @NotNull Message message) {
        // The previous message, or a new empty one for a new key, as get gives.
        final Message previous = messageMap.put(key, message);
        return previous == null ? Message.empty() : previous;
    }

    public @NotNull Message remove(@NotNull K key) {
        return Validate.checkNotNull(messageMap.remove(key));
    }

    public @NotNull Message get(@NotNull K key) {
        return messageMap.getOrDefault(key, Message.empty());
    }
}
