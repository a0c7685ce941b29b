/*
 * Holds one mutable key and one value in public fields, with no behavior.
 */
package app.prefs;

public class Pair<K, V> {

    public K key;
    public V value;

}
