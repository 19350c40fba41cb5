/*
 * Immutable pair of a key and a value, either of which may be null. Both are fixed in the
 * constructor and only read afterwards.
 */
package com.bellavel.cristalix.util;

import org.jetbrains.annotations.Nullable;

public class KeyValue<K, V> {

    private final K key;
    private final V value;

    public KeyValue(@Nullable K key, @Nullable V value) {
        this.key = key;
        this.value = value;
    }

    @Nullable
    public K getKey() {
        return key;
    }

    @Nullable
    public V getValue() {
        return value;
    }
}
