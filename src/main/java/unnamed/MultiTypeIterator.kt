/*
 * Gives one Iterator over several container types and tracks the position in index. hasNext and
 * next both branch on kind and cast source to that kind's type, so the two must agree or a
 * ClassCastException follows. Kind 2 counts index down from the list's count, and every other kind
 * counts up from zero.
 */
package unnamed

/**
 * Read-only iterator whose [source] is chosen by [kind]: 0 a list, 1 an object array,
 * 2 an [ArrayBackedList], 3 an [IndexedCollection], and 4 to 7 byte, int, long and short
 * arrays whose elements are returned as unsigned values.
 */
open class MultiTypeIterator : Iterator<Any?> {
    /**
     * Any value outside 0 to 6 falls to the short array branch in both hasNext and next.
     */
    @JvmField
    val kind: Int

    @JvmField
    val source: Any

    @JvmField
    var index = 0

    constructor(source: Array<*>) {
        kind = 1
        this.source = source
    }

    /**
     * kind is not checked against the type of source.
     */
    constructor(source: Any, kind: Int) {
        this.kind = kind
        this.source = source
    }

    constructor(source: ArrayBackedList) {
        kind = 2
        this.source = source
        index = source.count
    }

    final override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as AbstractList<*>).size
        1 -> index < (source as Array<*>).size
        // Counts down from the collection size to zero.
        2 -> index > 0
        3 -> index < (source as IndexedCollection).elementCount()
        4 -> index < (source as ByteArray).size
        5 -> index < (source as IntArray).size
        6 -> index < (source as LongArray).size
        else -> index < (source as ShortArray).size
    }

    final override fun next(): Any? = when (kind) {
        // Checks hasNext first, so an exhausted list goes to the helper instead of failing on the
        // index.
        0 -> if (hasNext()) {
            (source as AbstractList<*>)[index++]
        } else {
            ExceptionHelper.throwNoSuchElement()
            null
        }
        1 -> try {
            (source as Array<*>)[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ ran before the failed read, so this puts the position back just past the
            // last element.
            index--
            ExceptionHelper.throwNoSuchElementWithMessage(e.message)
            null
        }
        2 -> {
            val collection: ArrayBackedCollection = source as ArrayBackedList
            // With count 3, index 3, 2 and 1 give positions 0, 1 and 2, so items come out front to
            // back.
            val position = collection.count - index--
            collection.items[position]
        }
        3 -> (source as IndexedCollection).elementAt(index++)
        4 -> {
            val current = index
            val bytes = source as ByteArray
            if (current < bytes.size) {
                index = current + 1
                // A stored byte of -1 comes out as 255u. index advances only when an element
                // exists, and the failure message is that index.
                bytes[current].toUByte()
            } else {
                ExceptionHelper.throwNoSuchElementWithMessage(current.toString())
                null
            }
        }
        5 -> {
            val current = index
            val ints = source as IntArray
            if (current < ints.size) {
                index = current + 1
                ints[current].toUInt()
            } else {
                ExceptionHelper.throwNoSuchElementWithMessage(current.toString())
                null
            }
        }
        6 -> {
            val current = index
            val longs = source as LongArray
            if (current < longs.size) {
                index = current + 1
                longs[current].toULong()
            } else {
                ExceptionHelper.throwNoSuchElementWithMessage(current.toString())
                null
            }
        }
        else -> {
            val current = index
            val shorts = source as ShortArray
            if (current < shorts.size) {
                index = current + 1
                shorts[current].toUShort()
            } else {
                ExceptionHelper.throwNoSuchElementWithMessage(current.toString())
                null
            }
        }
    }
}
