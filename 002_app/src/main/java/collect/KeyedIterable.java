/*
 * Interface pairing an element iterator with keyOf, which maps each element to a key.
 */
package collect;

import java.util.Iterator;

import annotations.NotNull;
import lang.SinceVersion;

@SinceVersion(version = "1.1")
public interface KeyedIterable<T, K> {
	K keyOf(T t);

	@NotNull
	Iterator<T> iterator();
}
