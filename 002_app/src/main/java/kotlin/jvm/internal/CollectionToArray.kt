/*
 * Copies a collection into an array by walking its iterator instead of trusting its size alone.
 * The array starts at the reported size, grows by half while the iterator keeps yielding, and is
 * trimmed when it yields fewer. The public functions fill an Object array or a caller's typed
 * array, and toArrayWith runs the same loop with creation and trimming supplied by its caller.
 */
package kotlin.jvm.internal

private val EMPTY = arrayOfNulls<Any>(0)

private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

@Deprecated(message = "This function will be made internal in a future release")
@DeprecatedSinceKotlin(warningSince = "1.9", errorSince = "2.1")
@JvmName("toArray")
public fun toArray(collection: Collection<*>): Array<out Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    // hasNext is checked as well as size because the iterator may yield a different count than
    // size reports.
    val it = collection.iterator()
    if (!it.hasNext())
        return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // Check if we're already finished
            if (!it.hasNext())
                return result
            // Grows by half: i = 10 gives 31 ushr 1 = 15, and ushr reads the product as unsigned.
            var newSize = ((i * 3) + 1).ushr(1)
            if (newSize <= i) {
                // The growth overflowed; fall back to the largest allowed size
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) return result.copyOf(i)
    }
}

@Deprecated(message = "This function will be made internal in a future release")
@DeprecatedSinceKotlin(warningSince = "1.9", errorSince = "2.1")
@JvmName("toArray")
public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<out Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // A null after the last element, here at index 0, marks the end in the caller's array,
            // as Collection.toArray(T[]) requires.
            array[0] = null
        }
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    // Reuse the given array when it is large enough, otherwise allocate one of the same component type
    var result = when {
        size <= array.size -> array
        else -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // Check if we're already finished
            if (!it.hasNext()) return result
            var newSize = ((i * 3) + 1).ushr(1)
            if (newSize <= i) {
                // The growth overflowed; fall back to the largest allowed size
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // The caller's array is returned in place with a null after the last element; only an
            // array allocated here is trimmed by copying.
            if (result === array) {
                result[i] = null
                return result
            }
            return result.copyOf(i)
        }
    }
}

/**
 * Same loop as above, with empty, newArray and trim supplied by the inline caller so the result
 * has a concrete element type.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <T, E> Collection<E>.toArrayWith(
    empty: () -> Array<T>,
    newArray: (Int) -> Array<T>,
    trim: (Array<T>, Int) -> Array<T>
): Array<T> {
    val size = size
    if (size == 0) return empty()
    val it = iterator()
    if (!it.hasNext()) return empty()
    var result = newArray(size)
    var i = 0
    while (true) {
        result[i++] = it.next() as T
        if (i >= result.size) {
            // Check if we're already finished
            if (!it.hasNext()) return result
            var newSize = ((i * 3) + 1).ushr(1)
            if (newSize <= i) {
                // The growth overflowed; fall back to the largest allowed size
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = java.util.Arrays.copyOf(result, newSize)
        } else if (!it.hasNext()) return trim(result, i)
    }
}
