/*
 * Forwards every MutableMap operation to delegate, a mutable property, so replacing delegate swaps
 * the backing map for all later calls while the wrapper stays the same object.
 */
package collections

class DelegatingMap<K, V>(map: MutableMap<K, V>) : MutableMap<K, V> {
    var delegate = map

    /**
     * Views are read from the current delegate each time; a view taken earlier stays tied to the
     * map that was delegate then.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = delegate.entries

    override val keys: MutableSet<K>
        get() = delegate.keys

    override val values: MutableCollection<V>
        get() = delegate.values

    override val size: Int
        get() = delegate.size

    override fun clear() {
        delegate.clear()
    }

    override fun containsKey(key: K): Boolean {
        return delegate.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return delegate.containsValue(value)
    }

    override fun get(key: K): V? {
        return delegate[key]
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun put(key: K, value: V): V? {
        return delegate.put(key, value)
    }

    override fun putAll(from: Map<out K, V>) {
        delegate.putAll(from)
    }

    override fun remove(key: K): V? {
        return delegate.remove(key)
    }
}
