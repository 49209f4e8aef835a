package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Checks that the hand-written serializers run while decoding. */
object SerializerChecks {
    /**
     * Throws the MissingFieldException that names the fields whose bits are set in [goldenMask]
     * but not in [seenMask] (bit i stands for element i of [descriptor]).
     */
    @JvmStatic
    fun throwMissingFields(seenMask: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seenMask, goldenMask, descriptor)
    }
}
