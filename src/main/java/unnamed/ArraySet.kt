/*
 * Unordered set of arbitrary values, nulls allowed, kept in two parallel arrays: values holds the
 * elements and hashes holds each element's hash code (null counts as 0) in the same slot, with
 * only the first count slots in use. Lookups, adds and removes all go through
 * AppCoroutines.indexOfValue: a non-negative result is read as the element's slot, and a negative
 * result is inverted to give the slot to insert at. add and addAll grow the arrays and removeAt
 * shrinks them. Most mutators check that count did not change mid-operation before writing the new
 * count.
 */
package unnamed

class ArraySet(capacity: Int) : MutableSet<Any?> {
    /**
     * Hash code per slot, parallel to values; its length is the capacity, not the size.
     */
    @JvmField
    var hashes: IntArray = EmptyArrays.EMPTY_INTS

    @JvmField
    var values: Array<Any?> =
        EmptyArrays.EMPTY_OBJECTS

    /**
     * Number of used slots; slots from count up to the array length are spare.
     */
    @JvmField
    var count: Int = 0


    /**
     * Swaps both arrays for the shared empty ones rather than nulling slots, so the capacity is
     * released too. The second check goes to Preconditions.throwConcurrentModification if count
     * was changed after it was set to zero.
     */
    override fun clear() {
        val size = count
        if (size != 0) {
            hashes = EmptyArrays.EMPTY_INTS
            values = EmptyArrays.EMPTY_OBJECTS
            count = 0
        }
        if (count != 0) {
            Preconditions.throwConcurrentModification()
        }
    }

    fun toArray(): Array<Any?> =
        values.copyOfRange(0, count)

    @Suppress("UNCHECKED_CAST")
    fun <T> toArray(array: Array<T>): Array<T> {
        val size = count
        var result = array
        if (result.size < size) {
            result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<T>
        } else if (result.size > size) {
            result[size] = null as T
        }
        (values as Array<T>).copyInto(result, 0, 0, count)
        return result
    }

    override fun add(element: Any?): Boolean {
        val csize = count

        val value: Int
        val hash: Int

        // null is stored with hash 0, so it is looked up like any element whose hashCode is 0.
        if (element == null) {
            value = 0
            hash = AppCoroutines.indexOfValue(this, null, value)
        } else {
            value = element.hashCode()
            hash = AppCoroutines.indexOfValue(this, element, value)
        }

        // A non-negative result means the element is already present, so the set is left
        // unchanged.
        if (hash >= 0) {
            return false
        }

        // Inverting the negative lookup result gives the insertion slot, e.g. -3 becomes 2.
        val index = hash.inv()
        var n = csize
        var s = hashes.size

        // Growth when full: sizes below 4 grow to 4, sizes 4 to 7 grow to 8, and from 8 on by
        // half, e.g. 12 becomes 18. The new capacity is always larger than the old array length,
        // so the whole old arrays fit in the copy.
        if (n >= s) {
            val n2 = when {
                csize >= 8 -> csize + (csize shr 1)
                csize >= 4 -> 8
                else -> 4
            }

            val ohashes: IntArray = hashes
            val ovalues: Array<Any?> = values

            val nhash = IntArray(n2)
            val nvals = arrayOfNulls<Any>(n2)

            hashes = nhash
            values = nvals

            // The count check after allocation catches a change made while the arrays were being
            // replaced.
            if (csize != count) {
                Preconditions.throwConcurrentModification()
                return false
            }

            if (nhash.isNotEmpty()) {
                ohashes.copyInto(nhash)
                ovalues.copyInto(nvals)
            }
        }

        // Shifts slots index to csize-1 one place right in both arrays, so the new element can
        // take slot index without overwriting any element.
        if (index < csize) {
            hashes.copyInto(hashes, index + 1, index, csize)
            values.copyInto(
                values,
                index + 1,
                index,
                csize
            )
        }

        // Writes only if count is unchanged and the slot lies inside the possibly grown array.
        if (csize == count && index < hashes.size) {
            hashes[index] =
                value
            values[index] = element
            count++
            return true
        } else {
            Preconditions.throwConcurrentModification()
            return false
        }
    }

    override val size: Int
        get() = count

    /**
     * Grows once to count plus the incoming size so the following adds don't regrow, e.g. 3 held
     * and 5 incoming with capacity 4 gives capacity 8. Duplicates still count toward this target.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        val incomingSize = elements.size
        val targetSize = count + incomingSize
        val currentSize = count
        if (hashes.size < targetSize) {
            val hashes = hashes
            val values = values
            val newHashes = IntArray(targetSize)
            this.hashes = newHashes
            val newArray = arrayOfNulls<Any>(targetSize)
            this.values = newArray
            if (count > 0) {
                hashes.copyInto(newHashes, 0, 0, currentSize)
                values.copyInto(newArray, 0, 0, count)
            }
        }
        if (count == currentSize) {
            var addedAny = false
            for (element in elements) {
                // add is evaluated before the or, so every element is tried; the result is true if
                // any element was new.
                addedAny = add(element) or addedAny
            }
            return addedAny
        }
        Preconditions.throwConcurrentModification()

        return false


    }

    override fun iterator() = IndexedListIterator(this)

    override fun isEmpty() = count <= 0

    /**
     * Walks from the last slot down so that removeAt's left shift never moves an unchecked element
     * into an index already visited.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        var changed = false

        for (i in count - 1 downTo 0) {
            if (!elements.contains(values[i])) {
                removeAt(i)
                changed = true
            }
        }

        return changed
    }

    /**
     * Removes slot index and returns its value; a set of one element is emptied through clear.
     */
    fun removeAt(index: Int): Any? {
        val oldSize = count
        val oldValues = values
        val oldVal = oldValues[index]

        if (oldSize <= 1) {
            clear()
            return oldVal
        } else {
            val newSize = oldSize - 1

            // Shrinks when the capacity exceeds 8 and fewer than a third of it was in use, e.g.
            // capacity 30 with 9 elements shrinks to 13, while 5 elements shrink to 8. The part
            // before index and the part after it are copied into the new arrays.
            if (hashes.size > 8 && oldSize < hashes.size / 3) {
                val n = when {
                    oldSize > 8 -> oldSize + (oldSize shr 1)
                    else -> 8
                }

                val oldHashes = hashes
                hashes = IntArray(n)
                values = arrayOfNulls(n)

                if (index > 0) {
                    oldHashes.copyInto(hashes, 0, 0, index)
                    oldValues.copyInto(
                        values,
                        0,
                        0,
                        index
                    )
                }
                if (index < newSize) {
                    oldHashes.copyInto(hashes, index, index + 1, oldSize)
                    oldValues.copyInto(
                        values,
                        index,
                        index + 1,
                        oldSize
                    )
                }
            } else {
                // Otherwise the tail moves left in place, and the freed last value slot is set to
                // null so the array does not keep the removed reference.
                if (index < newSize) {
                    hashes.copyInto(hashes, index, index + 1, oldSize)
                    oldValues.copyInto(
                        oldValues,
                        index,
                        index + 1,
                        oldSize
                    )
                }

                values[newSize] = null
            }
        }

        // count is compared with the value read at the start before the new size is stored.
        if (oldSize != count) {
            Preconditions.throwConcurrentModification()
            return null
        }

        count = oldSize - 1
        return oldVal
    }

    /**
     * Uses the same lookup as add; an absent element returns false.
     */
    override fun remove(element: Any?): Boolean {
        var index: Int

        index = if (element == null) {
            AppCoroutines.indexOfValue(this, null, 0)
        } else {
            AppCoroutines.indexOfValue(this, element, element.hashCode())
        }

        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Returns false at the first element not held; an empty collection gives true.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) {
            if (!contains(element)) {
                return false
            }
        }
        return true
    }

    override fun contains(element: Any?): Boolean =
        if (element == null) {
            AppCoroutines.indexOfValue(this, null, 0) >= 0
        } else {
            AppCoroutines.indexOfValue(this, element, element.hashCode()) >= 0
        }

    /**
     * Every element is tried, since remove runs before the or.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        var removedAny = false
        for (element in elements) {
            removedAny = remove(element) or removedAny
        }
        return removedAny
    }

    /**
     * A positive capacity preallocates both arrays; zero or a negative value keeps the shared
     * empty arrays, so the first add grows them to 4.
     */
    init {
        if (capacity>0) {
            hashes = IntArray(capacity)
            values = arrayOfNulls(capacity)
        }
    }

    /**
     * Two sets are equal when they have the same size and the other set holds every element of
     * this one. Exceptions thrown by the other set's contains for nulls or wrong types are caught
     * and treated as not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Set<*>) {
            return false
        }
        if (count != other.size) {
            return false
        }

        try {
            for (i in 0 until count) {
                val value = values[i]
                val otherContains = other.contains(value)

                if (!otherContains) {
                    return false
                }
            }
        } catch (e: NullPointerException) {
            return false
        } catch (e: ClassCastException) {
            return false
        }

        return true
    }

    /**
     * Sums the stored hash codes of the used slots, which matches the Set rule of summing element
     * hash codes with null as 0; overflow wraps.
     */
    override fun hashCode(): Int {
        val h = hashes
        var result = 0
        for (i in 0 until count) {
            result += h[i]
        }
        return result
    }

    /**
     * Sizes the buffer at 14 characters per element. An element that is this set itself prints as
     * "(this Set)", so toString does not recurse.
     */
    override fun toString(): String {
        if (isEmpty()) return "{}"

        val buffer = StringBuilder(count * 14)
        buffer.append('{')
        for (i in 0 until count) {
            if (i > 0) {
                buffer.append(", ")
            }
            val value = values[i]

            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Set)")
            }

        }

        buffer.append('}')
        return buffer.toString()
    }
}
