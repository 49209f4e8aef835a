/*
 * Presents the keys of a StateMap as a mutable set. Membership, iteration and removal go straight
 * to the map, and adding keys throws. retainAll works optimistically: it reads the current
 * record's persistent map under a lock and builds a trimmed copy. It then retries the write until
 * StateMap.attemptUpdate accepts it for the modification count it read.
 */
package unnamed

public class MapKeySet(map: StateMap) : StateMapSet<Any?>(map)
{
    override public fun add(element: Any?): Boolean = ComposeUtils.throwUnsupported()

    override public fun addAll(elements: Collection<Any?>): Boolean = ComposeUtils.throwUnsupported()

    override public operator fun contains(element: Any?): Boolean = map.containsKey(element)
    public override fun iterator(): MutableIterator<Any?> = KeyIterator(map, map.currentRecord().entryMap.entries.iterator(), 1)
    public override fun remove(element: Any?): Boolean = map.remove(element) != null

    override public fun containsAll(elements: Collection<Any?>): Boolean
    {
        // An empty collection counts as contained; otherwise every element must be a key.
        return elements.isEmpty() || elements.all { map.containsKey(it) }
    }

    public override fun removeAll(elements: Collection<Any?>): Boolean
    {
        // The remove call comes first in the expression, so every element is still removed after
        // one succeeds; the result is true if any removal did.
        return elements.fold(initial = false) { acc, element -> map.remove(element) != null || acc }
    }

    public override fun retainAll(elements: Collection<Any?>): Boolean
    {
        val elementsSet = elements.toSet()
        var modified = false
        val thisMap = map
        var updated: Boolean
        do {
            val snapshotId: Int
            val currentMap: PersistentMapBase
            synchronized(lock = ComposeUtils.syncLock) {
                val l = thisMap.firstRecord
                val record = SnapshotManager.current(l) as StateMapRecord
                currentMap = record.entryMap
                // The record's map and modification count are read together under the lock, so
                // they describe the same version; both feed the update below.
                snapshotId = record.modification
            }
            val builder = currentMap.builder()
            val it = thisMap.entriesView.iterator()
            while (it.hasNext()) {
                val next = it.next() as Map.Entry<*, *>

                if (elementsSet.contains(next.key).not()) {
                    builder.remove(next.key)
                    modified = true
                }
            }

            val newMap = builder.build()
            // An equal map means no key was dropped, so nothing is written and the flag gathered
            // so far is returned.
            if (newMap == currentMap) {
                return modified
            }

            val l = thisMap.firstRecord
            val snapshot: SnapshotHandle
            synchronized(lock = SnapshotManager.lock) {
                snapshot = SnapshotManager.currentSnapshot()
                updated = StateMap.attemptUpdate(thisMap, SnapshotManager.writableRecord(l, thisMap, snapshot) as StateMapRecord, snapshotId, newMap)
            }
            SnapshotManager.notifyWrite(snapshot, thisMap)
        } while (updated.not())
        return modified
    }

}
