/*
 * Iterates a hash-trie map builder and supports removal. next records the key under the current
 * cursor; remove deletes that key from the map and then walks the cursor path down from the root
 * again to the key that would come next. The modification count is checked on next and taken up
 * again after each removal.
 */
package unnamed
import androidx.compose.ui.unit.Dp

open class HashMapMutableIterator(
    val map: MapBuilder,
    path: Array<NodeCursor>
) : MapIteratorBase(map.root, path), MutableIterator<Any?> {

    var lastKey: Any? = null
    var nextCalled: Boolean = false
    var expectedModCount: Int = map.modCount

    // Moves the path of cursors down the trie until it points at the given key
    fun seekLeaf(elementHash: Int, node: HashTrieNode, key: Any?, index: Int) {
        // Once index * 5 exceeds 30 (index 7 and up), no hash bits are left, so the node is
        // scanned linearly in steps of 2 (key and value slots) until the key is found.
        if ((index * 5) > 30) {
            val it = path[index]
            it.reset(node.buffer.size, 0, node.buffer)
            while (path[index].let { it.buffer[it.index] } != key) {
                path[index].index += 2
            }
            this.pathIndex = index
        } else if (node.hasEntryAt(1 shl Dp.segmentIndex(elementHash, index * 5))) {
            val dg = node.entryKeyIndex(1 shl Dp.segmentIndex(elementHash, index * 5))
            val it = path[index]
            // The cursor limit is twice the data bit count because each entry takes a key slot and
            // a value slot; 3 entries give a limit of 6.
            it.reset(node.dataMap.countOneBits() * 2, dg, node.buffer)
            this.pathIndex = index
        } else {
            val bg = node.nodeIndex(1 shl Dp.segmentIndex(elementHash, index * 5))
            val k = node.nodeAtIndex(bg)
            path[index].reset(node.dataMap.countOneBits() * 2, bg, node.buffer)
            seekLeaf(elementHash, k, key, index + 1)
        }
    }

    override fun next(): Any? {
        // Any change to the map not made through this iterator makes next throw.
        if (map.modCount == expectedModCount) {
            if (hasMore) {
                val cursor = path[pathIndex]
                lastKey = cursor.buffer[cursor.index]
                nextCalled = true
                return super.next()
            }
            MultiProvider.throwNoSuchElement()
            return null
        }
        Preconditions.concurrentModification()
        return null
    }

    override fun remove() {
        // remove is allowed once per next; nextCalled is cleared afterwards, so a second remove in
        // a row throws IllegalStateException.
        if (nextCalled) {
            val hasMore = this.hasMore
            if (hasMore) {
                if (!hasMore) {
                    MultiProvider.throwNoSuchElement()
                    return
                }
                val cursor = path[pathIndex]
                val currentKey = cursor.buffer[cursor.index]
                (map as MutableMap<Any?, Any?>).remove(lastKey)
                // The removal can restructure the trie, so the path is rebuilt from the root,
                // using hash 0 for a null key.
                seekLeaf(currentKey?.hashCode() ?: 0, map.root, currentKey, 0)
            } else {
                (map as MutableMap<Any?, Any?>).remove(lastKey)
            }
            lastKey = null
            nextCalled = false
            // Takes up the count changed by this iterator's own removal, so iteration can
            // continue.
            expectedModCount = map.modCount
            return
        }
        CoroutineUtil.throwIllegalState()
    }
}
