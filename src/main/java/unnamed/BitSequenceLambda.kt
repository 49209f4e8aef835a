package unnamed

import kotlin.sequences.SequenceScope

class BitSequenceLambda(private val holder: SequenceHolder) {
    /**
     * Listed values come first, then the set bits of each word in ascending order. With offset 10
     * and lowBits 0b101, this yields 10 and 12.
     */
    suspend fun SequenceScope<Long>.invokeSuspend() {
        val high = holder.highBits
        val offset = holder.offset
        val low = holder.lowBits
        val values = holder.values
        if (values != null) {
            for (value in values) {
                yield(value)
            }
        }

        // Each set bit of the first word yields its index plus the offset.
        if (low != 0L) {
            for (bit in 0..63) {
                if ((low shr bit and 1L) != 0L) {
                    yield(bit + offset)
                }
            }
        }

        // Bits of the second word stand for values 64 above those of the first.
        if (high != 0L) {
            for (bit in 0..63) {
                if ((high shr bit and 1L) != 0L) {
                    yield(bit + offset + 64L)
                }
            }
        }
    }
}
