/*
 * Walks a MutableVector in both directions, where its elements sit in a trie root and then a tail
 * array. The trie iterator in segment serves indices inside the root, and the rest are read from
 * the tail by offset. A saved modification count is checked before every call, and changes made
 * through this iterator refresh that count, the size and the segment.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector

internal class PersistentVectorIterator2(
  private val vector: MutableVector,
  index: Int
) : ListIteratorBase(index, vector.count, 0), MutableListIterator<Any?> {

  private var segment: VectorTrieIterator? = null
  private var modCount: Int = vector.modificationCount()

  init {
    rebuildSegment()
  }

  /**
   * Holds the index of the last element returned by next or previous; -1 means none, so remove and
   * set fail.
   */
  private var lastReturned: Int = -1

  private fun checkForComodification() {
    if (modCount != vector.modificationCount()) {
      Preconditions.concurrentModification()
    }
  }

  override fun add(element: Any?) {
    checkForComodification()
    vector.add(index, element)
    // Moving the cursor past the inserted element makes the next call to next return the element
    // that followed it.
    index++
    reset()
  }

  private fun reset() {
    size = vector.size
    modCount = vector.modificationCount()
    lastReturned = -1
    rebuildSegment()
  }

  // Points the trie iterator at the current index, clamped to the part held in the root
  private fun rebuildSegment() {
    val array = vector.root

    if (array == null) {
      segment = null
      return
    }

    // This rounds down to a multiple of 32; with 70 elements it gives 69 with the low five bits
    // cleared, which is 64. The root holds elements 0 to 63 and the tail holds 64 to 69.
    val rootSize = (vector.count - 1) and 0x1F.inv()
    val clampedIndex = if (index > rootSize) rootSize else index
    // A rootShift of 5 gives a path height of 2.
    val shift = vector.rootShift / 5 + 1

    val localSegment = segment
    if (localSegment == null) {
      segment = VectorTrieIterator(array, clampedIndex, rootSize, shift)
    } else {
      localSegment.index = clampedIndex
      localSegment.size = rootSize
      localSegment.height = shift

      if (localSegment.path.size < shift) {
        localSegment.path = arrayOfNulls(shift)
      }

      localSegment.path[0] = array

      val isAtEnd = clampedIndex == rootSize
      localSegment.isAtRightEdge = isAtEnd
      localSegment.fillPath(clampedIndex - if (isAtEnd) 1 else 0, 1)
    }
  }

  override fun next(): Any? {
    checkForComodification()

    if (hasNext()) {
      lastReturned = index
      val localSegment = segment

      if (localSegment == null) {
        val array = vector.tail
        // With no root, every element is in the tail, so the index is used directly.
        return array[index++ - 0]
      }

      return if (localSegment.hasNext()) {
        index++
        localSegment.next()
      } else {
        val array = vector.tail
        // Past the root, the tail offset is the index minus the root size; with a root of 64,
        // index 66 reads tail[2].
        val i = index++ - localSegment.size
        array[i]
      }
    } else {
      throw NoSuchElementException()
      return null
    }
  }

  override fun previous(): Any? {
    checkForComodification()

    if (hasPrevious()) {
      lastReturned = index - 1
      val localSegment = segment

      if (localSegment == null) {
        val array = vector.tail
        val i = --index
        return array[i]
      }

      // When index is above the root size, the previous element is still in the tail.
      return if (index > localSegment.size) {
        val array = vector.tail
        val i = --index - localSegment.size
        array[i]
      } else {
        --index
        localSegment.previous()
      }
    } else {
      throw NoSuchElementException()
      return null
    }
  }

  override fun remove() {
    checkForComodification()

    if (lastReturned != -1) {
      vector.removeAt(lastReturned)

      // After next, the removed element sat just before the cursor, so the cursor moves back one;
      // after previous, it is unchanged.
      if (lastReturned < index) {
        index = lastReturned
      }

      reset()
    } else {
      CoroutineUtil.illegalState()
    }
  }

  override fun set(element: Any?) {
    checkForComodification()

    if (lastReturned != -1) {
      vector.set(lastReturned, element)
      // Replacing an element keeps the size the same, so lastReturned stays usable for a later set
      // or remove.
      modCount = vector.modificationCount()
      rebuildSegment()
    } else {
      CoroutineUtil.illegalState()
    }
  }
}
