package unnamed

abstract class ReadOnlyIterator : Iterator<Any?> {
    // Starts on the empty node's buffer: an empty array.
    var array: Array<Any?> = emptyArray()

    var end: Int = 0

    var position: Int = 0

    /**
     * Yields from position up to end, not including end. end must not be more than array.size.
     */
    public fun reset(end: Int, position: Int, array: Array<Any?>) {
        this.array = array
        this.end = end
        this.position = position
    }

    override fun hasNext(): Boolean {
        return this.position < this.end
    }
}
