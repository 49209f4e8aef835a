/*
 * Iterates the MappedSet's delegate, converting each element through toOuter and removing through
 * the delegate's iterator.
 */
package unnamed

class MappingIterator(val source: MappedSet) : MutableIterator<Any?> {

    val inner = source.delegate.iterator()

    override fun hasNext(): Boolean {
        return inner.hasNext()
    }

    override fun next(): Any? {
        val outerValue = inner.next()
        return source.toOuter(outerValue)
    }

    override fun remove() {
        inner.remove()
    }
}
