/*
 * Walks an ArrayMap by index while also serving as the entry it returns. Each call to next hands
 * back this same object, so key, value, setValue, equals and hashCode all read the slot at the
 * current index. Those members work only while entryValid is true. remove deletes that slot and
 * lowers both index and lastIndex by one, so iteration continues over a map that is one entry
 * shorter.
 */
package unnamed

class ArrayMapIterator(private val map: ArrayMap) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {

    var entryValid = false
    /**
     * Fixed at construction, so later size changes made outside this iterator are not seen. For
     * example, a map of size 3 gives lastIndex 2, and hasNext stays true while index is 0 or 1.
     */
    var lastIndex: Int = map.size - 1
    var index: Int = -1

    override fun equals(other: Any?): Boolean {
        if (!entryValid) {
            error("This container does not support retaining Map.Entry objects")
        }
        if (other !is Map.Entry<*, *>) {
            return false
        }
        return other.key == map.keyAt(index) && other.value == map.valueAt(index)
    }
    override val key: Any? get() {
        if (!entryValid) {
            error("This container does not support retaining Map.Entry objects")
        }

        return map.keyAt(index)
    }

    override val value: Any? get() {
        if (!entryValid) {
            error("This container does not support retaining Map.Entry objects")
        }

        return map.valueAt(index)
    }
    override fun hasNext(): Boolean = index < lastIndex
    override fun hashCode(): Int {
        if (!entryValid) {
            error("This container does not support retaining Map.Entry objects")
        }

        return (map.keyAt(index)?.let { it.hashCode() } ?:0) xor (map.valueAt(index)?.let { it.hashCode() } ?:0)
    }

    override fun next(): MutableMap.MutableEntry<Any?, Any?> {
        if (!hasNext()) { throw NoSuchElementException() }

        // Returning this means that a caller who keeps an entry will see it change to the next
        // slot on the following next call.
        index++
        entryValid = true

        return this
    }

    override fun remove() {
        if (!entryValid) {
            throw IllegalStateException()
        }

        this.map.removeAt(index)
        // Stepping back means the next call to next reads the same index again, where the map now
        // holds a different entry.
        index--
        lastIndex--
        entryValid = false
    }
    override fun setValue(newValue: Any?): Any? {
        if (!entryValid) {
            error("This container does not support retaining Map.Entry objects")
        }

        return map.setValueAt(index, newValue)
    }
    override fun toString(): String = "$key=$value"
}
