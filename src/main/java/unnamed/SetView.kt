/*
 * Presents a Completer as a MutableSet of its elements and keeps no state of its own, so every
 * read and change goes to the shared Completer. Single-element calls are forwarded directly. Bulk
 * add and remove loop over the argument and detect a change by comparing sizes before and after.
 * retainAll walks the Completer's control words and keys and removes by slot index.
 */
package unnamed

internal class SetView internal constructor(val map: Completer) : MutableSet<Any?> {
    val mutableMap: Completer = map

    override fun add(element: Any?): Boolean = mutableMap.add(element)

    override fun addAll(elements: Collection<Any?>): Boolean {
        val m = mutableMap
        // Inserting an element that is already present leaves the size unchanged, so a batch made
        // only of duplicates returns false.
        val before = m.size
        for (element in elements) {
            m.insert(element)
        }
        return before != m.size
    }

    override fun clear() {
        mutableMap.clear()
    }

    override fun contains(element: Any?): Boolean = map.contains(element)

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) {
            if (!map.contains(element)) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is SetView && map == other.map)

    override fun hashCode(): Int = map.hashCode()

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun iterator(): MutableIterator<Any?> = SetViewIterator(this)

    override fun remove(element: Any?): Boolean = mutableMap.remove(element)

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val m = mutableMap
        val before = m.size
        for (element in elements) {
            m.removeEntry(element)
        }
        return before != m.size
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val m = mutableMap
        val keys = m.keys
        val before = m.size
        val control = m.control
        // With three control words, lastGroup is 1, so groups 0 and 1 are scanned.
        val lastGroup = control.size - 2
        // Walks the control bytes group by group and drops every full slot whose element is not retained
        for (group in 0..lastGroup) {
            var slots = control[group]
            // Skips a group when every byte has its top bit set and its lowest bit clear, since
            // none of its slots is full.
            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for each group before lastGroup and 7 for lastGroup itself, because
                // (0).inv() ushr 31 is 1.
                val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                for (slot in 0 until slotCount) {
                    if ((slots and 0xFFL) < 128L) {
                        // Group 1, slot 3 gives index 11 into keys.
                        val index = (group shl 3) + slot
                        if (!elements.contains(keys[index])) m.removeIndex(index)
                    }
                    slots = slots shr 8
                }
                if (slotCount != 8) {
                    break
                }
            }
        }
        return before != m.size
    }

    override val size: Int
        get() = map.size

    override fun toString(): String = map.toString()
}
