/*
 * Map interface marked mutable that joins Map and KeyedMap and keeps asMap non-null.
 */
package collect;

import java.util.Map;

import annotations.NotNull;
import markers.MutableMapMarker;

public interface ExtendedMap<K, V> extends Map<K, V>, KeyedMap<K, V>, MutableMapMarker {

	@Override
	@NotNull
	public Map<K, V> asMap();

}
