// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project. A map field; the shared empty one refuses changes.
package com.tapsdk.tapad.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    private static final MapFieldLite<?, ?> EMPTY = new MapFieldLite<>(false);

    private final boolean mutable;

    private MapFieldLite(boolean mutable) {
        this.mutable = mutable;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> MapFieldLite<K, V> emptyMapField() {
        return (MapFieldLite<K, V>) EMPTY;
    }

    static <K, V> MapFieldLite<K, V> newMapField() {
        return new MapFieldLite<>(true);
    }

    /**
     * Null keys and values are stored in this stub, while protobuf's MapFieldLite.put rejects them
     * with a NullPointerException.
     */
    @Override
    public V put(K key, V value) {
        checkMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException("the empty map field is shared");
        }
    }
}
