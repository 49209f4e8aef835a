/*
 * Holds static helpers for a flat group table, a binary tree of joined keys, a key-sorted list and
 * a slot table. collectNodes walks the table recursively by each group's span. removeRangeByKey
 * uses binarySearchKey to find where deletion starts, so the list must be sorted by ascending key.
 */
package unnamed

abstract class ReportTreeUtils {
    companion object {
        fun collectNodes(src: NodeTable, nodes: ArrayList<Any?>, currentIndex: Int) {
            if (src.isLeaf(currentIndex)) {
                nodes.add(src.nodeAt(currentIndex))
                return
            }

            // Each group takes five ints, and the one at offset 3 is how many groups it spans,
            // itself included. With spans 4 at group 0, 2 at group 1 and 1 at group 3, the loop
            // visits groups 1 and 3 and stops at 4, adding leaves in order.
            val endIndex = currentIndex + src.groups[currentIndex * 5 + 3]
            var index = currentIndex + 1
            while (index < endIndex) {
                collectNodes(src, nodes, index)
                index += src.groups[(index * 5) + 3]
            }
        }

        fun findPair(
            currentlyComposing: Any?,
            nodeComposingGroupKey: Any?,
            nodeComposingKey: Any?,
        ): JoinedKey? {
            // Searches depth first, left branch before right, and returns the first JoinedKey
            // whose parts equal both keys; a value that is not a JoinedKey ends its branch with
            // null.
            return when (currentlyComposing) {
                is JoinedKey -> {
                    if (currentlyComposing.left == nodeComposingGroupKey && currentlyComposing.right == nodeComposingKey) {
                        currentlyComposing
                    } else {
                        val left = findPair(currentlyComposing.left, nodeComposingGroupKey, nodeComposingKey)

                        left ?: findPair(currentlyComposing.right, nodeComposingGroupKey, nodeComposingKey)
                    }
                }
                else -> {
                    null
                }
            }
        }

        fun removeRangeByKey(list: MutableList<SortedEntry>, fromKey: Int, toKey: Int) {
            // Removes keys in [fromKey, toKey). For keys 1, 3, 5, 7 and range 2 to 6, the search
            // returns -2, so removal starts at index 1 and drops 3 and 5; the index stays put
            // because later entries shift down.
            var index = binarySearchKey(fromKey, list)
            if (index < 0) {
                index = -index - 1
            }
            while (index < list.size) {
                val entry = list[index]
                if (entry.key < toKey) {
                    list.removeAt(index)
                    continue
                }
                break
            }
        }

        fun verifySlot(slots: SlotTable, index: Int, value: Any?) {
            val slotIndex = slots.slotOf(index)
            val actual = slots.slots[slotIndex]
            // The slot is overwritten before the check, so it is replaced even when the check
            // fails, and the comparison is by identity.
            slots.slots[slotIndex] = ObjectInstance
            if (value !== actual) {
                fail("Slot table is out of sync (expected $value, got $actual)")
            }
        }

        val DEFAULT_LIST_FACTORY = ListFactory(2)

        // Returns the index of the key, or -(insertion point + 1) when absent.
        fun binarySearchKey(target: Int, list: List<SortedEntry>): Int {
            var low = 0
            var high = list.size - 1
            while (low <= high) {
                // The unsigned shift gives the right midpoint even if low + high overflows Int.
                // For keys 1, 3, 5 and target 4, low ends at 2 and the result is -3.
                val mid = (low + high) ushr 1
                val midKey = list[mid].key
                val cmp = midKey.compareTo(target)
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }
    }
}
