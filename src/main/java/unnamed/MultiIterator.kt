/*
 * Iterates over either an array (kind 1) or a MutableHashMap (kind 0), chosen by the constructor
 * used. Each call casts delegate according to kind and forwards to it, and the map mode yields
 * entries.
 */
package unnamed

public class MultiIterator : MutableIterator<Any?> {
    private val kind: Int
    private val delegate: Any

    constructor(elements: Array<Any>) {
        kind = 1
        delegate = MultiTypeIterator(elements)
    }

    constructor(map: MutableHashMap) {
        kind = 0
        val iterators = Array<NodeIterator>(8) {
            ArrayPairIterator(this)
        }
        delegate = HashMapMutableIterator(map, iterators)
    }

    override operator fun hasNext(): Boolean = when(kind) {
        0 -> (delegate as HashMapMutableIterator<Any, Any>).hasNextValue
        else -> (delegate as MultiTypeIterator).hasNext()
    }

    override operator fun next(): Any? = when(kind) {
        0 -> (delegate as HashMapMutableIterator<Any, Any>).next() as Map.Entry<*, *>
        else -> (delegate as MultiTypeIterator).next()
    }

    /**
     * Removal works only in the map mode; the array mode throws UnsupportedOperationException.
     */
    override fun remove() {
        when(kind) {
            0 -> (delegate as HashMapMutableIterator<Any, Any>).remove()
            else -> throw UnsupportedOperationException()
        }
    }
}
