/*
 * A kotlinx serializer for PreparedTimeDrillOps with two optional elements, absolute and relative,
 * whose element serializers come lazily from the class's serializers array. Decoding reads the
 * elements in any order, records in a bitmask which ones were present and passes that mask to the
 * constructor. Encoding writes each element unless it equals an empty list and the format skips
 * defaults.
 */
package unnamed

import kotlin.collections.emptyList
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object ZDPreparedTimeDrillOpsSerializer : GeneratedSerializer<PreparedTimeDrillOps> {
    /**
     * Both elements are marked optional, so a missing key is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDPreparedTimeDrillOps", this, 2).apply {
        addElement("absolute", true)
        addElement("relative", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 serves absolute and index 1 serves relative, matching the descriptor order.
        val serializers: Array<Lazy<KSerializer<*>>> = PreparedTimeDrillOps.serializers
        return arrayOf<KSerializer<*>>(serializers[0].value, serializers[1].value)
    }

    override fun deserialize(decoder: Decoder): PreparedTimeDrillOps {
        var previousMask: Int
        var bit: Int
        var absolute: Any? = null
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val serializers: Array<Lazy<KSerializer<*>>> = PreparedTimeDrillOps.serializers
        var reading = true
        var relative: Any? = null
        var seenMask = 0
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // The previous value is passed in, so a repeated key goes through the element
                    // serializer again with the earlier result.
                    absolute = beginStructure.decodeSerializableElement(descriptor, 0, serializers[0].value, absolute)
                    previousMask = seenMask
                    bit = 1
                } else if (decodeElementIndex != 1) {
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    relative = beginStructure.decodeSerializableElement(descriptor, 1, serializers[1].value, relative)
                    previousMask = seenMask
                    bit = 2
                }
                // Bit 1 marks absolute and bit 2 marks relative; reading only relative leaves mask
                // 2, which tells the constructor to default absolute.
                seenMask = previousMask or bit
            } else {
                reading = false
            }
        }
        beginStructure.endStructure(descriptor)
        return PreparedTimeDrillOps(seenMask, absolute as List<String>?, relative as List<Int>?)
    }

    override fun serialize(encoder: Encoder, obj: PreparedTimeDrillOps) {
        val relative = obj.relative
        val absolute = obj.absolute
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val serializers: Array<Lazy<KSerializer<*>>> = PreparedTimeDrillOps.serializers
        // An empty absolute list is left out unless the format asks for defaults; for example,
        // absolute=[] with defaults off omits the key.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || absolute != emptyList<Any?>()) {
            beginStructure.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, absolute)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || relative != emptyList<Any?>()) {
            beginStructure.encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Any?>, relative)
        }
        beginStructure.endStructure(descriptor)
    }
}
