/*
 * Map extension requiring a non-null asMap view and a getValueOrNull lookup by key.
 */
package collect;

import java.util.Map;

import annotations.NotNull;
import markers.MappedMarker;

public interface KeyedMap<K, V> extends Map<K, V>, MappedMarker {
	@NotNull
	Map<K, V> asMap();

	V getValueOrNull(K key);
}
