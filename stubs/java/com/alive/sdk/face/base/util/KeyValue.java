// Stand-in for the face-liveness SDK base library (com.alive.sdk.face.base), not served: its threading and
// result-pair helpers, done with the JDK executors and the main-thread Handler.
package com.alive.sdk.face.base.util;

/** A mutable key/value pair. */
public class KeyValue<K, V> {

    public K key;
    public V value;

    public KeyValue() {
    }

    public KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
