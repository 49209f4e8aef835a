package unnamed

abstract class ScatterSet {

    internal lateinit var metadata: LongArray

    internal lateinit var keys: Array<Any?>

    @JvmField
    internal var capacityMask: Int = 0 // Indicates the valid indices in keys[] from 0 to capacityMask inclusive.

    @JvmField
    internal var size: Int = 0

    /**
     * Returns `true` if [element] is an element of this set.
     */
    operator fun contains(element: Any?): Boolean {
        val hash = element.hashCode()
        val capacityMask = capacityMask
        // The low 7 bits of spread (hash2) are compared with the metadata bytes, and the bits
        // above pick the first slot. Example: with capacityMask 15, the start is (spread ushr 7)
        // and 15, which falls in 0..15.
        val hash1 = hash * -862048943
        val spread = hash1 xor (hash1 shl 16)
        val hash2 = spread and 0x7f
        var probeOffset = 0
        var index = (spread ushr 7) and capacityMask

        while (true) {
            val group = index shr 3
            // shift is the bit offset of index within its long. When shift is 0, the mask term is
            // 0 and drops the next long, since a Long shl 64 acts as shl 0.
            val shift = (index and 7) shl 3
            // Eight metadata bytes starting at index, taken across two longs
            val rawMatch =
                (metadata[group + 1] shl (64 - shift) and (-(shift.toLong()) shr 63)) or (metadata[group] ushr shift)
            val bitMask = rawMatch xor ((hash2).toLong() * 0x101010101010101L)
            // Sets the high bit of each byte of rawMatch that equals hash2. It can flag extra
            // bytes, so every candidate is confirmed against keys.
            var matchmask = (bitMask - 0x101010101010101L) and bitMask.inv() and -0x7f7f7f7f7f7f7f80L
            while (matchmask != 0L) {
                val bitIndex = matchmask.countTrailingZeroBits() shr 3
                val valueIndex = (index + bitIndex) and capacityMask
                if (keys[valueIndex] == element) {
                    return true
                }
                matchmask = matchmask and (matchmask - 1)
            }

            // If any of the eight bytes has its high bit set and bit 1 clear, probing stops and
            // the element is reported absent.
            val nextMatch = rawMatch and ((rawMatch).inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            if (nextMatch != 0L) {
                return false
            }
            // The step grows by 8 each round, so offsets from the first slot are 8, 24, 48, and so
            // on.
            probeOffset += 8
            index = (index + probeOffset) and capacityMask
        }
    }
    public fun isEmpty(): Boolean = size == 0

    public fun isNotEmpty(): Boolean = !isEmpty()

    /**
     * Compares the specified object with this set for equality. Returns
     * `true` if the given object is also a set, the two sets have the
     * same size, and every member of this set is contained in
     * the given set.
     *
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ScatterSet) {
            return false
        }
        if (other.size != size) {
            return false
        }

        val k = keys
        val m = metadata
        val last = m.size - 2

        for (i in 0..last) {
            var slots = m[i]
            // Skip groups in which no slot holds an element
            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                var index = i shl 3 // i * 8
                var j = 0
                // limit is 8 for every group but the last, which gets 7. Reaching the last group
                // means every slot has been visited.
                val limit: Int = 8 - (((i - last).inv()) ushr 31)

                while (j < limit) {
                    // A byte below 128 marks a slot that holds an element.
                    if ((slots and 0xFF) < 128L && !other.contains(k[index])) {
                        return false
                    }
                    slots = slots shr 8
                    index++
                    j++
                }
                if (limit != 8) {
                    return true
                }
            }
        }
        return true
    }

    /**
     * Returns the hash code for this set: the size
     * combined with the sum of the hash codes of the elements.
     */
    override fun hashCode(): Int {
        var hash = size
        val k = keys
        val m = metadata
        val last = m.size - 2

        for (i in 0..last) {
            var slots = m[i]
            // Skip groups in which no slot holds an element
            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                var index = i shl 3 // i * 8
                var j = 0
                val limit: Int = 8 - (((i - last).inv()) ushr 31)

                while (j < limit) {
                    if ((slots and 0xFF) < 128L) {
                        val key = k[index]
                        // A set that holds itself adds nothing for that slot, which avoids endless
                        // recursion.
                        if (key != this) {
                            hash += key.hashCode()
                        }
                    }
                    slots = slots shr 8
                    index++
                    j++
                }
                if (limit != 8) {
                    break
                }
            }
        }
        return hash
    }

    /**
     * Returns a string representation of the elements of this set,
     * enclosed in square brackets (<tt>"[]"</tt>).  Adjacent elements
     * are separated by the characters <tt>", "</tt> (comma and space).
     *
     * @return a string representation of the elements of this set.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("[")
        var first = true
        val k = keys
        val m = metadata
        val last = m.size - 2

        for (i in 0..last) {
            var slots = m[i]
            // Skip groups in which no slot holds an element
            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                var index = i shl 3 // i * 8
                var j = 0
                val limit: Int = 8 - (((i - last).inv()) ushr 31)

                while (j < limit) {
                    if ((slots and 0xFF) < 128L) {
                        val e = k[index]
                        when {
                            first -> first = false

                            else -> sb.append(", ")
                        }
                        sb.append(if ((e == this)) "(this ScatterSet)" else e.toString())
                    }
                    slots = slots shr 8
                    index++
                    j++
                }
                if (limit != 8) {
                    break
                }
            }
        }
        sb.append("]")
        return sb.toString()
    }
}
