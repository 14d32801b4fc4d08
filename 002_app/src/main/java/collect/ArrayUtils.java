/*
 * Wraps an array as a fixed-size List backed by that array.
 */
package collect;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

	public ArrayUtils() { }

	public static <T> List<T> asList(T[] elements) {
		return Arrays.asList(elements);
	}
}
