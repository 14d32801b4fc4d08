/*
 * Abstract mutable map on AbstractMap whose public entrySet, keySet, values and size are final and
 * forward to overridable internal methods. entriesInternal is abstract, while the key, value and
 * size methods default to AbstractMap's own views and count.
 */
package collect;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import annotations.Nullable;
import lang.IgnorableResult;
import lang.SinceVersion;
import markers.MutableMapMarker;

@SinceVersion(version = "1.1")
public abstract class MutableMapBase<K, V> extends AbstractMap<K, V> implements Map<K, V>, MutableMapMarker {

	public MutableMapBase() { }

	@Override
	@IgnorableResult
	@Nullable
	public abstract V put(K key, V value);

	/**
	 * AbstractMap builds its key view on top of entrySet, so by default this also depends on
	 * entriesInternal.
	 */
	public Set<Object> keySetInternal() {
		return (Set<Object>)super.keySet();
	}

	/**
	 * AbstractMap's values view likewise reads through entrySet.
	 */
	public Collection<Object> valuesInternal() {
		return (Collection<Object>)super.values();
	}

	public abstract Set<Map.Entry<K, V>> entriesInternal();

	@Override
	public final Set<Map.Entry<K, V>> entrySet() {
		return this.entriesInternal();
	}

	@Override
	public final Set<K> keySet() {
		return (Set<K>)this.keySetInternal();
	}

	/**
	 * AbstractMap.size returns entrySet().size(), so by default the count also comes from
	 * entriesInternal.
	 */
	public int sizeInternal() {
		return super.size();
	}

	@Override
	public final int size() {
		return this.sizeInternal();
	}

	@Override
	public final Collection<V> values() {
		return (Collection<V>)this.valuesInternal();
	}

	public MutableMapBase(int i1) { }

}
