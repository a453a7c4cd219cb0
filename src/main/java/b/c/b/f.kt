/*
 * Copies a collection into an Object array by iterating it, using size only as a first guess: the
 * array grows when the iterator yields more elements and is trimmed when it yields fewer. The
 * second overload fills the caller's array in place when it is large enough.
 */
@file:JvmName("f")

package b.c.b

import java.util.Arrays

/**
 * Shared zero-length result, returned whenever size is 0 or the iterator is empty.
 */
private val a = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The collection yields more elements than its size reported: grow by half
                    var newSize = i * 3 + 1 ushr 1
                    // For i = 4 the new size is 13 ushr 1 = 6. If i*3+1 wraps so the result is not
                    // above i, it is capped at Int.MAX_VALUE - 2, and at that cap no larger array
                    // can be made.
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size: trim to the count actually read.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return a
}

fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // A caller array that is too small is replaced by a new one of the same component
            // type, created via reflection.
            var result = if (size <= array.size) array
            else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The collection yields more elements than its size reported: grow by half
                    var newSize = i * 3 + 1 ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // When the given array was filled in place, mark the end with null
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }
        if (array.size > 0) array[0] = null
    }
    return array
}
