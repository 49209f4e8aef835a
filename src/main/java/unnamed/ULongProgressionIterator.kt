package unnamed

/**
 * An iterator over a progression of values of type `ULong`, starting at [ULong.MAX_VALUE].
 * @property step the number by which the value is incremented on each step.
 */
class ULongProgressionIterator(last: ULong, val step: Long) : Iterator<ULong> {
    private val finalElement = last
    /**
     * The iterator is empty when ULong.MAX_VALUE is already past last in the step direction. In
     * that case next starts at last and hasNext is false.
     */
    private var hasNext: Boolean = if (step > 0) ULong.MAX_VALUE <= last else ULong.MAX_VALUE >= last
    private var next = if (hasNext) ULong.MAX_VALUE else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            // A negative step wraps through toULong, so the addition subtracts modulo 2^64. For
            // example, step -1 adds ULong.MAX_VALUE, which moves the value down by one.
            next += step.toULong()
        }
        return value
    }
}
