/*
 * Stores key-to-int pairs in three parallel arrays: control bytes in control, keys in slots and
 * values in indices, all sized from capacityMask. findIndex hashes a key and probes groups of
 * eight control bytes. It either returns the key's slot or claims a new one, first reclaiming
 * deleted slots by an in-place rehash or growing through allocate when growthLeft is zero; insert
 * then writes the key and value. removeAt leaves a deleted marker so later probes still pass over
 * the slot. Writes to control bytes of the first group are copied to mirrored bytes after the
 * sentinel, so an eight-byte read can start at any slot.
 */
package unnamed

import kotlin.math.max

/**
 * Open-addressing hash table that maps keys to int values.
 *
 * Every slot has a control byte in [control]: 0x80 marks an empty slot,
 * 0xFE a deleted one, 0xFF the sentinel after the last slot, and a full
 * slot holds the low 7 bits of its key's hash. Lookups scan eight control
 * bytes at a time.
 */
class SwissHashTable(
    capacity: Int = 6
) : ObjectIntTable() {

    // Number of insertions left before the table has to be rehashed or grown.
    var growthLeft: Int = 0

    /**
     * The fields point at the shared empty arrays before allocate runs, and a negative capacity
     * throws IllegalArgumentException from require.
     */
    init {
        control = TableSizing.emptyControl
        slots = ObjectArrayConstants.emptyObjects
        indices = IntArrayConstants.emptyIntArray
        require(capacity >= 0) { "Capacity must be a positive value." }
        // TableSizing derives a slot count from the requested entry count; allocate then passes it
        // through TableSizing.normalizeCapacity with a floor of 7 and sets growthLeft.
        val newCapacity = TableSizing.capacityForSize(capacity)
        allocate(newCapacity)
    }

    /**
     * Empties the table without shrinking it: size goes to zero, every control byte is reset and
     * growthLeft returns to the full loaded capacity. Values in indices stay in place but can no
     * longer be reached once their slots are marked empty.
     */
    fun clear() {
        size = 0

        val control = control

        // The shared empty array is never written here, so a table that never allocated skips the
        // reset.
        if (control !== TableSizing.emptyControl) {
            // Writes 0x80 into all eight bytes of each long, which marks every slot empty,
            // including the mirrored bytes after the sentinel.
            control.fill(-9187201950435737472L)

            // Put the sentinel byte after the last slot back.
            val controlShift = capacityMask shr 3
            val proc = control[controlShift]
            // Byte number capacityMask is the sentinel; for capacityMask 15 that is long 1, bits
            // 56 to 63, and only that byte is set to 0xFF.
            val newMask = 0xFFL shl ((capacityMask and 7) shl 3)

            control[controlShift] = proc.and(newMask.inv()).or(newMask)
        }
        // slots has exactly capacityMask entries, so this clears every key.
        slots.fill(null, 0, capacityMask)

        growthLeft = TableSizing.loadedCapacity(capacityMask) - size
    }

    // Returns the first empty or deleted slot on the probe sequence of `hash`.
    fun findInsertSlot(hash: Int): Int {
        // Probes the same sequence as findIndex, so the caller must pass the hash already shifted
        // right by 7. It never stops on full slots or on the 0xFF sentinel and returns only once a
        // probed group holds an empty or deleted byte.
        val mask = capacityMask
        var index = hash and mask
        var step = 0
        while (true) {
            val control = control
            val offset = index shr 3
            val shift = (index and 7) shl 3
            // Eight control bytes starting at `index`, read across two longs.
            val newFlags = ((control[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (control[offset] ushr shift)
            // Keeps bit 7 of each byte that has bit 7 set and bit 0 clear: 0x80 (empty) and 0xFE
            // (deleted) qualify, while 0xFF (sentinel) and full bytes, whose top bit is clear, do
            // not.
            val emptyFlagsMask = newFlags and (newFlags.inv() shl 7) and -9187201950435737472L
            if (emptyFlagsMask != 0L) {
                // countTrailingZeroBits shr 3 is the byte position of the first hit; a lowest set
                // bit of 23 gives byte 2, so the slot is index + 2, wrapped by mask.
                return (index + (emptyFlagsMask.countTrailingZeroBits() shr 3)) and mask
            }
            // The step grows by 8 each round, so group starts move by 8, 16, 24 and so on; with
            // mask 31 and a start of 3 the probe visits 3, 11, 27 and 19.
            step += 8
            index = (index + step) and mask
        }
    }

    /**
     * Returns the slot that holds `key`. When the key is missing, a slot is
     * claimed for it (rehashing or growing the table if needed) and the
     * bitwise complement of that slot is returned.
     */
    fun findIndex(key: Any?): Int {
        // The key's hashCode, with null as 0, is multiplied and folded with its own left shift by
        // 16. h1, the upper 25 bits, picks where probing starts, and h2, the low 7 bits, is the
        // tag stored in the control byte. Because h2 is below 0x80, a full byte always has its top
        // bit clear. The rehash and growth paths repeat this exact hashing and must stay
        // identical, or moved entries land where lookups never look.
        val hashCode = (key?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7f
        val mask = capacityMask
        var index = h1 and mask
        var step = 0

        while (true) {
            val control = control
            val offset = index shr 3
            val shift = (index and 7) shl 3
            val newFlags = ((control[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (control[offset] ushr shift)
            val tag = h2.toLong()

            // Multiplying the tag by 0x0101010101010101 copies it into all eight bytes, so the xor
            // is zero exactly in bytes whose control value equals the tag.
            val matches = newFlags xor (tag * 72340172838076673L)
            // This zero-byte test sets bit 7 of each byte of matches that is zero. A borrow can
            // also flag a neighbouring byte, so a hit is only a candidate until the key comparison
            // confirms it.
            var mask2 = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L

            while (mask2 != 0L) {
                val match = (index + (mask2.countTrailingZeroBits() shr 3)) and mask
                if (slots[match] == key) {
                    return match
                }
                // Clears the lowest set bit to move on to the next candidate.
                mask2 = mask2 and (mask2 - 1L)
            }

            // An empty slot in this group ends the probe: the key is not present.
            if (((newFlags.inv() shl 6) and newFlags and -9187201950435737472L) != 0L) {
                // The slot returned can be a deleted byte met earlier in the probe, not
                // necessarily the empty one just found.
                var slot = findInsertSlot(h1)
                // Reusing a deleted slot costs no growth, so only claiming an empty slot while
                // growthLeft is 0 triggers a rehash or growth.
                if (growthLeft == 0 &&
                    ((this.control[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 254L
                ) {
                    val capacity = capacityMask
                    // Rehashing in place is chosen when there are more than 8 slots and size is at
                    // most 25/32 of capacityMask. For capacityMask 127 that allows size 99, since
                    // 99 * 32 = 3168 <= 3175, but not 100. Otherwise the table grows.
                    if (capacity > 8 && java.lang.Long.compareUnsigned(size * 32L, capacity * 25L) <= 0) {
                        // Rehash in place: deleted slots become empty, full slots
                        // are marked and then moved to their proper group.
                        val table = this.control
                        val tableCapacity = capacityMask
                        val keys = slots
                        val values = indices
                        val groupCount = (tableCapacity + 7) shr 3
                        for (group in 0 until groupCount) {
                            val full = table[group] and -9187201950435737472L
                            // Per byte, ~full + (full ushr 7) masked by 0xFE bytes turns a full
                            // byte (top bit clear) into 0xFE and an empty or deleted byte into
                            // 0x80, with no carry between bytes. From here on 0xFE means a full
                            // entry still to be placed.
                            table[group] = -72340172838076674L and (full.inv() + (full ushr 7))
                        }
                        val lastIndex = table.lastIndex
                        // The conversion also rewrote the sentinel. This puts 0xFF back as the top
                        // byte of the second-to-last long, where byte capacityMask lies, and then
                        // refreshes the last long as the copy of the first group.
                        table[lastIndex - 1] = (table[lastIndex - 1] and 0xffffffffffffffL) or -72057594037927936L
                        table[lastIndex] = table[0]

                        var i = 0
                        while (i != tableCapacity) {
                            val groupIndex = i shr 3
                            val groupValue = table[groupIndex]
                            val byteShift = (i and 7) shl 3
                            val tagValue = (groupValue shr byteShift) and 0xFFL
                            // Only slots marked 0xFE above still need placing; every other byte is
                            // already final.
                            if (tagValue == 128L || tagValue != 254L) {
                                i++
                                continue
                            }
                            val movedKey = keys[i]
                            val movedHashCode = (movedKey?.hashCode() ?: 0) * -862048943
                            val movedHash = movedHashCode xor (movedHashCode shl 16)
                            val movedH1 = movedHash ushr 7
                            val target = findInsertSlot(movedH1)
                            val probeStart = movedH1 and tableCapacity
                            // If the new slot falls in the same eight-slot window as the current
                            // slot, counted from the probe start, a probe finds the entry where it
                            // already is, so only its tag is restored. With capacityMask 63, probe
                            // start 60, i 62 and target 1: (1 - 60) and 63 = 5 and (62 - 60) and
                            // 63 = 2, both in window 0.
                            if (((target - probeStart) and tableCapacity) / 8 == ((i - probeStart) and tableCapacity) / 8) {
                                table[groupIndex] = ((movedHash and 0x7f).toLong() shl byteShift) or
                                    (table[groupIndex] and (255L shl byteShift).inv())
                                // Rebuilds the last long from the first group with its top byte
                                // set to 0x80, keeping the mirror in step after the change.
                                table[table.size - 1] = (table[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                i++
                                continue
                            }
                            val targetGroup = target shr 3
                            val targetValue = table[targetGroup]
                            val targetShift = (target and 7) shl 3
                            // The target is empty: the entry moves there and its old slot becomes
                            // empty.
                            if (((targetValue shr targetShift) and 0xFFL) == 128L) {
                                table[targetGroup] = ((255L shl targetShift).inv() and targetValue) or
                                    ((movedHash and 0x7f).toLong() shl targetShift)
                                table[groupIndex] = (table[groupIndex] and (255L shl byteShift).inv()) or
                                    (128L shl byteShift)
                                keys[target] = keys[i]
                                keys[i] = null
                                values[target] = values[i]
                                values[i] = 0
                            } else {
                                // The target still holds a 0xFE entry waiting to be placed. The
                                // two swap and the moved entry is now final; i-- together with the
                                // i++ below keeps i on this slot, so the swapped-in entry is
                                // placed next.
                                table[targetGroup] = ((movedHash and 0x7f).toLong() shl targetShift) or
                                    ((255L shl targetShift).inv() and targetValue)
                                val swapKey = keys[target]
                                keys[target] = keys[i]
                                keys[i] = swapKey
                                val swapValue = values[target]
                                values[target] = values[i]
                                values[i] = swapValue
                                // Look at the swapped-in entry at this slot again.
                                i--
                            }
                            table[table.size - 1] = (table[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            i++
                        }
                        // Deleted slots were reclaimed, so growthLeft is recomputed from size.
                        growthLeft = TableSizing.loadedCapacity(capacityMask) - size
                    } else {
                        // Growth saves the old arrays before allocate replaces them, then
                        // reinserts each full slot by its hash into the new table.
                        val newCapacity = TableSizing.nextCapacity(capacityMask)
                        val oldControl = this.control
                        val oldKeys = slots
                        val oldValues = indices
                        val oldCapacity = capacityMask
                        // allocate sets growthLeft from the unchanged size, so the copied entries
                        // are already counted and the loop below leaves growthLeft alone.
                        allocate(newCapacity)
                        val newControl = this.control
                        val newKeys = slots
                        val newValues = indices
                        val newMask = capacityMask
                        for (i in 0 until oldCapacity) {
                            // Control values below 0x80 are full slots; empty, deleted and
                            // sentinel bytes are skipped.
                            if (((oldControl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                                val oldKey = oldKeys[i]
                                val keyHashCode = (oldKey?.hashCode() ?: 0) * -862048943
                                val keyHash = keyHashCode xor (keyHashCode shl 16)
                                val target = findInsertSlot(keyHash ushr 7)
                                val targetGroup = target shr 3
                                val targetShift = (target and 7) shl 3
                                val updated = (newControl[targetGroup] and (255L shl targetShift).inv()) or
                                    ((keyHash and 0x7f).toLong() shl targetShift)
                                newControl[targetGroup] = updated
                                // Mirrors the write for slots in the first group; for any other
                                // slot this index is the slot's own long.
                                newControl[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated
                                newKeys[target] = oldKey
                                newValues[target] = oldValues[i]
                            }
                        }
                    }
                    // A slot found before a rehash or growth no longer applies to the new layout.
                    slot = findInsertSlot(h1)
                }
                // size is counted here even though the caller, such as insert, writes the key and
                // value.
                size++
                val growth = growthLeft
                val table = this.control
                val slotGroup = slot shr 3
                val slotValue = table[slotGroup]
                val slotShift = (slot and 7) shl 3
                // Only an empty slot reduces growthLeft; a reused deleted slot does not.
                growthLeft = growth - (if (((slotValue shr slotShift) and 0xFFL) == 128L) 1 else 0)
                val capacity = capacityMask
                val updated = (slotValue and (255L shl slotShift).inv()) or (tag shl slotShift)
                table[slotGroup] = updated
                // The first group is mirrored after the sentinel.
                table[(((slot - 7) and capacity) + (capacity and 7)) shr 3] = updated
                // A negative result marks a newly claimed slot; callers recover the index with
                // inv().
                return slot.inv()
            }

            step += 8
            index = (index + step) and mask
        }
    }

    /**
     * Replaces all three arrays with empty ones for numSlots slots and drops the old contents, so
     * a caller that needs the old entries must hold the old arrays first. A request of zero or
     * less keeps the shared empty control array, and any positive request gives at least 7 slots.
     */
    fun allocate(numSlots: Int) {
        val newCapacityMask = if (numSlots > 0) max(7, TableSizing.normalizeCapacity(numSlots)) else 0
        capacityMask = newCapacityMask

        val m = newCapacityMask
        val newControl = if (m == 0) TableSizing.emptyControl else {
            // The byte count covers capacityMask slots, the sentinel and the mirrored bytes,
            // rounded to a multiple of 8: capacityMask 7 gives 16 bytes in two longs, and 15 gives
            // 24 bytes in three.
            val n = (newCapacityMask + 15) and 7.inv()
            val filled = LongArray(n shr 3)
            filled.fill(-9187201950435737472L)
            filled
        }
        control = newControl

        // Sentinel byte right after the last slot.
        val offset = newCapacityMask shr 3
        val sentinelMask = 255L shl ((newCapacityMask and 7) shl 3)
        newControl[offset] = (newControl[offset] and sentinelMask.inv()) or sentinelMask

        // growthLeft is taken from the current size, which matters when a table that already holds
        // entries grows.
        growthLeft = TableSizing.loadedCapacity(capacityMask) - size

        slots = arrayOfNulls(newCapacityMask)
        indices = IntArray(newCapacityMask)
    }

    /**
     * Sets the value for key, overwriting any existing one. A negative result from findIndex is a
     * newly claimed slot and is turned back into an index before the key and value are written.
     */
    fun insert(theInvoked: Int, key: Any?) {
        var i = findIndex(key)
        val requiresInsert = i < 0
        if (requiresInsert) {
            i = i.inv()
        }

        slots[(i)] = key
        indices[(i)] = theInvoked
    }

    /**
     * Expects index to be a full slot. Its control byte becomes 0xFE rather than empty so probes
     * for other keys still pass it; growthLeft is unchanged, and a later insert can reuse the
     * slot.
     */
    fun removeAt(index: Int) {
        size--

        val newControl = control
        val offset = index shr 3

        // Bit position of this slot's control byte within its long.
        val byteOffset = (index and 7) shl 3
        val bytesMask: Long = 0xFFL shl byteOffset

        val changed = 0xFEL shl byteOffset
        val wasCleared = (newControl[offset] and bytesMask.inv()) or changed

        // This is the same mirror index as in findIndex; it differs from the slot's own long only
        // for slots 0 to 6.
        val wanFat = ((index - 7) and capacityMask) + (capacityMask and 7)
        val wafStyle = (wanFat) shr 3

        // The mirror is written first; when both indices name the same long, the second write
        // stores the same value.
        newControl[wafStyle] = wasCleared
        newControl[offset] = wasCleared

        // Only the key is cleared; the old value in indices stays until the slot is reused.
        slots[index] = null
    }
}
