/*
 * A map entry handed out by MultiIterator whose setValue writes through to the hash map behind the
 * iterator. If the entry's key is still in the map, it updates the map and then keeps the iterator
 * usable.
 */
package unnamed

class MultiIteratorEntry(val owner: MultiIterator, key: Any?, override var value: Any?) : ImmutableEntry<Any?, Any?>(0, key, value), MutableMap.MutableEntry<Any?, Any?> {

    override
    fun setValue(newValue: Any?): Any? {
        val mValue = value
        value = newValue
        val di = owner.delegate as HashMapMutableIterator<Any?, Any?>
        val dm = di.map
        val mKey = key
        if (!dm.containsKey(mKey)) {
            return mValue
        }
        // With a current position, the key under the cursor is read before the put, because the
        // put can reshape the tree; seekLeaf then walks back to that key.
        val hasCurrent = di.hasCurrent
        if (hasCurrent) {
            if (!hasCurrent) {
                throw NoSuchElementException()
                return null
            }
            val np = di.path[di.depth]
            val nk = np.array[np.position]
            dm.put(mKey, newValue)
            // Re-position the iterator on the current key after the map was modified
            di.seekLeaf(if (nk != null) nk.hashCode() else 0, dm.root, nk, 0)
        } else dm.put(mKey, newValue)
        // Copies the map's modCount into the iterator so that this entry's own write is not taken
        // for an outside change.
        di.expectedModCount = dm.modCount
        return mValue
    }
}
